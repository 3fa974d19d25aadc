/*
 * Timer task that, only while the login manager reports online, asks the shared sync client to
 * upload pending changes.
 */
package app.hunting.background;

import com.application.hunting.EasyhuntApp;

import app.login.NetworkLoginManager;

public final class MapObjectsRefreshTask implements Runnable {

    @Override
    public void run() {
        if (NetworkLoginManager.getInstance().isOnline()) {
            EasyhuntApp.syncManager.syncPendingUploads();
        }
    }
}
