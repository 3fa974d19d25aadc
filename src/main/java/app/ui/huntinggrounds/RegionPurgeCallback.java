/*
 * Counts down the purges started by DeleteAllCallback, and only the callback that empties the
 * shared list decides the outcome. For example, with regions 7 and 9 pending, the first completion
 * leaves [9] and stops there. The second leaves [] and then either reports failure, if any purge
 * stored an error, or runs ClearAllDataAction.execute.
 */
package app.ui.huntinggrounds;

import com.application.hunting.R;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;
import com.mapbox.maps.OfflineRegion;

import java.util.List;

/**
 * Per-region async completion callback. Removes its region ID from the pending list and, once
 * all purges have finished, runs {@link ClearAllDataAction#execute()} or reports the failure.
 */
public final class RegionPurgeCallback implements AsyncOperationResultCallback {

  public final DeleteAllCallback owner;
  public final List pendingIds;
  public final OfflineRegion region;
  public final ClearAllDataAction action;

  public RegionPurgeCallback(
          DeleteAllCallback owner, List pendingIds, OfflineRegion region, ClearAllDataAction action) {
    this.owner = owner;
    this.pendingIds = pendingIds;
    this.region = region;
    this.action = action;
  }

  @Override
  public final void run(Expected expected) {
    // The argument is a Long, so this calls remove(Object) and matches the Long.valueOf IDs that
    // DeleteAllCallback added; it is not treated as an index.
    pendingIds.remove(Long.valueOf(region.getIdentifier()));
    if (!expected.isError()) {
      region.getIdentifier();
    } else {
      owner.errorMessage = (String) expected.getError();
    }
    if (pendingIds.isEmpty()) {
      // One failed purge is enough to report failure for the whole operation, and in that case the
      // map data is not cleared.
      if (owner.errorMessage != null) {
        action.host.checkRegionStates();
        action.host.hideLoading();
        action.host.showStatus(R.string.text_failed_delete_all_offline_data);
      } else {
        action.execute();
      }
    }
  }
}
