/*
 * Deferred request for the guest code list; call() sends it anew through the stored API client
 * each time it runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadAllCallable3 implements Callable {
    public final ApiClient dataManager;

    public LoadAllCallable3(ApiClient dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        // Takes no parameters; only the ApiClient is needed.
        return this.dataManager.api.getGuestCodes();
    }
}
