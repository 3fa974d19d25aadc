/*
 * Assigns GuestCodeFragment's six digit fields from the inflated layout by finding each view by id
 * and casting it to EditText. No click listeners are installed, so unbind only clears target and
 * the six fields. target doubles as the flag that makes a second unbind throw.
 */
package com.application.hunting.ui;

import android.view.View;
import android.widget.EditText;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

public class GuestCodeFragment_ViewBinding implements Unbinder {
  public GuestCodeFragment target;

  public GuestCodeFragment_ViewBinding(GuestCodeFragment target, View source) {
    this.target = target;

    // The first field uses findAndCastView while the other five call findView and castView
    // separately. Both sets pass the same id, description and EditText class.
    target.digit1EditText = (EditText) ButterKnifeUtils.findAndCastView(source, R.id.digit_1_edit_text, "field 'digit1EditText'", EditText.class);
    target.digit2EditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.digit_2_edit_text, "field 'digit2EditText'"), R.id.digit_2_edit_text, "field 'digit2EditText'", EditText.class);
    target.digit3EditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.digit_3_edit_text, "field 'digit3EditText'"), R.id.digit_3_edit_text, "field 'digit3EditText'", EditText.class);
    target.digit4EditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.digit_4_edit_text, "field 'digit4EditText'"), R.id.digit_4_edit_text, "field 'digit4EditText'", EditText.class);
    target.digit5EditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.digit_5_edit_text, "field 'digit5EditText'"), R.id.digit_5_edit_text, "field 'digit5EditText'", EditText.class);
    target.digit6EditText = (EditText) ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.digit_6_edit_text, "field 'digit6EditText'"), R.id.digit_6_edit_text, "field 'digit6EditText'", EditText.class);
  }

  @Override
  public final void unbind() {
    GuestCodeFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.digit1EditText = null;
    target.digit2EditText = null;
    target.digit3EditText = null;
    target.digit4EditText = null;
    target.digit5EditText = null;
    target.digit6EditText = null;
  }
}
