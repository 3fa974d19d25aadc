/*
 * Holds one OfflineRegionManager for the whole process behind a lazily created singleton, plus
 * static helpers that read an OfflineRegionStatus. getInstance is synchronized, so concurrent
 * first calls still create a single instance. The presenter and the download callbacks all reach
 * the manager through this instance.
 */
package app.ui.huntinggrounds;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionManager;
import com.mapbox.maps.OfflineRegionStatus;

public final class OfflineRegionManagerHelper {

    public static OfflineRegionManagerHelper instance;
    public final OfflineRegionManager manager = new OfflineRegionManager();

    public static synchronized OfflineRegionManagerHelper getInstance() {
        if (instance == null) {
            instance = new OfflineRegionManagerHelper();
        }
        return instance;
    }

    /**
     * An inactive region returns 100 whatever its counts are; otherwise the result is completed *
     * 100 / required, truncated to int. For example, 37 of 120 resources gives 30.83, returned as
     * 30. A required count of 0 returns 0 instead of dividing by zero.
     */
    public static int progressPercent(OfflineRegionStatus status) {
        if (status.getDownloadState() == OfflineRegionDownloadState.INACTIVE) {
            return 100;
        }
        return (int) (status.getRequiredResourceCount() > 0
                ? 100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount()
                : 0.0);
    }

    public static void updateItemFromStatus(HuntingGroundItem item, OfflineRegionStatus status) {
        item.getName();
        item.getId();
        status.getDownloadState();
        if (status.getDownloadState() != OfflineRegionDownloadState.ACTIVE) {
            status.getDownloadState();
        }
        progressPercent(status);
        status.getCompletedTileCount();
        status.getCompletedResourceSize();
        status.getCompletedResourceCount();
        status.getRequiredResourceCount();
        status.getRequiredResourceCountIsPrecise();
    }

    public static void touchItem(HuntingGroundItem item) {
        item.getName();
        item.getId().getClass();
    }
}
