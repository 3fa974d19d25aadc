/*
 * Links the start-hunting dialog to its positive callback and supplies the tag the dialog is found
 * by. It stores the never-show-again checkbox state under the preference key that
 * StartHuntingDialogHelper reads when it builds the dialog.
 */
package com.application.hunting.map.dialogs;

import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.AppPreferences;

class StartHuntingDialogHelper$StartHuntingDialogCallback extends SimpleCheckboxDialog.CheckboxDialogCallbacksStub {

    public StartHuntingDialogHelper$StartHuntingDialogCallback(SimpleDialog.PositiveCallback positiveCallback) {
        super(positiveCallback);
    }

    @Override
    public String getDialogTag() {
        return "START_HUNTING_DIALOG_TAG";
    }

    @Override
    public void onSaveNeverShowAgainState(boolean state) {
        AppPreferences.setBooleanPref("startHuntingDialogNeverShowAgainPref", state);
    }
}
