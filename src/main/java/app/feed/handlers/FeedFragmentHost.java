/*
 * Adds nothing to PresenterView; callbacks cast the presenter's view to it before casting to
 * FeedFragment.
 */
package app.feed.handlers;

import app.presenter.PresenterView;

public interface FeedFragmentHost extends PresenterView {

}
