package com.application.hunting.activities;

import kotlin.jvm.functions.Function1;
import login.LoginStatus;
import io.reactivex.functions.Consumer;
import app.network.callbacks.CompletionCallback;

/**
 * Serves as two callbacks at once; target must be an EHCommonActivity for accept and a
 * Function1 for onSuccess, or the cast throws.
 */
public final class ActivityResultHandler implements Consumer, CompletionCallback {
    public final Object target;

    public ActivityResultHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object p0) {
        // The hunting mode view gets the inverse of notActive.
        LoginStatus status = (LoginStatus) p0;
        ((EHCommonActivity) target).updateHuntingModeView(!status.notActive);
    }

    @Override
    public void onSuccess(Object entry) {
        ((Function1) target).invoke(entry);
    }
}
