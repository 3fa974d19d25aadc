/*
 * Mutable holder of one Long id, which stays null until set.
 */
package app.model.ids;

public final class OptionalIdHolder {
   public Long id;
}
