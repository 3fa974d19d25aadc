/*
 * Binds the five view fields of an IconTitleDetailsFragment to views found by id under a given
 * root view, and clears them again in unbind. The constructor looks up each view by id and casts
 * it to the field's type, passing a description of the field with every lookup. unbind may run
 * only once per binding: it nulls target, so a second call throws IllegalStateException.
 */
package com.application.hunting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

public class IconTitleDetailsFragment_ViewBinding implements Unbinder {

  /**
   * Kept so unbind can reach the fragment; the first unbind sets it to null, which marks the
   * binding as cleared.
   */
  public IconTitleDetailsFragment target;

  public IconTitleDetailsFragment_ViewBinding(IconTitleDetailsFragment target, View source) {
    this.target = target;

    // The icon uses the combined find-and-cast helper, while the other four fields find the view
    // and then cast it in two separate calls.
    target.iconImageView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.titleTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.name_text_view, "field 'titleTextView'"), R.id.name_text_view, "field 'titleTextView'", TextView.class);
    target.detailsGridLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.details_grid_layout, "field 'detailsGridLayout'"), R.id.details_grid_layout, "field 'detailsGridLayout'", GridLayout.class);
    target.descriptionPlainTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.description_plain_text_view, "field 'descriptionPlainTextView'"), R.id.description_plain_text_view, "field 'descriptionPlainTextView'", TextView.class);
    target.descriptionTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'"), R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    IconTitleDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the null check above.
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
    target.detailsGridLayout = null;
    target.descriptionPlainTextView = null;
    target.descriptionTextView = null;
  }
}
