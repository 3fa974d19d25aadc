/*
 * Binds the likers list and a click target for FeedLikersFragment, and undoes both on unbind. Both
 * views are required lookups, so a layout missing either id fails at bind time. Taps are routed
 * through a listener that holds the fragment.
 */
package com.application.hunting.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.feed.handlers.FeedLikersClickListener;
import binding.ButterKnifeUtils;

public class FeedLikersFragment_ViewBinding implements Unbinder {
  public FeedLikersFragment target;

  public View clickableView;

  public FeedLikersFragment_ViewBinding(final FeedLikersFragment target, View source) {
    this.target = target;

    target.readersRecyclerView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.feed_likers_recycler_view, "field 'readersRecyclerView'", RecyclerView.class);
    clickableView = ButterKnifeUtils.findRequiredView(source, R.id.fragment_feed_likers, "method 'onButtonClick'");
    clickableView.setOnClickListener(new FeedLikersClickListener(target));
  }

  @Override
  public void unbind() {
    FeedLikersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws. The click listener is then removed
    // so the view no longer refers to the fragment.
    this.target = null;

    target.readersRecyclerView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
