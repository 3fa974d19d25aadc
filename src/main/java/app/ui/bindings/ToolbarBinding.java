/*
 * Immutable holder for a toolbar screen's root layout, toolbar, back button and title, plus a
 * LoadingLayoutBinding and a LoginAndSymbolCallback.
 */
package app.ui.bindings;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
   public final RelativeLayout rootView;
   public final LoginAndSymbolCallback callbackHolder;
   public final com.google.android.material.internal.LoadingLayoutBinding textInputLayout;
   public final ImageButton backButton;
   public final Toolbar toolbar;
   public final TextView titleView;

   /**
    * Each argument goes to the field in the matching position, and none is validated.
    */
   public ToolbarBinding(RelativeLayout rootView, LoginAndSymbolCallback callbackHolder, com.google.android.material.internal.LoadingLayoutBinding textInputLayout, ImageButton backButton, Toolbar toolbar, TextView titleView) {
      this.rootView = rootView;
      this.callbackHolder = callbackHolder;
      this.textInputLayout = textInputLayout;
      this.backButton = backButton;
      this.toolbar = toolbar;
      this.titleView = titleView;
   }
}
