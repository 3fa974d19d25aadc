/*
 * On a positive answer it clears the pending new photo URI, sets the delete-photo flag and reloads
 * the preview. SymbolSaveClickListener later sends that flag as imageChanged.
 */
package app.ui.dialogs;

public final class PhotoDeleteConfirm extends DialogAnswerAdapter {
    public final SymbolDialogFragment fragment;

    public PhotoDeleteConfirm(SymbolDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveAnswer(final androidx.appcompat.app.AlertDialog dialog) {
        fragment.getArguments().putParcelable("SYMBOL_NEW_PHOTO_URI_ARG", null);
        fragment.getArguments().putBoolean("SYMBOL_DELETE_PHOTO_ARG", true);
        fragment.loadPhotoPreview();
    }
}
