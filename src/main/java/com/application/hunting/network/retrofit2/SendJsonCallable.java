/*
 * Defers one of two follower requests for the id given at construction. The mode picks the
 * request: blockFollower for 0 and allowFollower for any other value.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class SendJsonCallable implements Callable {

    public final int mode;
    public final ApiClient repository;
    public final long id;

    public SendJsonCallable(final ApiClient repository1, final long id1, final int mode1) {
        mode = mode1;
        repository = repository1;
        id = id1;
    }

    @Override
    public final Object call() {
        // mode 0 uses the first endpoint, any other mode the second one
        switch (mode) {
            case 0: {
                final ApiClient dataManager = repository;
                // Null check on the client before the request is built.
                dataManager.getClass();
                // Each call builds a new empty JSON object as the body, so no body is shared
                // between calls and the id carries the target.
                JsonObject body = new JsonObject();
                return dataManager.api.blockFollower(id, body);
            }
            default: {
                final ApiClient dataManager = repository;
                dataManager.getClass();
                JsonObject body = new JsonObject();
                return dataManager.api.allowFollower(id, body);
            }
        }
    }
}
