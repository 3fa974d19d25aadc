/*
 * Long-press handler that asks before deleting the stand photo. Only when the edit dialog has an
 * image does it show a confirmation in that dialog's child fragment manager, with
 * StandImageDeleteConfirm as the action.
 */
package app.ui.dialogs;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class DeletePhotoLongClickListener implements View.OnLongClickListener {

    public final StandEditDialog fragment;

    public DeletePhotoLongClickListener(final StandEditDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final String redColorName = StandEditDialog.redColorName;
        final StandEditDialog standEditDialog = this.fragment;
        if (standEditDialog.hasImage()) {
            final String extraArg1 = SimpleDialog.EXTRA_ARG_1;
            final String dialogTag = "com.application.hunting.dialogs.SimpleDialog:DeletePhoto";
            SimpleDialog.newWithXlMargin(standEditDialog.getString(R.string.dialog_delete_photo_title), standEditDialog.getString(R.string.dialog_delete_photo_message), new StandImageDeleteConfirm(standEditDialog)).show(standEditDialog.getChildFragmentManager(), dialogTag);
        }
        // The long click counts as consumed even when there is no image, so no regular click
        // follows it.
        return true;
    }
}
