package app.ui.dialogs;

import com.application.hunting.R;

/**
 * Confirmation dialog answer used when the user requests deletion of the current stand image.
 * Upon positive answer it clears the new image URI argument, sets the delete-image argument
 * to true and refreshes the preview so the UI reflects the removal.
 *
 * The delete flag is sent along when the edit dialog is confirmed.
 */
public final class StandImageDeleteConfirm extends DialogAnswerAdapter {
    public final StandEditDialog fragment;

    public StandImageDeleteConfirm(StandEditDialog dialog) {
        fragment = dialog;
    }

    @Override
    public final void onPositiveAnswer(final androidx.appcompat.app.AlertDialog dialog) {
        final String redColorName = StandEditDialog.redColorName;
        final StandEditDialog fragment = this.fragment;
        // The keys are resource strings, so they match the keys StandConfirmClickListener reads
        // through the same resources.
        fragment.getArguments().putParcelable(
                fragment.appContext
                        .getString(R.string.stand_arguments_new_image_uri),
                null
        );
        fragment.getArguments().putBoolean(
                fragment.appContext
                        .getString(R.string.stand_arguments_delete_image),
                true);
        // The preview refresh comes last, after both arguments reflect the deletion.
        fragment.refreshImagePreview();
    }
}
