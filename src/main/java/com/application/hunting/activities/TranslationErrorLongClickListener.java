/*
 * On a long click on the login screen, shows a dialog describing the last error kept as a sticky
 * ErrorHolder on the event bus, with its kind and cause.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.error.EHAPIError;

import app.network.errors.ErrorHolder;

public final class TranslationErrorLongClickListener implements View.OnLongClickListener {
    public final LoginActivity activity;

    public TranslationErrorLongClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        String tag = "com.application.hunting.dialogs.SimpleDialog".concat("TranslationError");
        ErrorHolder errorHolder = (ErrorHolder) EasyhuntApp.eventBus.getStickyEvent(ErrorHolder.class);
        String message = null;
        EHAPIError error;
        if (errorHolder != null) {
            error = errorHolder.error;
        } else {
            error = null;
        }
        // Without a sticky holder, or with a holder whose error is null, the dialog is built with
        // a null message.
        SimpleDialog simpleDialog = SimpleDialog.newWithButtons("Translation Error",
                error != null ? String.format("Kind: %s\n\nMessage: %s", error.getErrorType(), error.getCause()) : message,
                activity.getString(android.R.string.ok), "", -1, null);
        simpleDialog.show(activity.getSupportFragmentManager(), tag);
        // Returning true consumes the long click, so no normal click follows it.
        return true;
    }
}
