/*
 * Timer task that asks the shared sync client to fetch the server configuration, but only while
 * the login manager reports being online.
 */
package app.hunting.background;

import com.application.hunting.EasyhuntApp;

import app.login.NetworkLoginManager;

public final class BrilaRioRefreshTask implements Runnable {

    @Override
    public void run() {
        if (NetworkLoginManager.getInstance().isOnline()) {
            EasyhuntApp.syncManager.fetchServerConfig();
        }
    }
}
