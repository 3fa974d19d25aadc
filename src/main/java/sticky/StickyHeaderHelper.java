package sticky;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.functional.ReportUserOptions;
import app.ui.recycler.HeaderViewCache;
import layout.ViewMarginHelper;

public final class StickyHeaderHelper {

    public final StickyHeaderAdapter adapter;
    public final HeaderViewCache headerViewProvider;
    public final ReportUserOptions orientationHelper;

    /**
     * marginHelper is not kept; margins come from the static ViewMarginHelper.getMargins.
     */
    public StickyHeaderHelper(StickyHeaderAdapter adapter, HeaderViewCache headerViewProvider,
            ReportUserOptions orientationHelper, ViewMarginHelper marginHelper) {

        this.adapter = adapter;
        this.headerViewProvider = headerViewProvider;
        this.orientationHelper = orientationHelper;
    }


    /**
     * Searches the first child which has no adapter position, belongs to another header or lies
     * beyond the sticky header.
     * @param parent RecyclerView
     * @param header sticky header
     * @return the found child, null if there is no such view
     */
    public final View findHeaderUnder(RecyclerView parent, View header) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int orientation = ReportUserOptions.getOrientation(parent);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect margin = ViewMarginHelper.getMargins(header);
            final int pos = parent.getChildAdapterPosition(child);

            // A child without an adapter position, or whose header is not this exact view
            // instance, is returned at once.
            final boolean isChildSticker = pos != RecyclerView.NO_POSITION
                    && headerViewProvider.getHeaderView(pos, parent) == header;

            // Orientation 1 compares top edges, any other value left edges: a child is returned
            // once its start, less its margin, passes the header's end plus both margins.
            if (orientation == 1) {
                if (!isChildSticker || child.getTop() - layoutParams.topMargin > (header.getBottom()
                        + margin.bottom + margin.top)) {
                    return child;
                }
            } else {
                if (!isChildSticker || child.getLeft() - layoutParams.leftMargin > (header.getRight()
                        + margin.right + margin.left)) {
                    return child;
                }
            }
        }
        return null;
    }


    /**
     * Returns true if item in adapter position is header.
     * @param itemPosition position to query
     * @return {@code true} if item in adapter position is header, {@code false} otherwise.
     */
    public final boolean isHeader(int itemPosition) {

        // Positions outside 0..getItemCount()-1 are never headers; the adapter must also be an UltimateViewAdapter,
        // or the cast throws ClassCastException.
        if (itemPosition < 0 || itemPosition >= adapter.getItemCount()) {
            return false;
        } else {
            long headerId = ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter) adapter).getHeaderId
                    (itemPosition);
            // A negative headerId never starts a header.
            if (headerId < 0) {
                return false;
            } else {
                // Non-negative headerIds 5, 5, 7 at positions 0..2 make positions 0 and 2 headers.
                if ((itemPosition == 0)) {
                    return true;
                } else if (headerId
                        != ((com.marshalchen.ultimaterecyclerview.UltimateViewAdapter) adapter).getHeaderId(itemPosition - 1)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

}
