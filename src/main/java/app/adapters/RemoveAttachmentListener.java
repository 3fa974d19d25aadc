/*
 * Removes the grid entry at the position captured when its row was bound, then tells the grid
 * adapter to redraw every row.
 */
package app.adapters;

import android.view.View;

public final class RemoveAttachmentListener implements View.OnClickListener {

    public final AttachmentGridAdapter adapter;
    public final int position;

    public RemoveAttachmentListener(AttachmentGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
