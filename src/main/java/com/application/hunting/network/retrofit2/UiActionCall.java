/*
 * Deferred call that sends the stored HunterProfile to the API's user update endpoint; each time
 * call() runs, it sends the profile captured at construction unchanged.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.ui.HunterProfile;

import java.util.concurrent.Callable;

public final class UiActionCall implements Callable<Object> {
    public final ApiClient service;
    public final HunterProfile uiState;
    
    public UiActionCall(final ApiClient service, final HunterProfile uiState) {
        this.service = service;
        this.uiState = uiState;
    }
    
    public Object call() {
        return service.api.updateUser(uiState);
    }
}
