/*
 * Pushes the feed's empty view down by the header offset, capped so its first child still fits
 * within the screen height.
 */
package app.feed.handlers;

import android.view.ViewGroup;

public final class EmptyViewPaddingRunnable implements Runnable {

	public final FeedAdapter feedAdapter;

	public EmptyViewPaddingRunnable(FeedAdapter feedAdapter) {
		this.feedAdapter = feedAdapter;
	}

	@Override
	public final void run() {
		int availableHeight = feedAdapter.context.getResources().getDisplayMetrics().heightPixels;
		ViewGroup view = (ViewGroup) feedAdapter.recyclerView.getEmptyView();
		availableHeight -= view.getChildAt(0).getHeight();
		// Example: screen 1920 px, first child 400 px, header offset 600 gives padding 600; with
		// an offset of 1700 it stops at 1520. Bottom padding is reset to 0.
		int topPadding = Math.min(feedAdapter.headerOffset, availableHeight);
		view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), 0);
	}

}
