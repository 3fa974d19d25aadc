package sticky;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides RecyclerView adapter with sticky headers;
 *
 */
public interface StickyHeaderAdapter {

    /**
     * Return new ViewHolder associated with header.
     * @param parent RecyclerView parent
     * @return new header holder
     */
    RecyclerView.ViewHolder createHeaderHolder(RecyclerView parent);

    /**
     * Bind information to header ViewHolder.
     * @param holder header view holder
     * @param position position to bind information
     */
    void bindHeaderHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Get count of items in adapter
     * @return count of items.
     */
    int getItemCount();
}
