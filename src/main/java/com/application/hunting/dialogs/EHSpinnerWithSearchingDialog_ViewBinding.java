/*
 * Supplies the ButterKnife bindings for EHSpinnerWithSearchingDialog. The dialog's
 * ButterKnife.bind call returns this object, and the dialog calls unbind() from onDestroy.
 */
package com.application.hunting.dialogs;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

/**
 * Binds both views by id at construction and nulls them in unbind().
 */
public class EHSpinnerWithSearchingDialog_ViewBinding implements Unbinder {
  public EHSpinnerWithSearchingDialog target;

  public EHSpinnerWithSearchingDialog_ViewBinding(EHSpinnerWithSearchingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call, while the next line does the same two
    // steps separately. The quoted field descriptions name the field in binding errors.
    target.spinnerSearchView = (SearchView) ButterKnifeUtils.findRequiredViewAsType(source, R.id.spinner_search_view, "field 'spinnerSearchView'", SearchView.class);
    target.foundObjectsRecyclerView = (RecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.found_objects_recycler_view, "field 'foundObjectsRecyclerView'"), R.id.found_objects_recycler_view, "field 'foundObjectsRecyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    final EHSpinnerWithSearchingDialog target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.spinnerSearchView = null;
    target.foundObjectsRecyclerView = null;
  }
}
