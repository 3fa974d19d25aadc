/*
 * Pairs fixed text with a mutable cursor start and end.
 */
package app.image.transform;

public final class Label {
   public int cursorStart;
   public int cursorEnd;
   public final String text;

   public Label(String text) {
      this.text = text;
   }
}
