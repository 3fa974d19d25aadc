package com.application.hunting.network.retrofit2;

import app.hunting.background.LocationTimers;
import network.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.function.Consumer;
import java.util.function.Function;

public final class SyncStageISubscriber extends ConsumerErrorHandlingCallback {
    public SyncStageISubscriber(final ApiClient service, final ResponseCallback callback, final Consumer consumer, final Function operationAfterExecution) {
        super(service, callback, consumer, operationAfterExecution);
    }
    
    @Override
    public void onResponse(Call call, Response response) {
        // Stops the brilaRio timer before the superclass handles the response, so it is stopped
        // even if that handling throws.
        LocationTimers.brilaRioTimer.stop();
        super.onResponse(call, response);
    }
}
