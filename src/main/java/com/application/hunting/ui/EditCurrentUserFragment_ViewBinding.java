/*
 * Connects EditCurrentUserFragment's public view fields to the inflated layout. The constructor
 * finds each view by id in source, casts it and assigns it to the fragment. The five clickable
 * views each get their own listener object built with the fragment, and those views are kept in
 * fields so unbind can detach the listeners. unbind clears target before anything else, so target
 * doubles as the flag that rejects a second call.
 */
package com.application.hunting.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.ui.handlers.EditUserButtonListenerC;
import app.ui.handlers.EditUserButtonListenerE;
import app.ui.handlers.EditUserButtonListenerB;
import app.ui.handlers.EditUserButtonListenerA;
import app.ui.handlers.EditUserButtonListenerD;

/**
 * Binds the fragment's views by id and installs their click listeners; unbind() undoes both, exactly
 * once.
 */
public class EditCurrentUserFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public EditCurrentUserFragment target;

  /**
   * This and the other View fields are kept only so unbind can remove their click listeners.
   */
  public View profileImageButtonView;

  public View emailValueButtonView;

  public View cameraImageButtonView;

  public View usageInfoImageButtonView;

  public View countryButtonView;

  public EditCurrentUserFragment_ViewBinding(final EditCurrentUserFragment target, View source) {
    this.target = target;

    // The description string names the field and method this view serves. For the profile button
    // the same view is both assigned to photoImageButton and given a listener.
    View view = ButterKnifeUtils.findView(source, R.id.profile_image_button, "field 'photoImageButton' and method 'onButtonClick'");
    target.photoImageButton = (ImageButton) ButterKnifeUtils.castView(view, R.id.profile_image_button, "field 'photoImageButton'", ImageButton.class);
    profileImageButtonView = view;
    view.setOnClickListener(new EditUserButtonListenerA(target));
    target.fullnameEditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.fullname_text_view, "field 'fullnameEditText'"), R.id.fullname_text_view, "field 'fullnameEditText'", EditText.class);
    target.emailLabel = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.email_text_view, "field 'emailLabel'"), R.id.email_text_view, "field 'emailLabel'", TextView.class);
    view = ButterKnifeUtils.findView(source, R.id.email_value_button, "field 'emailButton' and method 'onButtonClick'");
    target.emailButton = (Button) ButterKnifeUtils.castView(view, R.id.email_value_button, "field 'emailButton'", Button.class);
    emailValueButtonView = view;
    view.setOnClickListener(new EditUserButtonListenerB(target));
    target.phoneEditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.number_value_text, "field 'phoneEditText'"), R.id.number_value_text, "field 'phoneEditText'", EditText.class);
    target.addressEditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.address_value_text, "field 'addressEditText'"), R.id.address_value_text, "field 'addressEditText'", EditText.class);
    target.postalEditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.postal_value_text, "field 'postalEditText'"), R.id.postal_value_text, "field 'postalEditText'", EditText.class);
    target.cityEditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.city_value_text, "field 'cityEditText'"), R.id.city_value_text, "field 'cityEditText'", EditText.class);
    target.countryEditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.country_value_text, "field 'countryEditText'"), R.id.country_value_text, "field 'countryEditText'", EditText.class);
    target.descriptionTextView = (TextView) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.description_text_view, "field 'descriptionTextView'"), R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.descriptionEditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.description_value_text, "field 'descriptionEditText'"), R.id.description_value_text, "field 'descriptionEditText'", EditText.class);
    // The camera, usage-info and country buttons have no field on the fragment. Only their views
    // are kept here, for listener removal.
    view = ButterKnifeUtils.findView(source, R.id.camera_image_button, "method 'onButtonClick'");
    cameraImageButtonView = view;
    view.setOnClickListener(new EditUserButtonListenerC(target));
    view = ButterKnifeUtils.findView(source, R.id.usage_info_image_button, "method 'onButtonClick'");
    usageInfoImageButtonView = view;
    view.setOnClickListener(new EditUserButtonListenerD(target));
    view = ButterKnifeUtils.findView(source, R.id.country_button, "method 'onButtonClick'");
    countryButtonView = view;
    view.setOnClickListener(new EditUserButtonListenerE(target));
  }

  @Override
  public final void unbind() {
    // A local copy is taken so the field can be nulled first, before the fragment's fields are
    // cleared.
    EditCurrentUserFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The fragment's view fields are nulled so the fragment no longer holds the destroyed views.
    target.photoImageButton = null;
    target.fullnameEditText = null;
    target.emailLabel = null;
    target.emailButton = null;
    target.phoneEditText = null;
    target.addressEditText = null;
    target.postalEditText = null;
    target.cityEditText = null;
    target.countryEditText = null;
    target.descriptionTextView = null;
    target.descriptionEditText = null;

    // Each listener was built with the fragment, so removing it stops the views from reaching the
    // fragment through it.
    profileImageButtonView.setOnClickListener(null);
    profileImageButtonView = null;
    emailValueButtonView.setOnClickListener(null);
    emailValueButtonView = null;
    cameraImageButtonView.setOnClickListener(null);
    cameraImageButtonView = null;
    usageInfoImageButtonView.setOnClickListener(null);
    usageInfoImageButtonView = null;
    countryButtonView.setOnClickListener(null);
    countryButtonView = null;
  }
}
