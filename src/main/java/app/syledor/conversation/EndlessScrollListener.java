/*
 * Drives paging for a RecyclerView that uses a LinearLayoutManager. onScrolled tracks the item
 * count and calls onLoadMore at most once for each growth of the list. onScrollStateChanged
 * schedules onIdleLoad when a drag begins before any scroll has been seen. Subclasses supply both
 * actions.
 */
package app.syledor.conversation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next page once the last item of a full page becomes visible.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public boolean idle;
    public final LinearLayoutManager layoutManager;
    public boolean loaded;
    public Integer pageOffset;
    public final Integer pageSize;
    public int previousTotal;
    public int scrollDistance;

    public abstract void onIdleLoad();

    public abstract void onLoadMore();

    public EndlessScrollListener(LinearLayoutManager layout, Integer pageSize, Integer pageOffset) {
        this.previousTotal = 0;
        this.loaded = true;
        this.idle = true;
        // -1 means onScrolled has not run yet. The first call only sets it to 0 and leaves idle
        // unchanged.
        this.scrollDistance = -1;
        this.layoutManager = layout;
        this.pageSize = pageSize;
        this.pageOffset = pageOffset;
    }

    // Called after the list has scrolled by dx/dy.
    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        if (this.scrollDistance == -1) {
            this.scrollDistance = 0;
        } else {
            this.idle = false;
        }
        this.scrollDistance += dy;
        int lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        int totalItemCount = this.layoutManager.getItemCount();
        if (totalItemCount < this.previousTotal) {
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loaded = true;
            }
        }
        // loaded stays true after a request until the item count grows past previousTotal. That
        // growth records the new count and allows the next load.
        if (this.loaded && totalItemCount > this.previousTotal) {
            this.loaded = false;
            this.previousTotal = totalItemCount;
        }
        // Example: with pageOffset 0 and pageSize 20, 40 items with item 39 visible triggers a
        // load. With 35 items the last page was short, so nothing is requested.
        if (!this.loaded && lastVisibleItem == totalItemCount - 1 && (totalItemCount - this.pageOffset.intValue()) % this.pageSize.intValue() == 0) {
            onLoadMore();
            this.loaded = true;
        }
    }

    // Called when the scroll state changes.
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            this.idle = true;
        }
        if (this.scrollDistance == 0 && newState == 1) {
            // State 1 is SCROLL_STATE_DRAGGING. After 30 ms, ScrollIdleRunnable calls onIdleLoad
            // only if the list is idle again and has not moved.
            recyclerView.postDelayed(new ScrollIdleRunnable(this, recyclerView), 30);
        }
    }
}
