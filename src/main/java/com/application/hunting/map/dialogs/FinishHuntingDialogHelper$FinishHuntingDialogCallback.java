/*
 * Links the finish-hunting confirmation dialog to its positive callback and supplies the tag the
 * dialog is found by. It also stores the never-show-again checkbox state under the preference key
 * that FinishHuntingDialogHelper reads as the checkbox's initial value.
 */
package com.application.hunting.map.dialogs;

import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.AppPreferences;

class FinishHuntingDialogHelper$FinishHuntingDialogCallback extends SimpleCheckboxDialog.CheckboxDialogCallbacksStub {

    public FinishHuntingDialogHelper$FinishHuntingDialogCallback(SimpleDialog.PositiveCallback positiveCallback) {
        super(positiveCallback);
    }

    @Override
    public String getDialogTag() {
        return "FINISH_HUNTING_DIALOG_TAG";
    }

    @Override
    public void onSaveNeverShowAgainState(boolean state) {
        AppPreferences.setBooleanPref("finishHuntingDialogNeverShowAgainPref", state);
    }
}
