/*
 * Handles a feed reload by replacing, not appending, the presenter's images with the response and
 * passing refreshing through to deliverImages; errors go to showError.
 */
package app.feed.callbacks;

import com.application.hunting.feed.FeedImagesPresenter;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import network.BaseCallback;

public final class FeedRefreshCallback extends BaseCallback {
    public final boolean refreshing;
    public final FeedImagesPresenter feed;

    @Override
    public void onError(EHAPIError error) {
        feed.showError(error, false);
    }

    @Override
    public void onSuccess(final Object response) {
        final List result = (List) response;
        // Clearing first means a null response leaves the list empty and canLoadMore false.
        feed.images.clear();
        if (result != null) {
            feed.images.addAll(result);
        }
        feed.canLoadMore = result != null && result.size() > 0;
        feed.deliverImages(refreshing);
    }

    public FeedRefreshCallback(FeedImagesPresenter feed, boolean refreshing) {
        super(null);
        this.feed = feed;
        this.refreshing = refreshing;
    }
}
