/*
 * Binds the report-item creation fragment's views to its fields and routes its button clicks. The
 * constructor finds each view by id in source and casts it into a field on target. The field types
 * are TextView, Spinner, EditText, ImageButton, Button, LinearLayout, Toolbar and AppBarLayout.
 * For each of the nine clickable views, it also keeps the view in a field here and installs a
 * click router built with target and a number. unbind nulls the target fields, then removes every
 * click listener and drops the kept views. A second call throws.
 */
package com.application.hunting.team.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.activities.ButtonClickRouter;
import com.application.hunting.activities.MapReportClickRouter;
import com.application.hunting.activities.MapReportZalvoTorClickRouter;
import com.application.hunting.activities.MapReportButtonClickRouter;
import com.google.android.material.appbar.AppBarLayout;

import binding.ButterKnifeUtils;

public class HuntingReportItemCreateFragment_ViewBinding implements Unbinder {
  public HuntingReportItemCreateFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view; the other View fields
   * below serve the same purpose.
   */
  public View gameButtonView;

  public View hunterButtonView;

  public View dogButtonView;

  public View standButtonView;

  public View locationButtonView;

  public View newImageButtonView;

  public View removeImageButtonView;

  public View removeItemButtonView;

  /**
   * The back button has no field on target; this reference is the only one kept.
   */
  public View backButtonView;

  public HuntingReportItemCreateFragment_ViewBinding(final HuntingReportItemCreateFragment target,
      View source) {
    this.target = target;

    // game is a plain TextView here, while the hunter, dog and other free-text inputs are
    // EditTexts.
    target.game = ButterKnifeUtils.findRequiredViewAsType(source, R.id.game_value, "field 'game'", TextView.class);
    // Reused for each clickable lookup, so the view is copied into its own field before the next
    // lookup replaces it.
    View view;
    view = ButterKnifeUtils.findRequiredView(source, R.id.game_button, "field 'gameButton' and method 'onButtonClick'");
    target.gameButton = ButterKnifeUtils.castView(view, R.id.game_button, "field 'gameButton'", ImageButton.class);
    gameButtonView = view;
    // The game, hunter, stand, new-image and remove-item buttons all get a MapReportClickRouter
    // built with target and 2.
    view.setOnClickListener(new MapReportClickRouter(target, 2));
    // gameType and direction are Spinners here, unlike the TextViews of the award-info binding.
    target.gameType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.game_type_value_spinner, "field 'gameType'"), R.id.game_type_value_spinner, "field 'gameType'", Spinner.class);
    target.direction = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.direction_value_spinner, "field 'direction'"), R.id.direction_value_spinner, "field 'direction'", Spinner.class);
    // number is bound from the qty_value id, not from a number id.
    target.number = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.qty_value, "field 'number'"), R.id.qty_value, "field 'number'", EditText.class);
    target.hunter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.hunter_value, "field 'hunter'"), R.id.hunter_value, "field 'hunter'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.hunter_button, "field 'hunterButton' and method 'onButtonClick'");
    target.hunterButton = ButterKnifeUtils.castView(view, R.id.hunter_button, "field 'hunterButton'", ImageButton.class);
    hunterButtonView = view;
    view.setOnClickListener(new MapReportClickRouter(target, 2));
    target.dog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dog_value, "field 'dog'"), R.id.dog_value, "field 'dog'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.dog_button, "field 'dogButton' and method 'onButtonClick'");
    target.dogButton = ButterKnifeUtils.castView(view, R.id.dog_button, "field 'dogButton'", ImageButton.class);
    dogButtonView = view;
    // The dog button alone uses ButtonClickRouter, built with 1.
    view.setOnClickListener(new ButtonClickRouter(target, 1));
    target.stand = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.stand_value, "field 'stand'"), R.id.stand_value, "field 'stand'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.stand_button, "field 'standButton' and method 'onButtonClick'");
    target.standButton = ButterKnifeUtils.castView(view, R.id.stand_button, "field 'standButton'", ImageButton.class);
    standButtonView = view;
    view.setOnClickListener(new MapReportClickRouter(target, 2));
    target.numberOfTines = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.number_of_tines_value, "field 'numberOfTines'"), R.id.number_of_tines_value, "field 'numberOfTines'", EditText.class);
    target.numberOfTinesLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.number_of_tines_layout, "field 'numberOfTinesLayout'"), R.id.number_of_tines_layout, "field 'numberOfTinesLayout'", LinearLayout.class);
    // location is a clickable Button bound to location_value. Its router is built with 1, unlike
    // the 2 used for the image buttons.
    view = ButterKnifeUtils.findRequiredView(source, R.id.location_value, "field 'location' and method 'onButtonClick'");
    target.location = ButterKnifeUtils.castView(view, R.id.location_value, "field 'location'", Button.class);
    locationButtonView = view;
    view.setOnClickListener(new MapReportClickRouter(target, 1));
    target.weightLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.weight_layout, "field 'weightLayout'"), R.id.weight_layout, "field 'weightLayout'", LinearLayout.class);
    target.weight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.weight_value, "field 'weight'"), R.id.weight_value, "field 'weight'", EditText.class);
    target.time = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.time_value, "field 'time'"), R.id.time_value, "field 'time'", EditText.class);
    target.comment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.comment_value, "field 'comment'"), R.id.comment_value, "field 'comment'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.image_button_value, "field 'newImageButton' and method 'onButtonClick'");
    target.newImageButton = ButterKnifeUtils.castView(view, R.id.image_button_value, "field 'newImageButton'", ImageButton.class);
    newImageButtonView = view;
    view.setOnClickListener(new MapReportClickRouter(target, 2));
    view = ButterKnifeUtils.findRequiredView(source, R.id.remove_image, "field 'removeImageButton' and method 'onButtonClick'");
    target.removeImageButton = ButterKnifeUtils.castView(view, R.id.remove_image, "field 'removeImageButton'", Button.class);
    removeImageButtonView = view;
    // The remove-image button alone uses MapReportZalvoTorClickRouter.
    view.setOnClickListener(new MapReportZalvoTorClickRouter(target, 1));
    view = ButterKnifeUtils.findRequiredView(source, R.id.remove_report_item_button, "field 'removeItemButton' and method 'onButtonClick'");
    target.removeItemButton = ButterKnifeUtils.castView(view, R.id.remove_report_item_button, "field 'removeItemButton'", Button.class);
    removeItemButtonView = view;
    view.setOnClickListener(new MapReportClickRouter(target, 2));
    target.toolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.item_toolbar, "field 'toolbar'"), R.id.item_toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.item_appbar, "field 'appbar'"), R.id.item_appbar, "field 'appbar'", AppBarLayout.class);
    // Looked up only for its click handling; nothing is stored on target.
    view = ButterKnifeUtils.findRequiredView(source, R.id.back_image_button, "method 'onButtonClick'");
    backButtonView = view;
    // The back button alone uses MapReportButtonClickRouter, built with 1.
    view.setOnClickListener(new MapReportButtonClickRouter(target, 1));
  }

  @Override
  public final void unbind() {
    HuntingReportItemCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above instead of
    // clearing twice.
    this.target = null;

    target.game = null;
    target.gameButton = null;
    target.gameType = null;
    target.direction = null;
    target.number = null;
    target.hunter = null;
    target.hunterButton = null;
    target.dog = null;
    target.dogButton = null;
    target.stand = null;
    target.standButton = null;
    target.numberOfTines = null;
    target.numberOfTinesLayout = null;
    target.location = null;
    target.weightLayout = null;
    target.weight = null;
    target.time = null;
    target.comment = null;
    target.newImageButton = null;
    target.removeImageButton = null;
    target.removeItemButton = null;
    target.toolbar = null;
    target.appbar = null;

    // Every router was given target, so removing the listeners keeps the views from calling into
    // the fragment after unbind. The constructor sets all nine kept views, so none is null here
    // after a completed binding.
    gameButtonView.setOnClickListener(null);
    gameButtonView = null;
    hunterButtonView.setOnClickListener(null);
    hunterButtonView = null;
    dogButtonView.setOnClickListener(null);
    dogButtonView = null;
    standButtonView.setOnClickListener(null);
    standButtonView = null;
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;
    newImageButtonView.setOnClickListener(null);
    newImageButtonView = null;
    removeImageButtonView.setOnClickListener(null);
    removeImageButtonView = null;
    removeItemButtonView.setOnClickListener(null);
    removeItemButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
