/*
 * Starts a load-more request for the image stream when the feed's scroll view reaches its bottom.
 * It checks that the image presenter allows more and takes the id of the last loaded image as the
 * start of the next range. It then replaces any pending load-more callback and asks the API client
 * for the next page. Other streams are ignored.
 */
package com.application.hunting.feed;

import androidx.core.widget.NestedScrollView;

import com.application.hunting.network.retrofit2.ApiClient;

import app.feed.FeedProfilePresenterState;
import app.feed.callbacks.FeedLoadCallback;
import network.BaseCallback;
import app.network.dto.ImageFileInfo;

import java.util.ArrayList;

public final class FeedLoadMoreScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final FeedFragment fragment;

    public FeedLoadMoreScrollListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY,
            int oldScrollX, int oldScrollY) {
        FeedFragment fragment = this.fragment;
        // canScrollVertically(1) is false once the view cannot move further down. This fires on
        // every scroll change at the bottom, so repeated calls cancel and restart the request.
        if (!fragment.feedScrollView.canScrollVertically(1)) {
            switch (fragment.activeStream) {
                case IMAGES:
                    FeedImagesPresenter presenter = (FeedImagesPresenter) fragment.feedStreamFragment.presenter;
                    if (presenter.canLoadMore) {
                        ArrayList<ImageFileInfo> images = presenter.images;
                        int size = images.size();
                        // With three images whose last id is 42, the request starts at 42. An
                        // empty list gives -1, and the check below then skips the request; so does
                        // any id of zero or less.
                        long lastId = size > 0 ? images.get(size - 1).getId().longValue() : -1L;
                        if (lastId > 0L) {
                            BaseCallback previousCallback = presenter.loadMoreCallback;
                            if (previousCallback != null) {
                                previousCallback.cancel();
                            }
                            presenter.loadMoreCallback = new FeedLoadCallback(presenter, 0);
                            presenter.showLoading(true);
                            FeedLoadCallback callback = presenter.loadMoreCallback;
                            FeedProfilePresenterState profilePresenter = (FeedProfilePresenterState) presenter;
                            ((ApiClient) profilePresenter.networkHelper).fetchFeedRange(profilePresenter.feedUserId, lastId, callback);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
