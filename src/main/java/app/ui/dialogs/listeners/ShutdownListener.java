package app.ui.dialogs.listeners;

import com.application.hunting.EasyhuntApp;

import app.ui.dialogs.DismissListener;
import app.ui.dialogs.DogTrackerDialog;
import mapdialogs.ShutdownTrackerEvent;

/**
 * Runs once the password for shutting down a tracker was confirmed: asks the map to shut down
 * the owner's tracker and closes the tracker dialog.
 */
public final class ShutdownListener implements DismissListener {
    public final DogTrackerDialog owner;

    public ShutdownListener(DogTrackerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismissed() {
        EasyhuntApp.eventBus.post(new ShutdownTrackerEvent(owner.deviceId));
        owner.dismiss();
    }
}
