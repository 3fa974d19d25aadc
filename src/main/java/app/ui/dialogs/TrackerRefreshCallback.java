/*
 * Callback for a tracker fetch that brings the dog tracker dialog in line with the result.
 */
package app.ui.dialogs;

import app.database.HuntingDb;
import network.BaseCallback;
import com.application.hunting.dao.EHTracker;

public final class TrackerRefreshCallback
        extends BaseCallback {
    public final DogTrackerDialog fragment;

    public TrackerRefreshCallback(DogTrackerDialog fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object data) {
        final EHTracker tracker = (EHTracker) data;
        EHTracker trackerRef = this.fragment.dog.getTracker();
        if (trackerRef != null) {
            // The refresh reloads the dog's tracker from the database first. Setting team
            // visibility afterward keeps the server's value from being overwritten by that reload.
            HuntingDb.openSession().getEHTrackerDao().refresh(trackerRef);
            trackerRef.setIsVisibleForTeams(tracker.getIsVisibleForTeams());
        }
        // Each update below runs even when the dog has no tracker, in which case it receives null.
        this.fragment.updateSignalLevels(trackerRef);
        this.fragment.updateCallButton(trackerRef);
        this.fragment.updateBarks(trackerRef);
        this.fragment.updateBarkIndicator(trackerRef);
        this.fragment.updateFollowSwitch(trackerRef);
        this.fragment.updateControls(trackerRef);
        this.fragment.updateTeams(trackerRef);
        // Only the tracker's owner gets the dialog buttons refreshed.
        if (this.fragment.isOwner) {
            this.fragment.updateDialogButtons();
        }
    }
}
