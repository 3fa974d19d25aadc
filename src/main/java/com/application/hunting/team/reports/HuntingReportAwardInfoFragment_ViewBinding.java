/*
 * Binds the award-info fragment's fourteen views to its public fields and later clears them. The
 * constructor looks up each view by id in source and stores it on target; the image is the only
 * ImageView, and the rest are TextViews. unbind nulls all fields and may run only once per
 * binding.
 */
package com.application.hunting.team.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

public class HuntingReportAwardInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the binding as already cleared.
   */
  public HuntingReportAwardInfoFragment target;

  public HuntingReportAwardInfoFragment_ViewBinding(HuntingReportAwardInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup passes ButterKnifeUtils the id and a field description. This one uses the
    // combined find-and-cast helper, while the rest call find and cast separately.
    target.game = ButterKnifeUtils.findRequiredViewAsType(source, R.id.game_value, "field 'game'", TextView.class);
    target.gameType = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.game_type_value, "field 'gameType'"), R.id.game_type_value, "field 'gameType'", TextView.class);
    target.direction = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.direction_value, "field 'direction'"), R.id.direction_value, "field 'direction'", TextView.class);
    target.number = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.number_value, "field 'number'"), R.id.number_value, "field 'number'", TextView.class);
    target.hunter = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.hunter_value, "field 'hunter'"), R.id.hunter_value, "field 'hunter'", TextView.class);
    target.dog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.dog_value, "field 'dog'"), R.id.dog_value, "field 'dog'", TextView.class);
    target.location = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.location_value, "field 'location'"), R.id.location_value, "field 'location'", TextView.class);
    target.stand = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.stand_value, "field 'stand'"), R.id.stand_value, "field 'stand'", TextView.class);
    target.standTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.stand_title, "field 'standTitle'"), R.id.stand_title, "field 'standTitle'", TextView.class);
    target.numberOfTines = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.number_of_tines_value, "field 'numberOfTines'"), R.id.number_of_tines_value, "field 'numberOfTines'", TextView.class);
    target.weight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.weight_value, "field 'weight'"), R.id.weight_value, "field 'weight'", TextView.class);
    target.time = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.time_value, "field 'time'"), R.id.time_value, "field 'time'", TextView.class);
    target.comment = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.comment_value, "field 'comment'"), R.id.comment_value, "field 'comment'", TextView.class);
    // The only field cast to ImageView; all other fields here are TextViews.
    target.image = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.image_view_value, "field 'image'"), R.id.image_view_value, "field 'image'", ImageView.class);
  }

  @Override
  public final void unbind() {
    // Copied to a local so the field can be nulled first. Any later call then sees null and
    // throws.
    HuntingReportAwardInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy, since
    // the fragment can outlive its view.
    target.game = null;
    target.gameType = null;
    target.direction = null;
    target.number = null;
    target.hunter = null;
    target.dog = null;
    target.location = null;
    target.stand = null;
    target.standTitle = null;
    target.numberOfTines = null;
    target.weight = null;
    target.time = null;
    target.comment = null;
    target.image = null;
  }
}
