package app.velvodex.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;


import events.OpenProfileEvent;
import app.velvodex.ui.CommentAddCallback;
import app.login.NetworkLoginManager;
import app.media.AvatarCache;
import app.presenter.BasePresenter;
import app.ui.util.AppUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import reportitems.ReportItemsAdapter;
import com.application.hunting.network.retrofit2.ApiClient;

import java.util.HashMap;

/**
 * Handle the view for the comment input text element etc.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView photoView;
    public EditText commentInput;
    public Button commentButton;
    public long reportId;
    public CommentHandler presenter;
    public AvatarCache photoState;
    /**
     * Raw map from report id to draft text, written by CommentTextWatcher.
     */
    public HashMap commentDrafts;

    /**
     * Handles onClick events.
     *
     * @param v the entity which caused the event.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Clicks on any view other than the comment button or the profile image are ignored.
        if (id != R.id.comment_button) {
            if (id == R.id.profile_image) {
                EasyhuntApp.eventBus.post(new OpenProfileEvent());
            }
        } else {
            if (commentInput != null) {
                AppUtils.hideKeyboard(commentInput.getContext(), this.commentInput);
            }
            // The text is read at click time. Empty text is not rejected here; the button's
            // enabled state handles that.
            String comment = this.commentInput.getText().toString();
            // Send the comment.
            if (this.presenter != null) {
                long reportId = this.reportId;
                // presenter.host must be the list's ReportItemsAdapter, and its presenter must be non-null.
                BasePresenter basePresenter = ((ReportItemsAdapter) this.presenter.host).presenter;
                basePresenter.showProgress();
                CommentAddCallback callback = new CommentAddCallback(basePresenter);
                ((ApiClient) basePresenter.networkHelper).postComment(comment, reportId, callback);
            }
        }
    }

    /**
     * Update submit button state.
     */
    public final void updateSubmitState() {
        // The online state is read only when this runs.
        this.commentButton.setEnabled(this.commentInput.length() > 0 &&
                NetworkLoginManager.getInstance().isOnline());
        // A report id of 0 hides the button entirely.
        this.commentButton.setVisibility(this.reportId == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates an instance of CommentViewHolder.
     *
     * @param itemView the layout of this ViewHolder class.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);
    }
}
