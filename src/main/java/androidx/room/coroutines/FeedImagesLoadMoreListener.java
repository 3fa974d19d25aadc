package androidx.room.coroutines;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Load-more listener of the feed image grid. The grid gets all of a profile's images in one
 * request, so reaching the end of the list has no further page to fetch.
 */
public final class FeedImagesLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Every image is already loaded; there is no next page.
    }
}
