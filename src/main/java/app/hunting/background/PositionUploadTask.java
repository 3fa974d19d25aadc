/*
 * Decides whether periodic position sending should run for the logged-in user and acts on that
 * decision. With a non-empty username, it checks the local cache when sending is scheduled, or the
 * manager's sent and uploading flags otherwise. When sending is wanted and the manager is
 * inactive, it resets every flag and schedules sending with no delay. Otherwise it enqueues a
 * CreateEmptyCallable request whose result goes to ShowServiceNotificationConsumer.
 */
package app.hunting.background;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.CreateEmptyCallable;
import com.application.hunting.network.retrofit2.ErrorConsumer;
import com.application.hunting.network.retrofit2.ShowServiceNotificationConsumer;

import app.database.CacheExistsCheck;
import app.database.HuntingDb;
import app.map.location.PositionSyncManager;
import app.text.CharSequenceUtils;

public final class PositionUploadTask implements Runnable {

    @Override
    public void run() {
        PositionSyncManager manager = PositionSyncManager.getInstance();

        UserInfo loggedUser = AppPreferences.getLoggedUser();
        String username = loggedUser != null ? loggedUser.getUsername() : null;
        // True only for a non-empty username. With no logged user, both booleans stay false and
        // the else branch below sends the request.
        boolean isEmpty = CharSequenceUtils.isNotEmpty(username);
        boolean shouldEnsureServiceIsRunning = isEmpty;
        if (isEmpty) {
            if (manager.scheduled.get()) {
                try {
                    // The cache check runs inside a database transaction, and its boolean result
                    // becomes the decision.
                    shouldEnsureServiceIsRunning = HuntingDb.openSession()
                            .callInTx(new CacheExistsCheck(username));
                } catch (Exception ignored) {
                    // A failed lookup counts as yes, so errors lean toward keeping sending alive.
                    shouldEnsureServiceIsRunning = true;
                }
            } else {
                // When not scheduled, sending is wanted if hasSentPositions is set (also set by
                // PositionUploadErrorCallback on an upload error) or an upload is in progress.
                shouldEnsureServiceIsRunning = manager.hasSentPositions.get()
                        || manager.uploading.get();
            }
        }
        if (shouldEnsureServiceIsRunning) {
            PositionSyncManager syncManager = PositionSyncManager.getInstance();
            // A restart is skipped while the manager is active, so repeated runs do not reset a
            // live schedule.
            if (AppPreferences.isLoggedIn() && !syncManager.active.get()) {
                // The old timer is disposed before the flags are reset, so no earlier timer runs
                // beside the new one started by schedulePeriodicSend(0L).
                syncManager.disposeTimer();
                syncManager.active.set(true);
                syncManager.paused.set(false);
                syncManager.scheduled.set(true);
                syncManager.hasSentPositions.set(false);
                syncManager.uploading.set(false);
                syncManager.schedulePeriodicSend(0L);
            }
        } else {
            ApiClient client = EasyhuntApp.syncManager;
            ApiCallback callback = new ConsumerErrorHandlingCallback(client, null,
                    new ShowServiceNotificationConsumer(), null);
            callback.errorConsumer = new ErrorConsumer();
            RequestUtilsKt.enqueueCall(new CreateEmptyCallable(client), callback, null);
        }
    }
}
