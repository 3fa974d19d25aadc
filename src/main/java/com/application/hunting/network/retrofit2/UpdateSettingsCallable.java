/*
 * Defers sending an SMS message. call() hands the SmsMessageRequest given at construction to
 * sendSmsMessage and returns the result as is.
 */
package com.application.hunting.network.retrofit2;

import app.sms.SmsMessageRequest;

import java.util.concurrent.Callable;

public final class UpdateSettingsCallable implements Callable {

    public final ApiClient repository;
    public final SmsMessageRequest settings;

    public UpdateSettingsCallable(final ApiClient repository1, final SmsMessageRequest settings1) {
        repository = repository1;
        this.settings = settings1;
    }

    @Override
    public final Object call() {
        return repository.api.sendSmsMessage(settings);
    }
}
