/*
 * Binds TrackLengthsFragment's views from an inflated layout and undoes the binding. The
 * constructor looks up the recycler view and the root layout, both of which must exist in that
 * layout, and sends root clicks to a TrackLengthsClickHandler for the target. unbind clears the
 * recycler view reference and the root click listener.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import binding.ButterKnifeUtils;

import app.quaterel.TrackLengthsClickHandler;

public class TrackLengthsFragment_ViewBinding implements Unbinder {
  public TrackLengthsFragment target;

  public View rootLayout;

  public TrackLengthsFragment_ViewBinding(final TrackLengthsFragment target, View source) {
    this.target = target;

    target.trackLengthsRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.track_lengths_recycler_view, "field 'trackLengthsRecyclerView'", RecyclerView.class);
    rootLayout = ButterKnifeUtils.findRequiredView(source, R.id.fragment_track_lengths_root_layout, "method 'onButtonClick'");
    rootLayout.setOnClickListener(new TrackLengthsClickHandler(target));
  }

  @Override
  public void unbind() {
    TrackLengthsFragment target = this.target;
    // Only one unbind is allowed: target is set to null on the first call, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackLengthsRecyclerView = null;

    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
