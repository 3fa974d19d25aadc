/*
 * Holds the views of one row of a selection list and turns a click on the row into a call on the
 * owning adapter's listener. A click reports a new selection, or a reselection when the row is
 * already the selected one; without a listener it does nothing.
 */
package app.map.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;

public final class SelectionRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final SelectionListAdapter owner;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView checkView;
    public final View delimiterView;
    public SelectionRow row;

    public SelectionRowViewHolder(SelectionListAdapter owner, View view) {
        super(view);
        this.owner = owner;
        
        this.iconView = view.findViewById(R.id.icon_image_view);
        this.titleView = view.findViewById(R.id.title_text_view);
        this.checkView = view.findViewById(R.id.check_mark_image_view);
        this.delimiterView = view.findViewById(R.id.delimiter_view);
        
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        SelectionRow row = this.row;
        // indexOf matches by equals and gives -1 for a row not in rows, which is then reported as
        // onItemSelected(-1) unless selectedPosition is also -1.
        int position = owner.rows.indexOf(row);
        SelectionListener listener = owner.listener;
        if (listener != null)
        {
            int selectedPos = owner.selectedPosition;
            // With selectedPosition 2, the row at index 2 calls onItemReselected(2) and the row at
            // index 3 calls onItemSelected(3).
            if (position != selectedPos)
                listener.onItemSelected(position);
            else
                listener.onItemReselected(position);
        }
    }
}
