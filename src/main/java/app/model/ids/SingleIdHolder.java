/*
 * Mutable holder for one Long id field, null by default.
 */
package app.model.ids;

public final class SingleIdHolder {
   public Long id;
}
