package app.ui.huntinggrounds;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionErrorType;

/**
 * Bound to a single {@link HuntingGroundItem}; after {@link #onRegionFound}
 * hands off to {@link DownloadStatusCallback} to read the region's current
 * download status from the Mapbox SDK.
 */
public final class RegionLookupCallback implements RegionResultCallback {

  public final OfflineMapsPresenter host;
  public final HuntingGroundItem item;

  public RegionLookupCallback(OfflineMapsPresenter host, HuntingGroundItem item) {
    this.host = host;
    this.item = item;
  }

  @Override
  public final void onRegionFound(OfflineRegion region) {
    // The status arrives asynchronously, so the row is refreshed in DownloadStatusCallback, not
    // here.
    region.getStatus(new DownloadStatusCallback(this, item, region));
  }

  @Override
  public final void onRegionError(String errorName) {
    // valueOf throws IllegalArgumentException for a name that is not an OfflineRegionErrorType
    // constant.
    OfflineRegionErrorType error = OfflineRegionErrorType.valueOf(errorName);
    // A missing region is not a failure: the row just has nothing downloaded.
    if (error == OfflineRegionErrorType.NOT_FOUND) {
      item.setDownloadStatus(DownloadStatus.BLANK);
    } else {
      item.setDownloadStatus(DownloadStatus.ERROR);
    }
    host.notifyListChanged();
  }
}
