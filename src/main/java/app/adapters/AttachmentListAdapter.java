/*
 * Lists the attachment names of one conversation message in a RecyclerView, one row per String in
 * items. The creator sets adapterRef, conversationId and editable before the first holder is made.
 * onCreateViewHolder copies the first two into each AttachmentViewHolder, which handles taps on
 * both the name and the remove button.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.map.events.LayoutUtils;

import com.application.hunting.R;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AttachmentListAdapter extends RecyclerView.Adapter {

    public WeakReference adapterRef;
    public Long conversationId;
    /**
     * Unboxed in onCreateViewHolder, so it must be set to a non-null value before any row is
     * created.
     */
    public Boolean editable;

    public List items = null;

    @Override
    public final AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutUtils.inflateLayout(parent, R.layout.syledor_attachment_item, parent, false);
        AttachmentViewHolder attachmentViewHolder = new AttachmentViewHolder(view);
        attachmentViewHolder.adapterRef = adapterRef;
        attachmentViewHolder.conversationId = conversationId;

        attachmentViewHolder.removeButton =
                (ImageButton) view.findViewById(R.id.remove_attachment_button);

        attachmentViewHolder.textView =
                (TextView) view.findViewById(R.id.attachment_text_view);

        // Read-only lists hide the remove button and disable it, but it still gets the click
        // listener below.
        if (!editable) {
            attachmentViewHolder.removeButton.setVisibility(View.INVISIBLE);
            attachmentViewHolder.removeButton.setEnabled(false);
        }

        attachmentViewHolder.removeButton.setOnClickListener(attachmentViewHolder);
        attachmentViewHolder.textView.setOnClickListener(attachmentViewHolder);

        return attachmentViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) viewHolder;
        String name = (String) items.get(i);
        attachmentViewHolder.textView.setText(name);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items != null ? items.size() : 0;
    }
}
