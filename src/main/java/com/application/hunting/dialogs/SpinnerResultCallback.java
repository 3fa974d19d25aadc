/*
 * Callback that receives an entity together with an EHSpinnerWithSearchingDialog spinner type.
 */
package com.application.hunting.dialogs;

public interface SpinnerResultCallback {

    public void onSpinnerResult(Object entity, EHSpinnerWithSearchingDialog.SpinnerType spinnerType);

}
