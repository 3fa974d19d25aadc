/*
 * Hides the soft keyboard from the stored view's window when run; flag 2 is
 * InputMethodManager.HIDE_NOT_ALWAYS.
 */
package com.application.hunting.utils;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardRunnable implements Runnable {
    public final View view;

    public HideKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.view.getWindowToken(), 2);
    }
}
