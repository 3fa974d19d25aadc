/*
 * Sends the HunterProfile.Email given at construction to ApiService.updateEmail when call() runs
 * and returns that result. Constructing the object alone makes no request.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.ui.HunterProfile;

import java.util.concurrent.Callable;

public final class UpdateCallable implements Callable {
    public final ApiClient dataManager;
    public final HunterProfile.Email email;

    public UpdateCallable(ApiClient dataManager, HunterProfile.Email email) {
        this.dataManager = dataManager;
        this.email = email;
    }

    @Override
    public final Object call() {
        ApiService huntingApi;
        huntingApi = this.dataManager.api;
        return huntingApi.updateEmail(this.email);
    }
}
