package androidx.appcompat.widget;

import android.util.Log;

import app.ui.huntinggrounds.OfflineMapsPresenter;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.maps.OfflineRegionError;

/**
 * Handles the end of a failed or canceled offline region download for the offline maps presenter:
 * the list is shown again with the row's new status, and the download error is logged.
 */
public final class RegionDownloadEndHandler {

    private static final String TAG = "OfflineMapsPresenter";

    /** The presenter whose list shows the download rows. */
    public final OfflineMapsPresenter presenter;

    public RegionDownloadEndHandler(OfflineMapsPresenter presenter) {
        this.presenter = presenter;
    }

    /** The row's status is already set by the caller; error is null when no error was reported. */
    public final void onDownloadEnded(HuntingGroundItem item, OfflineRegionError error) {
        if (error != null) {
            Log.w(TAG, "Offline region download of " + item.getName() + " failed: " + error.getMessage());
        }
        presenter.notifyListChanged();
    }
}
