/*
 * Draws section headers over a RecyclerView and keeps the current section's header pinned at the
 * start edge until the next header pushes it out. getItemOffsets reserves room in front of each
 * item that StickyHeaderHelper.isHeader reports as a section start. onDrawOver paints each such
 * header, plus the first visible child's header, into that room or clamped to the padded start
 * edge. Header views come from one HeaderViewCache shared with StickyHeaderHelper, and the adapter
 * must be an UltimateViewAdapter for the header-id casts to succeed.
 */
package sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.functional.ReportUserOptions;
import app.ui.recycler.HeaderViewCache;
import drawing.ClipHelper;
import layout.ViewMarginHelper;

/**
 * Item decoration for RecyclerView which draws the headers of a StickyHeaderAdapter.
 * <p>StickyHeaderAdapter does not do anything by itself.
 */
public final class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Source of item counts; onDrawOver also casts it to UltimateViewAdapter to read header ids.
     */
    public final StickyHeaderAdapter adapter;

    /**
     * Helper to find header items and the views under a sticky header
     */
    public final StickyHeaderHelper stickyHelper;
    /**
     * Shared with stickyHelper because findHeaderUnder compares header views by identity against
     * the view this decoration got from the cache.
     */
    public final HeaderViewCache headerProvider;
    public final ClipHelper clipHelper;
    public final ViewMarginHelper marginHelper;
    public final ReportUserOptions orientation;

    /**
     * Initialize class using headerAdapter
     *
     * @param headerAdapter Adapter to create and bind header view holders.
     */
    public StickyItemDecoration(StickyHeaderAdapter headerAdapter) {

        this.adapter = headerAdapter;

        this.orientation = new ReportUserOptions(2);
        this.marginHelper = new ViewMarginHelper();
        this.clipHelper = new ClipHelper();
        headerProvider =
                new HeaderViewCache(headerAdapter, orientation);

        // Receives the same adapter, cache and orientation objects, so header detection here and
        // in getItemOffsets agree.
        stickyHelper = new StickyHeaderHelper(headerAdapter,
                headerProvider, orientation, marginHelper);
    }

    /**
     * Header bounds keyed by adapter position from the latest onDrawOver pass; cleared at the
     * start of each pass and refilled for every header drawn.
     */
    public final SparseArray cachedRects = new SparseArray();

    /**
     * Reserves space for the header in front of header items.
     */
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Returns early when the child has no adapter position, leaving outRect as the superclass
        // set it.
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the first item of a header-id run gets extra space, sized to the header's extent
        // plus both margins on the scroll axis, e.g. height 40 with top and bottom margins 4 gives
        // outRect.top 48.
        if (stickyHelper.isHeader(position)) {
            View header = headerProvider.getHeaderView(position, parent);
            final int orientation = ReportUserOptions.getOrientation(parent);
            Rect margin = ViewMarginHelper.getMargins(header);

            // Orientation 1 uses the vertical axis (top, height); any other value offsets on the
            // left with width.
            if (orientation == 1) {
                outRect.top = header.getHeight() + margin.top + margin.bottom;
            } else {
                outRect.left = header.getWidth() + margin.left + margin.right;
            }
        }
    }

    /**
     * Draws the headers of the visible items.
     */
    @Override
    public final void onDrawOver(Canvas c, final RecyclerView recyclerView) {

        // Clearing first means an early return leaves no stale bounds from the previous frame.
        cachedRects.clear();

        // if there are no items we don't need to draw anything
        if (recyclerView.getChildCount() <= 0
                || adapter.getItemCount() <= 0) {
            return;
        }

        for (int i = 0; i < recyclerView.getChildCount(); i++) {

            final View child = recyclerView.getChildAt(i);
            final int position = recyclerView.getChildAdapterPosition(child);

            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            // the first visible child gets a header whenever its header id is not negative
            boolean isStartingItem = (i <= 0)
                    && (
                    (
                            (com.marshalchen.ultimaterecyclerview.UltimateViewAdapter) adapter).getHeaderId(position) >= 0L);

            boolean isStickyHeader = stickyHelper.isHeader(position);

            // The first visible child draws its header whenever its header id is not negative,
            // even mid-section; later children draw one only if they start a new header run.
            if (isStartingItem || isStickyHeader) {
                //draw sticker
                View header = headerProvider.getHeaderView(position, recyclerView);

                // only the header of the first visible child can be pushed by the next header
                boolean isAtTheTop = (i <= 0)
                        && (
                        (
                                (com.marshalchen.ultimaterecyclerview.UltimateViewAdapter) adapter).getHeaderId(
                                position) >= 0L);

                // bounds of the header placed in front of its child
                final int orientation = ReportUserOptions.getOrientation(recyclerView);
                Rect headerMargin = ViewMarginHelper.getMargins(header);
                int left;
                int top;
                // The header sits just before its child but never before the padded start: with
                // child top 10, header height 40, zero margins and clip padding 8, top = max(-30,
                // 8) = 8, so it sticks; with child top 200 it lands at 160, inside the gap
                // reserved by getItemOffsets.
                if (orientation == 1) {
                    left = child.getLeft() + headerMargin.left;
                    top = Math.max(child.getTop() - header.getHeight() - headerMargin.bottom,
                            (recyclerView.getLayoutManager().getClipToPadding() ? recyclerView.getPaddingTop() : 0)
                                    + headerMargin.top);
                } else {
                    top = child.getTop() + headerMargin.top;
                    left = Math.max(child.getLeft() - header.getWidth() - headerMargin.right,
                            (recyclerView.getLayoutManager().getClipToPadding() ? recyclerView.getPaddingLeft() : 0)
                                    + headerMargin.left);
                }
                Rect bounds = new Rect(left, top, header.getWidth() + left, header.getHeight() + top);

                if (isAtTheTop) {
                    // Finds the first child not under this same header view or lying beyond it; if
                    // that child starts a new header run past position 0, its header may push the
                    // sticky one.
                    final View headerUnder = stickyHelper.findHeaderUnder(recyclerView, header);
                    final int topN = recyclerView
                            .getChildAdapterPosition(headerUnder);
                    if (topN != RecyclerView.NO_POSITION
                            && topN > 0 &&
                            stickyHelper.isHeader
                                    (topN)) {
                        View nextHeader = stickyHelper.headerViewProvider
                                .getHeaderView(topN, recyclerView);
                        Rect nextHeaderMargin = ViewMarginHelper.getMargins(nextHeader);
                        Rect stickyMargin = ViewMarginHelper.getMargins(header);
                        boolean isPushed;
                        if (ReportUserOptions.getOrientation(recyclerView) == 1) {
                            // Start edge of the next header is its child's top minus that header's
                            // height and margins; if it falls before the sticky header's far edge
                            // plus padding and margins, the two overlap.
                            int nextHeaderStart = headerUnder.getTop() - nextHeaderMargin.bottom
                                    - nextHeader.getHeight() - nextHeaderMargin.top;
                            isPushed = nextHeaderStart < header.getBottom() + recyclerView.getPaddingTop()
                                    + stickyMargin.top + stickyMargin.bottom;
                        } else {
                            int nextHeaderStart = headerUnder.getLeft() - nextHeaderMargin.right
                                    - nextHeader.getWidth() - nextHeaderMargin.left;
                            isPushed = nextHeaderStart < header.getRight() + recyclerView.getPaddingLeft()
                                    + stickyMargin.left + stickyMargin.right;
                        }

                        // the next header pushes the sticky header out of its place
                        if (isPushed) {
                            // Repeats the same search, so pushingView is the child found above and
                            // pushingHeader is its header view.
                            View pushingView = stickyHelper.findHeaderUnder(recyclerView, header);
                            View pushingHeader = stickyHelper.headerViewProvider
                                    .getHeaderView(recyclerView.getChildAdapterPosition(pushingView), recyclerView);
                            int pushingOrientation = ReportUserOptions.getOrientation(recyclerView);
                            Rect pushingMargin = ViewMarginHelper.getMargins(pushingHeader);
                            Rect stickyMargins = ViewMarginHelper.getMargins(header);
                            if (pushingOrientation == 1) {
                                int startOffset = (recyclerView.getLayoutManager().getClipToPadding()
                                        ? recyclerView.getPaddingTop() : 0)
                                        + stickyMargins.top + stickyMargins.bottom;
                                // Shifts the sticky header back by the overlap: with clip padding
                                // 0, zero margins, pushing child top 50, pushing header height 40
                                // and sticky height 30, offset = 50 - 40 - 30 - 0 = -20, so
                                // bounds.top moves up 20; it moves only when offset is below
                                // startOffset.
                                int offset = pushingView.getTop() - pushingHeader.getHeight()
                                        - pushingMargin.bottom - pushingMargin.top
                                        - header.getHeight() - startOffset;
                                if (offset < startOffset) {
                                    bounds.top += offset;
                                }
                            } else {
                                int startOffset = (recyclerView.getLayoutManager().getClipToPadding()
                                        ? recyclerView.getPaddingLeft() : 0)
                                        + stickyMargins.left + stickyMargins.right;
                                int offset = pushingView.getLeft() - pushingHeader.getWidth()
                                        - pushingMargin.right - pushingMargin.left
                                        - header.getWidth() - startOffset;
                                if (offset < startOffset) {
                                    bounds.left += offset;
                                }
                            }
                        }
                    }
                }

                // save/restore scopes the clip and translation to this header, so the next
                // iteration draws on an untouched canvas.
                c.save();
                // When getClipToPadding() is true, drawing is clipped to the padded area, further reduced on the
                // cross axis by the header's end margin.
                if (recyclerView.getLayoutManager().getClipToPadding()) {
                    Rect clipMargin = ViewMarginHelper.getMargins(header);
                    c.clipRect(ReportUserOptions.getOrientation(recyclerView) == 1
                            ? new Rect(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                            recyclerView.getWidth() - recyclerView.getPaddingRight() - clipMargin.right,
                            recyclerView.getHeight() - recyclerView.getPaddingBottom())
                            : new Rect(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                            recyclerView.getWidth() - recyclerView.getPaddingRight(),
                            recyclerView.getHeight() - recyclerView.getPaddingBottom() - clipMargin.bottom));
                }
                // Translating to the bounds corner lets the header draw at its own 0,0 origin.
                c.translate(bounds.left, bounds.top);
                header.draw(c);
                c.restore();

                cachedRects.put(position, bounds);
            }

        }

    }
}
