/*
 * Builds its views in code rather than inflating the library's layout, and drives the load-more
 * and scroll callbacks only from the scroll and touch listeners added in the constructor.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for the UltimateRecyclerView library's view (not served): a RecyclerView inside a
 * SwipeRefreshLayout, with an empty view shown on request, a load-more listener called when the
 * last item scrolls into view while loading more is enabled, and scroll callbacks.
 */
public class UltimateRecyclerView extends FrameLayout {
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled;
    private int loadMoreRequestedAt = -1;
    private ObservableScrollViewCallbacks scrollCallbacks;
    private int scrollY;
    private int lastDy;
    private boolean firstScroll;
    private boolean dragging;

    /** Told when the list has scrolled to its last item while loading more is enabled. */
    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onListScrolled(dy);
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                onListTouched(event);
                return false;
            }
        });
    }

    /**
     * Without a fixed height (as in a scroll view, where the swipe layout would measure 0) the
     * view is as tall as all of the list's rows, or as its empty view when that is shown.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mRecyclerView.measure(widthMeasureSpec, unspecified);
            int height = mRecyclerView.getMeasuredHeight();
            if (emptyView != null && emptyView.getVisibility() != View.GONE) {
                measureChild(emptyView, widthMeasureSpec, unspecified);
                height = Math.max(height, emptyView.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
        loadMoreRequestedAt = -1;
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    // ---- pull to refresh ----

    /** Turns pull-to-refresh on with the listener. */
    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    // ---- empty view ----

    /** Inflates the layout as the empty view, hidden until showEmptyView. The policy is not used. */
    public void setEmptyView(int emptyResourceId, int emptyViewPolicy) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = LayoutInflater.from(getContext()).inflate(emptyResourceId, this, false);
        emptyView.setVisibility(View.GONE);
        addView(emptyView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    // ---- load more ----

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Turns loading more back on; the next scroll to the last item asks for more. */
    public void reenableLoadmore() {
        loadMoreEnabled = true;
        loadMoreRequestedAt = -1;
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    // ---- scroll callbacks ----

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        scrollCallbacks = callbacks;
    }

    private void onListScrolled(int dy) {
        scrollY = Math.max(0, scrollY + dy);
        if (dy != 0) {
            lastDy = dy;
        }
        if (scrollCallbacks != null) {
            scrollCallbacks.onScrollChanged(scrollY, firstScroll, dragging);
            firstScroll = false;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (!loadMoreEnabled || onLoadMoreListener == null || adapter == null
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int count = adapter.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Asked once per list length, so one scroll to the end gives one request.
        if (count > 0 && lastVisible >= count - 1 && loadMoreRequestedAt != count) {
            loadMoreRequestedAt = count;
            // Only the listener is called; unlike the library, no loading footer appears at the
            // end of the list while more is loading.
            onLoadMoreListener.loadMore(count, lastVisible);
        }
    }

    private void onListTouched(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstScroll = true;
                dragging = true;
                if (scrollCallbacks != null) {
                    scrollCallbacks.onDownMotionEvent();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (scrollCallbacks != null) {
                    scrollCallbacks.onUpOrCancelMotionEvent(lastDy > 0 ? ObservableScrollState.UP
                            : lastDy < 0 ? ObservableScrollState.DOWN : ObservableScrollState.STOP);
                }
                lastDy = 0;
                break;
            default:
                break;
        }
    }
}
