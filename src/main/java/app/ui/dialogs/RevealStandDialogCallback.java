/*
 * Cancel callback for the big stand image. It removes the BigImageFragment by the tag
 * OpenBigImageClickListener used, shows the hidden stand dialog again if getDialog() still returns
 * one, and clears isBigImageShown.
 */
package app.ui.dialogs;

import android.app.Dialog;

import app.ui.handlers.AsyncCallback;

public final class RevealStandDialogCallback implements AsyncCallback {

    public final StandDialogFragment fragment;

    public RevealStandDialogCallback(final StandDialogFragment fragment) {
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
