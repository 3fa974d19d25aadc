/*
 * Sets a hunting-ground row's download status from the status the SDK reports for its offline
 * region, then asks the presenter to redraw the list. RegionLookupCallback creates it after the
 * region has been found. A region that is still downloading gets a RegionDownloadObserver, which
 * takes over later updates. Finished regions are marked DOWNLOADED or ERROR, and a failed status
 * query also means ERROR.
 */
package app.ui.huntinggrounds;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionStatus;
import com.mapbox.maps.OfflineRegionStatusCallback;

/**
 * Receives the {@link OfflineRegionStatus} for a newly found region. If the
 * region is actively downloading a {@link RegionDownloadObserver} is attached
 * to track subsequent progress; otherwise the row status is updated directly
 * from the returned status.
 */
public final class DownloadStatusCallback implements OfflineRegionStatusCallback {

  public final RegionLookupCallback owner;
  public final HuntingGroundItem item;
  public final OfflineRegion region;

  public DownloadStatusCallback(RegionLookupCallback owner, HuntingGroundItem item, OfflineRegion region) {
    this.owner = owner;
    this.item = item;
    this.region = region;
  }

  @Override
  public final void run(Expected expected) {
    OfflineMapsPresenter host = owner.host;
    HuntingGroundItem item = this.item;

    if (expected.isValue()) {
      OfflineRegionStatus status = (OfflineRegionStatus) expected.getValue();
      OfflineRegionManagerHelper.updateItemFromStatus(item, status);
      // ACTIVE means the download is still running, so the row shows DOWNLOADING and the new
      // observer keeps its progress current from here on.
      if (status.getDownloadState() == OfflineRegionDownloadState.ACTIVE) {
        item.setDownloadStatus(DownloadStatus.DOWNLOADING);
        RegionDownloadObserver observer = new RegionDownloadObserver(
            host.regionManager, item, host.presenterHandler);
        region.setOfflineRegionObserver(observer);
      } else if (status.getRequiredResourceCountIsPrecise()) {
        item.setDownloadStatus(DownloadStatus.DOWNLOADED);
      } else {
        item.setDownloadStatus(DownloadStatus.ERROR);
      }
    } else {
      item.setDownloadStatus(DownloadStatus.ERROR);
    }
    // Runs after every branch, so the list redraws whatever status was set.
    host.notifyListChanged();
  }
}
