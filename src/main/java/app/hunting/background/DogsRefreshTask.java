/*
 * Timer task that, when online, enqueues one request on the shared sync client. The request is a
 * DispatchCallable built with argument 0. A SyncStageJSubscriber passes its result to a
 * DaoSaveConsumer, and failures go to an ErrorHandlerConsumer(0).
 */
package app.hunting.background;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.DaoSaveConsumer;
import com.application.hunting.network.retrofit2.DispatchCallable;
import com.application.hunting.network.retrofit2.ErrorHandlerConsumer;
import com.application.hunting.network.retrofit2.SyncStageJSubscriber;

import app.login.NetworkLoginManager;

public final class DogsRefreshTask implements Runnable {

    @Override
    public void run() {
        if (NetworkLoginManager.getInstance().isOnline()) {
            ApiClient client = EasyhuntApp.syncManager;
            ApiCallback callback = new SyncStageJSubscriber(client, null, new DaoSaveConsumer(), null);
            // The error consumer is set after the callback is built but before enqueueCall, so it
            // is in place for any failure.
            callback.errorConsumer = new ErrorHandlerConsumer(0);
            RequestUtilsKt.enqueueCall(new DispatchCallable(client, 0), callback, null);
        }
    }
}
