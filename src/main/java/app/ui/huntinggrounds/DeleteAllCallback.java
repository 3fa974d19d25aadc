/*
 * Receives the list of all offline regions and starts deleting them. An SDK error reports failure
 * at once, a null or empty list goes straight to ClearAllDataAction.execute, and otherwise each
 * region is purged with its own RegionPurgeCallback sharing one pending-ID list.
 */
package app.ui.huntinggrounds;

import com.application.hunting.R;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeleteAllCallback implements OfflineRegionCallback {

  public final ClearAllDataAction action;
  /**
   * Written by any purge callback whose purge failed and read by whichever one finishes last;
   * volatile makes one callback's write visible to the others.
   */
  public volatile String errorMessage;

  public DeleteAllCallback(ClearAllDataAction action) {
    this.action = action;
    this.errorMessage = null;
  }

  @Override
  public final void run(Expected expected) {
    if (expected.isError()
            || expected.getValue() == null
            || ((List) expected.getValue()).isEmpty()) {
      if (expected.isError()) {
        String error = (String) expected.getError();
        action.host.checkRegionStates();
        action.host.hideLoading();
        action.host.showStatus(R.string.text_failed_delete_all_offline_data);
      } else {
        action.execute();
      }
    } else {
      // Every ID is added before any purge starts, so a purge that completes quickly cannot empty
      // the list early and run the final step while other purges are still pending.
      List pendingIds = Collections.synchronizedList(new ArrayList<Long>());
      for (OfflineRegion region : (List<OfflineRegion>) expected.getValue()) {
        pendingIds.add(Long.valueOf(region.getIdentifier()));
      }
      for (OfflineRegion region : (List<OfflineRegion>) expected.getValue()) {
        region.purge(new RegionPurgeCallback(this, pendingIds, region, action));
      }
    }
  }
}
