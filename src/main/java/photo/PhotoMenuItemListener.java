package photo;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;

import app.media.PhotoCaptureHelper;
import app.quaterel.EditOwnDogFragment;

/**
 * Photo menu of the own-dog form: take a new photo or pick one from the gallery; the result comes
 * back to the fragment's onActivityResult.
 */
public final class PhotoMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final EditOwnDogFragment fragment;

    public PhotoMenuItemListener(EditOwnDogFragment fragment) {
        this.fragment = fragment;
    }

    /** Cancel is consumed without any action; other ids are passed on. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_take_photo:
                fragment.imagePicker.startCapture(fragment);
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
