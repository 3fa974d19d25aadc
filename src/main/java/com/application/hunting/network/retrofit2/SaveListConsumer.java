/*
 * Saves a received list through ReplaceAnimalsTask in one transaction, then starts a follow-up
 * request from SnapshotCallable with error dispatch enabled. The second request is enqueued only
 * after the local replace has finished.
 */
package com.application.hunting.network.retrofit2;

import network.ResponseCallback;
import app.database.HuntingDb;
import app.database.ReplaceAnimalsTask;
import com.application.hunting.dao.DaoSession;

import java.util.List;
import java.util.function.Consumer;

public final class SaveListConsumer implements Consumer {
    public final ApiClient client;
    public final ResponseCallback callback;

    public SaveListConsumer(ApiClient client, ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void accept(Object huntingYears) {

        List years = (List) huntingYears;
        ApiClient client = this.client;

        DaoSession session = HuntingDb.openWritableSession();
        ReplaceAnimalsTask replaceAnimalsTask = new ReplaceAnimalsTask(session, years);
        // runInTx runs on this thread and returns once the transaction ends, so the enqueue below
        // cannot overlap the write.
        session.runInTx(replaceAnimalsTask);

        final ListAndResultCompletableMapper listAndResultCompletableMapper = new ListAndResultCompletableMapper();
        final ErrorHandlingCallback errorHandlingCallback =
                new ErrorHandlingCallback(client, callback, listAndResultCompletableMapper, new NullListFunction());
        // Enabled before enqueueing, so a failure of the follow-up request reaches an
        // ErrorDispatchConsumer; the constructor leaves the listener disabled.
        errorHandlingCallback.setErrorListenerEnabled(true);
        RequestUtilsKt.enqueueCall(new SnapshotCallable(client), errorHandlingCallback, callback);
    }
}
