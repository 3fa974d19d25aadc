/*
 * Marker type for the presenter's view; it adds nothing to PresenterView.
 */
package app.feed.receivers;

import app.presenter.PresenterView;

public interface ReceiversHost extends PresenterView {
}
