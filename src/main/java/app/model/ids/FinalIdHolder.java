/*
 * Holds one Long id, assigned once in the constructor and never changed.
 */
package app.model.ids;

public final class FinalIdHolder {
   public final Long id;

   public FinalIdHolder(Long id) {
      this.id = id;
   }
}
