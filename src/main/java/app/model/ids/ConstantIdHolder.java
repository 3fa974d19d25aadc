/*
 * Holds one Long id, fixed at construction; it may be null.
 */
package app.model.ids;

public final class ConstantIdHolder {
   public final Long id;

   public ConstantIdHolder(Long id) {
      this.id = id;
   }
}
