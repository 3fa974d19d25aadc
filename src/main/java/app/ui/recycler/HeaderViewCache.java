/*
 * Creates, binds, measures and lays out sticky header views for a RecyclerView, caching one view
 * per header id. getHeaderView asks the adapter for the id and returns any cached view. Otherwise
 * it creates and binds a holder, gives the view wrap-content params if it has none, measures it
 * against the parent and lays it out at the origin. Nothing in this class evicts cache entries, so
 * a header keeps its first binding.
 */
package app.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.LongSparseArray;

import sticky.StickyHeaderAdapter;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import app.functional.ReportUserOptions;

public final class HeaderViewCache {
    /**
     * Maps header id to the measured header View.
     */
    public final LongSparseArray viewCache = new LongSparseArray();
    public final StickyHeaderAdapter adapter;
    public final ReportUserOptions headerHelper;

    public HeaderViewCache(StickyHeaderAdapter adapter, ReportUserOptions headerHelper) {
        this.adapter = adapter;
        this.headerHelper = headerHelper;
    }

    public final View getHeaderView(int position, RecyclerView parent) {
        // The adapter must be an UltimateViewAdapter or the cast throws. Positions with the same id share one view,
        // bound with the first position seen
        long headerId = ((UltimateViewAdapter) adapter).getHeaderId(position);
        View headerView = (View) viewCache.get(headerId);
        if (headerView == null) {
            RecyclerView.ViewHolder holder = adapter.createHeaderHolder(parent);
            adapter.bindHeaderHolder(holder, position);
            headerView = holder.itemView;

            ViewGroup.LayoutParams params = headerView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(params);
            }

            int widthSpec;
            int heightSpec;

            // Vertical lists fix the width to the parent's and leave the height free; horizontal
            // lists do the reverse. getOrientation throws unless the layout manager is a
            // LinearLayoutManager.
            if (headerHelper.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                                                            View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
                                                            View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                                                            View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
                                                            View.MeasureSpec.EXACTLY);
            }

            // getChildMeasureSpec subtracts the parent's padding and applies the params. E.g. a
            // parent 1080 px wide EXACTLY with 16 px padding on each side gives EXACTLY 1048 for
            // MATCH_PARENT and AT_MOST 1048 for WRAP_CONTENT.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    params.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    params.height);

            headerView.measure(childWidth, childHeight);

            // The view is not added to the parent here, so without this call its bounds would stay
            // zero.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

            // The view is cached only after it is measured and laid out, so every cached view is
            // ready to use.
            viewCache.put(headerId, headerView);
        }
        return headerView;
    }
}
