/*
 * Runs the same cancel steps as RevealStandDialogCallback: it removes the BigImageFragment under
 * the stand-dialog tag, re-shows the stand dialog if getDialog() is non-null, and resets
 * isBigImageShown so later code sees the image as closed.
 */
package app.ui.dialogs;

import android.app.Dialog;

import app.ui.handlers.AsyncCallback;

public final class ShowStandDialogCallback implements AsyncCallback {

    public final StandDialogFragment fragment;

    public ShowStandDialogCallback(final StandDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void cancel() {
        final StandDialogFragment standDialogFragment = this.fragment;
        com.google.android.gms.internal.measurement.FragmentUtils.removeByTag(standDialogFragment.requireActivity(), "com.application.hunting.ui.BigImageFragment:StandDialog");
        final Dialog x0 = standDialogFragment.getDialog();
        if (x0 != null) {
            x0.show();
        }
        standDialogFragment.isBigImageShown = false;
    }
}
