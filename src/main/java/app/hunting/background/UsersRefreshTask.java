/*
 * Timer task that, while online, enqueues a CurrentVersionCall on the shared sync client, with a
 * SyncStageKSubscriber as the callback. Each run sends at most one request and keeps no state
 * between runs.
 */
package app.hunting.background;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.CurrentVersionCall;
import com.application.hunting.network.retrofit2.ErrorLogoutConsumer;
import com.application.hunting.network.retrofit2.SyncStageKSubscriber;
import com.application.hunting.network.retrofit2.ListResultHandler;

import app.login.NetworkLoginManager;

public final class UsersRefreshTask implements Runnable {

    @Override
    public void run() {
        // Offline runs send nothing. Results go to ListResultHandler and failures to
        // ErrorLogoutConsumer, both through the shared sync client.
        if (NetworkLoginManager.getInstance().isOnline()) {
            ApiClient client = EasyhuntApp.syncManager;
            ApiCallback callback = new SyncStageKSubscriber(client, null, new ListResultHandler(), null);
            // The error consumer is attached before enqueueCall, so it is set before the request
            // can fail.
            callback.errorConsumer = new ErrorLogoutConsumer();
            RequestUtilsKt.enqueueCall(new CurrentVersionCall(client), callback, null);
        }
    }
}
