/*
 * When a field on the report form gains focus, a pending input error flag is cleared first.
 * Otherwise, focusing the hunt type text field hides the spinner, because 4 is View.INVISIBLE, and
 * sets its selection to position -1.
 */
package app.velvodex.ui;

import android.view.View;

public final class ReportFocusListener implements View.OnFocusChangeListener {
    public final HuntingReportCreateFragment fragment;
    
    public ReportFocusListener(HuntingReportCreateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        HuntingReportCreateFragment it = this.fragment;
        // If the error flag was set, this focus only clears it and skips the hunt type handling.
        if (hasFocus && it.hasInputError) {
            it.hasInputError = false;
        } else if (hasFocus) {
            if (v == it.huntTypeEditText) {
                it.huntTypeSpinner.setSelection(-1);
                it.huntTypeSpinner.setVisibility(4);
            }
        }
        
    }
}
