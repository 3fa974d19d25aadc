/*
 * Callback that stops the users timer when a response arrives, then leaves all handling to
 * ConsumerErrorHandlingCallback, to which it passes its constructor arguments unchanged.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.background.LocationTimers;
import network.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.function.Consumer;
import java.util.function.Function;

public final class SyncStageKSubscriber extends ConsumerErrorHandlingCallback {
    public SyncStageKSubscriber(final ApiClient service, final ResponseCallback callback, final Consumer consumer, final Function operationAfterExecution) {
        super(service, callback, consumer, operationAfterExecution);
    }
    
    @Override
    public void onResponse(Call call, Response response) {
        // The timer is stopped first, so it stops even if the superclass handling throws.
        LocationTimers.usersTimer.stop();
        super.onResponse(call, response);
    }
}
