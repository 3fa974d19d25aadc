package app.ui.huntinggrounds;

import com.application.hunting.R;
import com.application.hunting.database.ehroom.type_converters.OfflineRegionDeleter;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;
import com.mapbox.maps.OfflineRegion;

import actions.DeleteRegionAction;

/**
 * Async completion handler for deleting a single offline region.
 * Resets the matching {@link HuntingGroundItem} in the list on success or
 * shows an error message on failure.
 */
public final class RegionDeleteCallback implements AsyncOperationResultCallback {

  public final OfflineRegionDeleter deleter;
  public final OfflineRegion region;

  public RegionDeleteCallback(OfflineRegionDeleter deleter, OfflineRegion region) {
    this.deleter = deleter;
    this.region = region;
  }

  /**
   * Acts only when the deleter has a DeleteRegionAction owner. Deletions without one update
   * nothing here.
   */
  @Override
  public final void run(Expected expected) {
    if (!expected.isError()) {
      region.getIdentifier();
      DeleteRegionAction owner = (DeleteRegionAction) deleter.owner;
      if (owner != null) {
        Long handle = ((HuntingGroundItem) owner.item).getId();
        OfflineMapsPresenter host = (OfflineMapsPresenter) owner.presenter;
        // resetItemProgress already refreshes the list when a row matches. This second call also
        // covers an id that is no longer in the list.
        host.resetItemProgress(handle);
        host.notifyListChanged();
      }
    } else {
      DeleteRegionAction owner = (DeleteRegionAction) deleter.owner;
      if (owner != null) {
        String error = (String) expected.getError();
        OfflineMapsPresenter host = (OfflineMapsPresenter) owner.presenter;
        host.notifyListChanged();
        // The SDK error text is not shown; the user sees a fixed message.
        host.showStatus(R.string.text_failed_delete_offline_region);
      }
    }
  }
}
