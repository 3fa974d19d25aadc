/*
 * Binds the five extra Garmin form views from the inflated layout onto the fragment after the
 * parent binding has set its own views, and clears them again on unbind. Each helper call receives
 * the view id and a description naming the target field, with the expected view class where a cast
 * is made.
 */
package com.application.hunting.map.etrackers;

import android.view.View;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.ui.TextWithMarkView;
import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment_ViewBinding;

import binding.ButterKnifeUtils;

public class GarminTrackerDetailsFragment_ViewBinding extends EditZalvoTorFragment_ViewBinding {
  public GarminTrackerDetailsFragment target;

  public GarminTrackerDetailsFragment_ViewBinding(GarminTrackerDetailsFragment target,
      View source) {
    // The parent binding runs first, so the inherited form views are set before these.
    super(target, source);

    this.target = target;

    target.zalvoTorNameLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.zalvotor_name_label, "field 'zalvoTorNameLabel'", TextWithMarkView.class);
    target.deviceIdLabel = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.findRequiredView(source, R.id.device_id_label, "field 'deviceIdLabel'"), R.id.device_id_label, "field 'deviceIdLabel'", TextView.class);
    target.deviceIdDescription = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.findRequiredView(source, R.id.device_id_description, "field 'deviceIdDescription'"), R.id.device_id_description, "field 'deviceIdDescription'", TextView.class);
    target.deviceNumberLabel = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.findRequiredView(source, R.id.device_number_label, "field 'deviceNumberLabel'"), R.id.device_number_label, "field 'deviceNumberLabel'", TextView.class);
    target.deviceNumberDescription = ButterKnifeUtils.castRequiredView(ButterKnifeUtils.findRequiredView(source, R.id.device_number_description, "field 'deviceNumberDescription'"), R.id.device_number_description, "field 'deviceNumberDescription'", TextView.class);
  }

  @Override
  public final void unbind() {
    GarminTrackerDetailsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zalvoTorNameLabel = null;
    target.deviceIdLabel = null;
    target.deviceIdDescription = null;
    target.deviceNumberLabel = null;
    target.deviceNumberDescription = null;

    // This class's fields are cleared before the parent's unbind.
    super.unbind();
  }
}
