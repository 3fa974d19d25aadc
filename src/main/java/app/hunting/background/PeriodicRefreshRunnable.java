/*
 * Posts a BlockedUsersClearedEvent, then reposts itself on LocationTimers.pollHandler every two
 * minutes (2 * 60 * 1000 = 120000 ms) until stopAll clears that handler.
 */
package app.hunting.background;

import com.application.hunting.EasyhuntApp;

import app.holder.BlockedUsersClearedEvent;

public final class PeriodicRefreshRunnable implements Runnable {

    @Override
    public void run() {
        EasyhuntApp.eventBus.post(new BlockedUsersClearedEvent());
        if (LocationTimers.pollHandler != null) {
            LocationTimers.pollHandler.postDelayed(this, 2 * 60 * 1000L);
        }
    }
}
