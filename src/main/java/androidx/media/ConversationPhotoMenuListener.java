package androidx.media;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.media.PhotoCaptureHelper;

import com.application.hunting.R;
import com.application.hunting.syledor.SyledorCreateFragment;

/**
 * Photo menu of the conversation composer (attachments): take a new photo or pick one from the gallery; the result comes
 * back to the fragment's onActivityResult.
 */
public final class ConversationPhotoMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SyledorCreateFragment fragment;
    /** Variant chosen by the caller; 1 is the attachment menu. */
    public final int type;

    public ConversationPhotoMenuListener(SyledorCreateFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    /** Cancel is consumed without any action; other ids are passed on. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_take_photo:
                fragment.mediaPicker.startCapture(fragment);
                return true;
            case R.id.action_choose_from_gallery:
                PhotoCaptureHelper.startPickImage(fragment);
                return true;
            case R.id.action_cancel:
                return true;
            default:
                return false;
        }
    }
}
