/*
 * Applies a fresh set of images to a FeedImagesFragment. It updates pull-to-refresh and the empty
 * view, replaces the adapter's list and shows or hides the empty view. It then sets the list
 * height to fit the whole grid and lets the fragment update load-more.
 */
package com.application.hunting.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.feed.callbacks.ItemsState;
import app.feed.handlers.FeedImagesAdapter;

import java.util.ArrayList;

public final class ImagesLoadRunnable
implements Runnable {
	public final FeedImagesFragment fragment;
	public final ItemsState state;

	public ImagesLoadRunnable(FeedImagesFragment fragment, ItemsState state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public void run() {
		FeedImagesFragment fragment = this.fragment;
		ItemsState state = this.state;
        if (fragment.imagesRecyclerView != null) {
            boolean  enable = fragment.isLoggedIn();
            SwipeRefreshLayout  swipeLayout = fragment.imagesRecyclerView.mSwipeRefreshLayout;
            if (swipeLayout != null) {
                swipeLayout.setEnabled(enable);
            }
        }

        fragment.updateEmptyView();
		FeedImagesAdapter adapter = fragment.adapter;
		if (state.items != null) {
            adapter.items = state.items;
        } else {
            adapter.items = new ArrayList<>();
        }
        adapter.notifyDataSetChanged();
        int itemCount = adapter.getAdapterItemCount();
        UltimateRecyclerView recyclerView = adapter.recyclerView;
        if (itemCount == 0) {
            recyclerView.showEmptyView();
        } else {
            recyclerView.hideEmptyView();
        }

        // the list is sized to hold every row of the grid
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int count = adapter.getAdapterItemCount();
        if (count > 0) {
            // Each row is spacing pixels tall, one column width, so cells are square. The row
            // count is count divided by columnCount, rounded up: 7 images in 3 columns give
            // (7-1)/3+1 = 3 rows, so the height is 3 × spacing.
            layoutParams.height = adapter.spacing * ((count - 1) / adapter.columnCount + 1);
        } else {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used when there are no items.
            layoutParams.height = -2;
        }

        recyclerView.setLayoutParams(layoutParams);
        fragment.showLoadResult(state);
	}

}
