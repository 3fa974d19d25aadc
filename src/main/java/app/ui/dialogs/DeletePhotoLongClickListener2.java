/*
 * Handles a long press on a symbol's photo. In edit mode it offers a delete confirmation through
 * SimpleDialog, and PhotoDeleteConfirm handles the answer.
 */
package app.ui.dialogs;

import android.text.TextUtils;
import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

/**
 * Long click listener on the photo which asks the user
 * whether the photo should be deleted
 */
public final class DeletePhotoLongClickListener2 implements View.OnLongClickListener {

    private final SymbolDialogFragment fragment;

    public DeletePhotoLongClickListener2(final SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (fragment.isEditMode()) {
            // Asks only when a photo exists, either as a saved filename or as a newly picked URI,
            // and it is not already marked for deletion in the arguments.
            if ((!TextUtils.isEmpty(fragment.getArguments().getString("SYMBOL_PHOTO_FILENAME_ARG")) || fragment.getArguments().getParcelable("SYMBOL_NEW_PHOTO_URI_ARG") != null) &&
                    !fragment.getArguments().getBoolean("SYMBOL_DELETE_PHOTO_ARG")) {
                final String photoDeleteDialogTag = SimpleDialog.class.getName() + ":DeletePhoto";
                SimpleDialog.newWithXlMargin(
                        fragment.getString(R.string.dialog_delete_photo_title),
                        fragment.getString(R.string.dialog_delete_photo_message),
                        new PhotoDeleteConfirm(fragment)).show(fragment.getChildFragmentManager(), photoDeleteDialogTag);
            }
        }
        // Returns true in every case so the long press is consumed.
        return true;
    }
}
