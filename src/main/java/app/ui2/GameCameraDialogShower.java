/*
 * AsyncCallback whose cancel undoes a GameCameraDialogFragment's big-image state. It removes the
 * fragment tagged BIG_IMAGE_FRAGMENT_TAG, shows the dialog again if one exists, and clears
 * bigImageShown.
 */
package app.ui2;

import android.app.Dialog;

import com.google.android.gms.internal.measurement.FragmentUtils;

import app.ui.handlers.AsyncCallback;

public final class GameCameraDialogShower implements AsyncCallback {
    public final GameCameraDialogFragment fragment;

    public GameCameraDialogShower(GameCameraDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void cancel() {
        GameCameraDialogFragment gameCameraDialogFragment = this.fragment;
        FragmentUtils.removeByTag(gameCameraDialogFragment.requireActivity(), GameCameraDialogFragment.BIG_IMAGE_FRAGMENT_TAG);
        Dialog dialog = gameCameraDialogFragment.getDialog();
        if (dialog != null) {
            dialog.show();
        }
        // Cleared so that onResume stops hiding the dialog and the saved instance state no longer
        // records a big image.
        gameCameraDialogFragment.bigImageShown = false;
    }
}
