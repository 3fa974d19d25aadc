/*
 * Drives the ZalvoTor details form. onRequestStarted runs before each save, update or delete
 * request. The result arrives through one of four callback fields, whose classes hide loading and
 * post an event on success. detach cancels each callback that is set.
 */
package app.devices2;

import network.BaseCallback;
import app.presenter.LifecyclePresenter;
import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.network.error.EHAPIError;

public final class TrackerDetailsPresenter extends LifecyclePresenter {
    /**
     * Callbacks of started requests; each stays null until its request starts, and every non-null
     * one is cancelled on detach.
     */
    public TrackerSaveCallback saveCallback;
    public TrackerUpdateCallback updateCallback;
    public TrackerDeleteCallback deleteCallback;
    public DeviceDeleteWithTrackerCallback deleteWithDeviceCallback;

    /** Marks the form busy and shows loading before a save, update or delete request. */
    public final void onRequestStarted() {
        // The busy flag is set only while a view is attached, but loading is shown either way.
        if (isAttached()) {
            ((GarminTrackerDetailsFragment) this.view).saveInProgress = true;
        }
        onEmpty();
    }

    @Override
    public final void onAttach() {
        // The details view has nothing to refresh when attached.
    }

    @Override
    public final void detach() {
        super.detach();
        BaseCallback baseCallback = this.saveCallback;
        if (baseCallback != null) {
            baseCallback.cancel();
        }
        BaseCallback baseCallback2 = this.updateCallback;
        if (baseCallback2 != null) {
            baseCallback2.cancel();
        }
        BaseCallback baseCallback3 = this.deleteCallback;
        if (baseCallback3 != null) {
            baseCallback3.cancel();
        }
        BaseCallback baseCallback4 = this.deleteWithDeviceCallback;
        if (baseCallback4 != null) {
            baseCallback4.cancel();
        }
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        ((GarminTrackerDetailsFragment) this.view).showError(eHAPIError);
    }
}
