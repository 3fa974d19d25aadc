/*
 * Backs a grid of images, one per Uri in items, each with a remove button. getView inflates a row
 * only when no recycled view is given, and caches its image view and button as tags keyed by their
 * own IDs so reuse skips the lookups. Each bind decodes the bitmap again and attaches a new
 * RemoveAttachmentListener tied to that position, which removes the entry and refreshes the grid.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.media.PhotoCaptureHelper;

import com.application.hunting.R;

import java.util.ArrayList;

public final class AttachmentGridAdapter extends BaseAdapter {

    public final LayoutInflater inflater;

    /**
     * Raw list; getView casts every entry to Uri, so only Uris may be added.
     */
    public final ArrayList items;

    public AttachmentGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);

        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final View row;
        if (view == null) {
            row = inflater.inflate(R.layout.syledor_attachment_grid_item, parent, false);

            row.setTag(R.id.attachment_image_view, row.findViewById(R.id.attachment_image_view));
            row.setTag(R.id.remove_added_attachment_button, row.findViewById(R.id.remove_added_attachment_button));
        } else {
            row = view;
        }

        ((ImageView) row.getTag(R.id.attachment_image_view))
                .setImageBitmap(PhotoCaptureHelper.decodeBitmap((Uri) items.get(position)));

        ((ImageButton) row.getTag(R.id.remove_added_attachment_button))
                .setOnClickListener(new RemoveAttachmentListener(this, position));

        return row;
    }

}
