/*
 * Applies the stream for the tab last selected in FeedTabCallback: lastPosition goes through
 * FeedStream.fromPosition, and streamController must be a FeedPresenter.
 */
package app.feed.handlers;

import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.feed.FeedStream;

public final class FeedStreamRunnable implements Runnable {

	public final FeedTabCallback source;

	public FeedStreamRunnable(FeedTabCallback source)
	{
		this.source = source;
	}

	@Override
	public final void run() {
		FeedTabCallback callback = source;
		((FeedPresenter) callback.streamController).setFeedStream(FeedStream.fromPosition(callback.lastPosition));
	}

}
