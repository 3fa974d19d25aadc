/*
 * Handles the answers of a checkbox dialog about background data. Either answer stores the
 * checkbox state under backgroundDataNeverShowAgainPref. The positive answer also opens the system
 * screen that lets this app ignore background data restrictions.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.ui.dialogs.DialogAnswerAdapter;

import com.application.hunting.AppPreferences;
import com.application.hunting.PreferenceWriter;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

public final class BackgroundDataDialogListener extends DialogAnswerAdapter {

    public final Context context;
    public final SimpleCheckboxDialog dialog;

    public BackgroundDataDialogListener(Context context, SimpleCheckboxDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeAnswer(androidx.appcompat.app.AlertDialog alertDialog) {
        PreferenceWriter.putBoolean2(AppPreferences.prefs, "backgroundDataNeverShowAgainPref", dialog.isChecked());
    }

    @Override
    public void onPositiveAnswer(androidx.appcompat.app.AlertDialog alertDialog) {
        PreferenceWriter.putBoolean2(AppPreferences.prefs, "backgroundDataNeverShowAgainPref", dialog.isChecked());
        // The settings screen is aimed at this app through a URI made of "package:" followed by
        // this app's package name.
        String backgroundDataUriString = "package:" + context.getPackageName();
        Intent backgroundDataIntent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        Uri uri = Uri.parse(backgroundDataUriString);
        backgroundDataIntent.setData(uri);
        // The activity is started from the dialog's own context, so the stored context only
        // supplies the package name.
        alertDialog.getContext().startActivity(backgroundDataIntent);
    }
}
