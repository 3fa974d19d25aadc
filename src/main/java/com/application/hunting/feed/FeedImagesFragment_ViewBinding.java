/*
 * Binds FeedImagesFragment's view fields from the inflated layout and clears them again on unbind.
 * The recycler view is a required lookup, so its absence fails binding; the loading-more view is
 * looked up plainly and may be null.
 */
package com.application.hunting.feed;

import android.view.View;

import butterknife.Unbinder;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import binding.ButterKnifeUtils;

public class FeedImagesFragment_ViewBinding implements Unbinder {
  public FeedImagesFragment target;

  public FeedImagesFragment_ViewBinding(FeedImagesFragment target, View source) {
    this.target = target;

    target.imagesRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.images_recycler_view, "field 'imagesRecyclerView'", UltimateRecyclerView.class);
    target.loadingMoreView = source.findViewById(R.id.loading_more_view);
  }

  @Override
  public void unbind() {
    FeedImagesFragment target = this.target;
    // Unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesRecyclerView = null;
    target.loadingMoreView = null;
  }
}
