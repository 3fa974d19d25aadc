package androidx.appcompat.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.hunting.feed.FeedImagesFragment;
import com.application.hunting.feed.FeedImagesPresenter;

/**
 * Pull-to-refresh of the feed image grid: the fragment's presenter loads the images again.
 */
public final class FeedImagesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FeedImagesFragment fragment;

    public FeedImagesRefreshListener(FeedImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((FeedImagesPresenter) fragment.presenter).onRefresh();
    }
}
