/*
 * Handles taps on one attachment row. The remove button opens the owning info fragment's delete
 * dialog, and the name opens the file from the image server in an external viewer. Both paths
 * reach the fragment through the weak adapterRef that AttachmentListAdapter sets.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Pair;
import app.syledor.conversation.SyledorInfoHolder;
import app.presenter.BasePresenter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.syledor.SyledorInfoFragment;

import java.lang.ref.WeakReference;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public WeakReference adapterRef;
    public Long conversationId;

    public ImageButton removeButton;
    public TextView textView;

    public AttachmentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        // adapterRef must still hold an SyledorInfoHolder; the attachment name is taken from the
        // displayed text, not the item list.
        SyledorInfoHolder infoHolder = (SyledorInfoHolder) adapterRef.get();
        if (view.getId() == removeButton.getId()) {
            String name = textView.getText().toString();
            SyledorInfoFragment fragment = infoHolder.infoFragment;

            // Passes code 1 and the pair of conversation id and displayed name as the dialog's
            // arguments, along with the localized title and message.
            fragment.showDeleteDialog(
                    fragment.getString(R.string.delete),
                    fragment.getString(R.string.delete_easyhunt_attachment),
                    1,
                    new Pair(conversationId, name));
        } else if (view.getId() == textView.getId()) {
            String name = textView.getText().toString();
            BasePresenter presenter = infoHolder.infoFragment.presenter;
            // Uri.encode escapes the name as one path segment; for conversation 42 and the name
            // "my photo.jpg" the URL ends in "/conversation/42/my%20photo.jpg".
            String url = EasyhuntApp.appContext.getString(R.string.images_server_url)
                    + "/conversation/" + conversationId + "/" + Uri.encode(name);
            Fragment fragment = (SyledorInfoFragment) presenter.view;
            // ACTION_VIEW lets the system choose an app that can open the URL.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }

}
