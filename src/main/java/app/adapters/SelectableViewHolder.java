/*
 * Handles taps on a selectable row by flipping its checkbox and keeping the presenter's loadTeams
 * list of selected ids in step. A checked row adds its conversationId, and an unchecked row
 * removes the first equal entry.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.syledor.conversation.ConversationSearchPresenter;
import app.syledor.conversation.UserListHolder;

public final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public WeakReference adapterRef;

    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    public CheckBox checkBox;
    public long conversationId;

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {
        // A tap on the checkbox has already toggled it, so only taps elsewhere on the row flip it
        // here.
        if (v.getId() != checkBox.getId()) {
            checkBox.setChecked(!checkBox.isChecked());
        }

        UserListHolder holder = (UserListHolder) adapterRef.get();
        boolean checked = checkBox.isChecked();
        long id = conversationId;
        ConversationSearchPresenter presenter = holder.fragment.searchRequest;
        ArrayList selectedIds = presenter.loadTeams;
        if (!checked) {
            // Compares by long value because the list holds boxed Long ids; at most one entry is
            // removed per tap.
            for (int i = 0; i < selectedIds.size(); i++) {
                if (((Long) selectedIds.get(i)).longValue() == id) {
                    selectedIds.remove(i);
                    return;
                }
            }
            return;
        }
        selectedIds.add(Long.valueOf(id));
    }

}
