/*
 * Records a failed request for the session user: it clears the position-sent flag for the
 * session's id in HuntingDb, then counts the failure on the ApiClient.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;
import app.errors2.RetryExhaustedEvent;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.LoginSession;

import java.util.function.Consumer;

public final class ErrorRetryConsumer implements Consumer {
    public final LoginSession login;
    public final ApiClient repository;

    public ErrorRetryConsumer(ApiClient repository, LoginSession login) {

        this.repository = repository;
        this.login = login;
    }

    @Override
    public final void accept(Object throwableWEH) {

        EHAPIError error = (EHAPIError)throwableWEH;

        ApiClient client = this.repository;

        error.toString();

        Long positionId = this.login.getId();
        // This runs before counting, so the flag is cleared on every failure, including the sixth.
        HuntingDb.setUserPositionSent(positionId, Boolean.FALSE);

        // On the sixth failure, notify listeners and start counting again
        int count = client.requestCount + 1;
        // requestCount lives on the ApiClient, so every consumer built with the same client adds
        // to one count; e.g. from 5 the next failure gives 6, posts the event and resets to 0, and
        // the failure after that gives 1.
        client.requestCount = count;
        if (count == 6) {
            RetryExhaustedEvent event = new RetryExhaustedEvent();
            EasyhuntApp.eventBus.post(event);
            client.requestCount = 0;
        }

    }
}
