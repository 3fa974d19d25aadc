package androidx.room.driver;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.media.PhotoCaptureHelper;

import com.application.hunting.R;
import app.ui.dialogs.SymbolDialogFragment;

/**
 * Photo menu of the symbol dialog: take a new photo or pick one from the gallery; the result comes
 * back to the fragment's onActivityResult.
 */
public final class SymbolPhotoMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SymbolDialogFragment fragment;

    public SymbolPhotoMenuListener(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    /** Cancel is consumed without any action; other ids are passed on. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_take_photo:
                fragment.photoPicker.startCapture(fragment);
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
