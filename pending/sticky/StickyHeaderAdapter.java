package sticky;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t1_2;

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
    t1_2 createHeaderHolder(RecyclerView parent);

    /**
     * Bind information to header ViewHolder.
     * @param holder header view holder
     * @param position position to bind information
     */
    void bindHeaderHolder(t1_2 holder, int position);

    /**
     * Get count of items in adapter
     * @return count of items.
     */
    int getItemCount();
}
