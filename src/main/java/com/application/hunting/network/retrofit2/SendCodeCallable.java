/*
 * Deferred guest sign-up: call() sends the guest code and the user's details captured at
 * construction to the API, each time it runs.
 */
package com.application.hunting.network.retrofit2;

import app.user.UserInfo;

import java.util.concurrent.Callable;

public final class SendCodeCallable implements Callable {
    public final ApiClient dataManager;

    public final String guestCode;

    public final UserInfo userInfo;

    public SendCodeCallable(ApiClient dataManager, String guestCode, UserInfo userInfo) {
        this.dataManager = dataManager;
        this.guestCode = guestCode;
        this.userInfo = userInfo;
    }

    @Override
    public final Object call() {
        return this.dataManager.api.signupTempGuest(this.guestCode, this.userInfo);
    }
}
