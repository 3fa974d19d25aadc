/*
 * Maps SDK download events for one row onto its HuntingGroundItem. statusChanged updates the
 * progress percentage without ever lowering it, and marks the row DOWNLOADED once the region
 * becomes inactive. errorOccurred sorts errors into three cases: a tile-limit state, a plain
 * ERROR, or a cancellation that looks up the region by id and gives it to an OfflineRegionDeleter.
 * Status changes and the tile-limit case redraw through the presenter; the other two error cases
 * report through presenterHandler.onDownloadEnded.
 */
package app.ui.huntinggrounds;

import com.application.hunting.database.ehroom.type_converters.OfflineRegionDeleter;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionError;
import com.mapbox.maps.OfflineRegionErrorType;
import com.mapbox.maps.OfflineRegionObserver;
import com.mapbox.maps.OfflineRegionStatus;

/**
 * Observes download progress for a Mapbox offline region.
 * Create a new instance to track a single download and pass it to
 * {@code OfflineRegion#setOfflineRegionObserver}. On a canceled download, the region is
 * looked up and handed to an {@link OfflineRegionDeleter}.
 */
public final class RegionDownloadObserver implements OfflineRegionObserver {

  public final OfflineRegionManagerHelper regionManager;
  public final HuntingGroundItem item;
  public final androidx.appcompat.widget.RegionDownloadEndHandler presenterHandler;

  public RegionDownloadObserver(
          OfflineRegionManagerHelper regionManager, HuntingGroundItem item, androidx.appcompat.widget.RegionDownloadEndHandler presenterHandler) {
    this.regionManager = regionManager;
    this.item = item;
    this.presenterHandler = presenterHandler;
  }

  @Override
  public final void errorOccurred(OfflineRegionError error) {
    // A tile-limit error only changes the row state and redraws; onDownloadEnded is not called in
    // this case.
    if (error.getType() == OfflineRegionErrorType.TILE_COUNT_LIMIT_EXCEEDED) {
      item.setDownloadStatus(DownloadStatus.LIMIT_EXCEEDED);
      OfflineMapsPresenter host = presenterHandler.presenter;
      host.notifyListChanged();
    } else if (error.getType() == OfflineRegionErrorType.OTHER
            || error.getType() == OfflineRegionErrorType.NOT_FOUND) {
      OfflineRegionManagerHelper.touchItem(item);
      item.setDownloadStatus(DownloadStatus.ERROR);
      presenterHandler.onDownloadEnded(item, error);
    } else {
      // Any other error type counts as a cancellation: the row becomes CANCELED and its region is
      // located by id so the deleter can remove it.
      item.setDownloadStatus(DownloadStatus.CANCELED);
      OfflineRegionManagerHelper.touchItem(item);
      Long regionId = item.getId();
      OfflineRegionDeleter deleter = new OfflineRegionDeleter(null, regionId);
      if (regionId != null) {
        RegionIdMatcher matcher = new RegionIdMatcher(regionId, deleter);
        regionManager.manager.getOfflineRegions(matcher);
      } else {
        deleter.onRegionFound(null);
      }
      presenterHandler.onDownloadEnded(item, error);
    }
  }

  @Override
  public final void statusChanged(OfflineRegionStatus status) {
    int progress = OfflineRegionManagerHelper.progressPercent(status);
    OfflineRegionManagerHelper.updateItemFromStatus(item, status);
    // Progress only moves forward, so a later status with a lower value (e.g. 40 after 55) does
    // not make the bar jump back.
    if (progress > item.getProgress()) {
      item.setProgress(progress);
    }
    // INACTIVE means the download has finished, so the row is forced to 100% and DOWNLOADED before
    // the redraw below.
    if (status.getDownloadState() == OfflineRegionDownloadState.INACTIVE) {
      OfflineRegionManagerHelper.touchItem(item);
      item.setProgress(100);
      DownloadStatus downloaded = DownloadStatus.DOWNLOADED;
      item.setDownloadStatus(downloaded);
      downloaded.toString();
      OfflineRegionManagerHelper.touchItem(item);
    }
    OfflineMapsPresenter host = presenterHandler.presenter;
    host.notifyListChanged();
  }
}
