/*
 * Handles the result of creating an offline region for one hunting-ground row. On success it
 * starts the download, marks the row DOWNLOADING, stores JSON metadata holding the row's name and
 * its id under KEY_OLD_REGION_ID, and attaches a RegionDownloadObserver for progress. On failure
 * it marks the row ERROR and reports the end through the presenter handler. RegionIdMatcher later
 * reads the stored KEY_OLD_REGION_ID to find this row's region again.
 */
package app.ui.huntinggrounds;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionCreateCallback;
import com.mapbox.maps.OfflineRegionDownloadState;

import org.json.JSONObject;

/** Stores metadata (region name and item ID) on the new region and starts the download. */
public final class RegionCreateCallback implements OfflineRegionCreateCallback {

  public final OfflineRegionManagerHelper regionManager;
  public final HuntingGroundItem item;
  public final androidx.appcompat.widget.RegionDownloadEndHandler presenterHandler;

  public RegionCreateCallback(
          OfflineRegionManagerHelper regionManager, HuntingGroundItem item, androidx.appcompat.widget.RegionDownloadEndHandler presenterHandler) {
    this.regionManager = regionManager;
    this.item = item;
    this.presenterHandler = presenterHandler;
  }

  @Override
  @SuppressWarnings({"unchecked","rawtypes"}) // Untyped code from 3rd party lib
  public final void run(Expected expected) {
    if (!expected.isError() && expected.getValue() != null) {
      OfflineRegionManagerHelper.touchItem(item);
      OfflineRegion region = (OfflineRegion) expected.getValue();
      // Sets the region's SDK download state to active and shows the row as downloading at once,
      // before the metadata is written or the observer is attached.
      region.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE);
      item.setDownloadStatus(DownloadStatus.DOWNLOADING);
      OfflineMapsPresenter host = presenterHandler.presenter;
      host.notifyListChanged();
      String name = item.getName();
      byte[] nameMetadata = null;
      try {
        // The first step builds an object holding only the name, e.g.
        // {"FIELD_REGION_NAME":"North"}, and encodes it as UTF-8 bytes.
        JSONObject json = new JSONObject();
        json.put("FIELD_REGION_NAME", name);
        nameMetadata = json.toString().getBytes("UTF-8");
      } catch (Exception ignored) {
      }
      Long itemId = item.getId();
      JSONObject decodedJson = null;
      try {
        // Decoding the bytes again gives the object that the id is added to. If encoding failed,
        // nameMetadata is null, so this throws and decodedJson stays null.
        String decoded = new String(nameMetadata, "UTF-8");
        decodedJson = new JSONObject(decoded);
      } catch (Exception ignored) {
      }
      byte[] metadata = null;
      if (decodedJson != null) {
        try {
          // Produces, e.g., {"FIELD_REGION_NAME":"North","KEY_OLD_REGION_ID":42}; org.json's put
          // drops the key when itemId is null.
          decodedJson.put("KEY_OLD_REGION_ID", itemId);
          metadata = decodedJson.toString().getBytes("UTF-8");
        } catch (Exception ignored) {
        }
      }
      // Fall back to the name-only metadata if the item ID could not be added
      region.setMetadata(metadata != null ? metadata : nameMetadata, new EmptyAsyncCallback());
      RegionDownloadObserver observer = new RegionDownloadObserver(
              regionManager, item, presenterHandler);
      region.setOfflineRegionObserver(observer);
    } else {
      // Reached on an SDK error or a null region; the row becomes ERROR and the handler is told
      // the download ended without an SDK error object.
      OfflineRegionManagerHelper.touchItem(item);
      item.setDownloadStatus(DownloadStatus.ERROR);
      presenterHandler.onDownloadEnded(item, null);
    }
  }
}
