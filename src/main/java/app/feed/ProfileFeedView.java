/*
 * Marker interface that adds nothing to FeedFragmentHost. FeedProfilePresenter checks for it to
 * decide whether a profile view is attached.
 */
package app.feed;

import app.feed.handlers.FeedFragmentHost;

public interface ProfileFeedView extends FeedFragmentHost {

}
