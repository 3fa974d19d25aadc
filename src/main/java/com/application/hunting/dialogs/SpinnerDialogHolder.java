/*
 * Holds a single EHSpinnerWithSearchingDialog reference, fixed once in the constructor.
 */
package com.application.hunting.dialogs;

public final class SpinnerDialogHolder {
    public final EHSpinnerWithSearchingDialog spinnerDialog;

    public SpinnerDialogHolder(EHSpinnerWithSearchingDialog spinnerDialog) {
        this.spinnerDialog = spinnerDialog;
    }
}
