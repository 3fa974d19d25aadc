/*
 * On a positive dialog answer, opens the system location source settings screen from the dialog's
 * own context.
 */
package com.application.hunting.utils;

import android.content.Intent;

import app.ui.dialogs.DialogAnswerAdapter;

public final class LocationSettingsDialogListener extends DialogAnswerAdapter {
    @Override
    public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
        Intent intent = new Intent("android.settings." + "LOCATION_SOURCE_SETTINGS");
        dialog.getContext().startActivity(intent);
    }
}
