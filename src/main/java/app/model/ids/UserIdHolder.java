/*
 * Mutable holder for one Long id, null until it is assigned.
 */
package app.model.ids;

public final class UserIdHolder {
   public Long id;
}
