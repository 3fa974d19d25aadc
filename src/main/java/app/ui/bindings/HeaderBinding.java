/*
 * Immutable holder for a toolbar and its back and menu image buttons, set once through the
 * constructor.
 */
package app.ui.bindings;

import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

public final class HeaderBinding {
   public final Toolbar toolbar;
   public final ImageButton backButton;
   public final ImageButton menuButton;

   public HeaderBinding(Toolbar toolbar, ImageButton backButton, ImageButton menuButton) {
      this.toolbar = toolbar;
      this.backButton = backButton;
      this.menuButton = menuButton;
   }
}
