/*
 * Immutable holder for the views of one list row: a selection checkbox plus title, subtitle and
 * value text views.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemRowBinding {
   public final CheckBox selectedCheckBox;
   public final TextView subtitleView;
   public final TextView titleView;
   public final TextView valueView;

   /**
    * Each kept view is assigned without a null check, so a null argument stays null in the
    * binding.
    */
   public ItemRowBinding(LinearLayout rootLayout, CheckBox selectedCheckBox, TextView titleView, TextView subtitleView, Button actionButton, ImageButton iconButton, Button extraButton, TextView valueView) {
      this.selectedCheckBox = selectedCheckBox;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
   }
}
