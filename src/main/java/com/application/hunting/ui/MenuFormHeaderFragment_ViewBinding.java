/*
 * Binds the header fragment's root layout, title text, back button and action button to views
 * found under a source view. Each of the three clickable views gets its own click listener object
 * built with the fragment. The binding keeps its own references to those three views, so unbind
 * can remove their listeners after nulling the fragment's fields.
 */
package com.application.hunting.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.ui.handlers.MenuFormHeaderClickListenerC;
import app.ui.handlers.MenuFormHeaderClickListenerB;
import app.ui.handlers.MenuFormHeaderClickListenerA;

import binding.ButterKnifeUtils;

public class MenuFormHeaderFragment_ViewBinding implements Unbinder {

  public MenuFormHeaderFragment target;

  public View rootLayout;
  public View backButtonView;
  public View actionButtonView;

  public MenuFormHeaderFragment_ViewBinding(final MenuFormHeaderFragment target, View source) {
    this.target = target;

    // One local view is reused for each clickable view: it is cast into the fragment field, kept
    // in the matching field here and given its listener before the next lookup.
    View view = ButterKnifeUtils.findRequiredView(source, R.id.menu_form_header_root_layout, "field 'rootView' and method 'onButtonClick'");
    target.rootView = ButterKnifeUtils.castView(view, R.id.menu_form_header_root_layout, "field 'rootView'", ViewGroup.class);
    rootLayout = view;
    view.setOnClickListener(new MenuFormHeaderClickListenerA(target));
    target.titleTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.back_image_button, "field 'backImageButton' and method 'onButtonClick'");
    target.backImageButton = ButterKnifeUtils.castView(view, R.id.back_image_button, "field 'backImageButton'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new MenuFormHeaderClickListenerB(target));
    view = ButterKnifeUtils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onButtonClick'");
    target.actionButton = ButterKnifeUtils.castView(view, R.id.action_button, "field 'actionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new MenuFormHeaderClickListenerC(target));
  }

  @Override
  public final void unbind() {
    MenuFormHeaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.rootView = null;
    target.titleTextView = null;
    target.backImageButton = null;
    target.actionButton = null;

    // The listeners were built with the fragment, so removing them drops the views' references to
    // it through those listeners.
    rootLayout.setOnClickListener(null);
    rootLayout = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
