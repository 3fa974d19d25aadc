/*
 * Assigns the recycler view of SimpleSelectionRowDialog from the inflated layout, and clears it
 * again on unbind.
 */
package com.application.hunting.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.application.hunting.R;

public class SimpleSelectionRowDialog_ViewBinding implements Unbinder {
  public SimpleSelectionRowDialog target;

  public SimpleSelectionRowDialog_ViewBinding(SimpleSelectionRowDialog target, View source) {
    this.target = target;

    target.foundObjectsRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.objects_recycler_view, "field 'foundObjectsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SimpleSelectionRowDialog target = this.target;
    // A second unbind fails at once, because the first call sets target to null before it clears
    // the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foundObjectsRecyclerView = null;
  }
}
