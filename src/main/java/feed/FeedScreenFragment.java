/*
 * Feed screen that reports no title and no content. It builds its presenter pieces: a
 * FeedContentFragment that is registered on creation, and a PresenterCallbackImpl that is neither
 * retained nor shows errors, wrapping the given presenter.
 */
package feed;

import com.application.hunting.feed.FeedFragment;

import app.presenter.EventBusSubscriber;
import app.feed.handlers.FeedEventListener;
import app.feed.handlers.FeedFragmentHost;
import app.lifecycle.PresenterCallback;
import app.presenter.PresenterCallbackImpl;

public class FeedScreenFragment extends FeedFragment implements FeedFragmentHost {

    @Override
    public final String getFeedTitle() {
        return null;
    }

    @Override
    public final boolean hasFeedContent() {
        return false;
    }

    @Override
    public final PresenterCallback createPresenterCallback(EventBusSubscriber presenter) {
        PresenterCallbackImpl callback = new PresenterCallbackImpl();

        callback.retained = false;
        callback.showErrors = false;

        // The check runs after the flags are set but before the presenter is stored, so a null
        // presenter throws and no callback is returned.
        if (presenter == null) {
            throw new IllegalArgumentException("Argument 'presenter' cannot be null");
        }
        callback.presenter = presenter;

        return callback;
    }

    @Override
    public final FeedEventListener createFeedPresenter() {
        FeedContentFragment presenter = new FeedContentFragment();

        presenter.register();

        return presenter;
    }
}
