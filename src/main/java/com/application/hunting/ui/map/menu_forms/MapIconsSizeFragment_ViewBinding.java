/*
 * Connects MapIconsSizeFragment to its layout and resources: it sets the recycler view field, adds
 * a click listener to the root layout and loads the two marker-scale typed arrays from the view's
 * context resources. unbind clears the view field and removes the listener, and may run only once.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import listeners.ClickListener;
import binding.ButterKnifeUtils;

public class MapIconsSizeFragment_ViewBinding implements Unbinder {
  public MapIconsSizeFragment target;

  public View rootLayoutView;

  public MapIconsSizeFragment_ViewBinding(final MapIconsSizeFragment target, View source) {
    this.target = target;

    View view;
    target.mapIconsSizeRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.map_icons_size_recycler_view, "field 'mapIconsSizeRecyclerView'", RecyclerView.class);
    // The root layout is kept only so its listener can be removed on unbind.
    view = ButterKnifeUtils.findRequiredView(source, R.id.fragment_map_icons_size_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new ClickListener(1, target));
    Resources r = source.getContext().getResources();
    // Both arrays are loaded here, so they exist before the fragment's onViewCreated compares
    // their lengths.
    target.markersScaleValueArray = r.obtainTypedArray(R.array.markers_scale_values);
    target.markersScaleStringArray = r.obtainTypedArray(R.array.markers_scale_strings);
  }

  @Override
  public final void unbind() {
    MapIconsSizeFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view field is cleared; the typed-array fields keep their values after unbind.
    target.mapIconsSizeRecyclerView = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
