/*
 * Chooses between two API requests by the variant given at construction, sending the chosen
 * request each time call() runs.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final int variant;

    public final ApiClient dataManager;

    public DispatchCallable(ApiClient dataManager, int variant) {
        this.variant = variant;
        this.dataManager = dataManager;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return this.dataManager.api.getDogs();
            // Any variant other than 0 lands here and sends an image delete with an empty JSON
            // body.
            default:
                this.dataManager.getClass();
                JsonObject body = new JsonObject();
                return this.dataManager.api.deleteUserImage(body);
        }
    }
}
