/*
 * Gathers the main screen's views and helper objects into one immutable holder, with nothing
 * computed. These are the left and right panels, a non-swipeable pager, toolbar texts, a set of
 * buttons, a nested header binding and a LoginAndSymbolCallback. Every field is set once from the
 * constructor.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.application.hunting.ui.NonSwipeableViewPager;

public final class MainScreenBinding {
   public final RelativeLayout rootView;
   public final LinearLayout leftPanel;
   public final LinearLayout rightPanel;
   public final NonSwipeableViewPager viewPager;
   public final TextView titleView;
   public final Toolbar toolbar;
   public final TextView subtitleView;
   /**
    * A callback object kept next to the views so code holding this binding can reach it. Which
    * role it serves depends on the target it was built with, because LoginAndSymbolCallback casts
    * that target separately in each method.
    */
   public final LoginAndSymbolCallback loginAndSymbolCallback;
   public final com.google.android.material.internal.LoadingLayoutBinding navigationView;
   public final TextView messageView;
   public final Button actionButton;
   public final Button confirmButton;
   public final Button cancelButton;
   public final TextView statusView;
   public final Button primaryButton;
   /**
    * Nested binding, so the toolbar's back and menu buttons are reached as
    * headerBinding.backButton and headerBinding.menuButton.
    */
   public final HeaderBinding headerBinding;
   public final Button secondaryButton;
   public final Button tertiaryButton;
   public final LinearLayout footerPanel;
   public final Button extraButton;
   public final TextView counterView;
   public final Button closeButton;

   /**
    * The twenty-two arguments are copied unchanged into fields declared in the same order. Eight
    * of them are Buttons, so swapping two positions still compiles but wires the wrong view to a
    * field.
    */
   public MainScreenBinding(RelativeLayout rootView, LinearLayout leftPanel, LinearLayout rightPanel, NonSwipeableViewPager viewPager, TextView titleView, Toolbar toolbar, TextView subtitleView, LoginAndSymbolCallback loginAndSymbolCallback, com.google.android.material.internal.LoadingLayoutBinding navigationView, TextView messageView, Button actionButton, Button confirmButton, Button cancelButton, TextView statusView, Button primaryButton, HeaderBinding headerBinding, Button secondaryButton, Button tertiaryButton, LinearLayout footerPanel, Button extraButton, TextView counterView, Button closeButton) {
      this.rootView = rootView;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.viewPager = viewPager;
      this.titleView = titleView;
      this.toolbar = toolbar;
      this.subtitleView = subtitleView;
      this.loginAndSymbolCallback = loginAndSymbolCallback;
      this.navigationView = navigationView;
      this.messageView = messageView;
      this.actionButton = actionButton;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.statusView = statusView;
      this.primaryButton = primaryButton;
      this.headerBinding = headerBinding;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.footerPanel = footerPanel;
      this.extraButton = extraButton;
      this.counterView = counterView;
      this.closeButton = closeButton;
   }
}
