package app.ui.huntinggrounds;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionCallback;
import com.mapbox.maps.OfflineRegionErrorType;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Iterates all Mapbox offline regions and matches by the {@code KEY_OLD_REGION_ID}
 * metadata value. Used to map a hunting ground item ID to its Mapbox offline region.
 */
public final class RegionIdMatcher implements OfflineRegionCallback {

  public final Long regionId;
  public final RegionResultCallback callback;

  public RegionIdMatcher(Long regionId, RegionResultCallback callback) {
    this.regionId = regionId;
    this.callback = callback;
  }

  /**
   * Reports the first region whose KEY_OLD_REGION_ID equals regionId. If none match it reports
   * NOT_FOUND, and on an SDK failure it reports OTHER.
   */
  @Override
  public final void run(Expected expected) {
    if (!expected.isError() && expected.getValue() != null) {
      for (OfflineRegion region : (List<OfflineRegion>) expected.getValue()) {
        byte[] metadata = region.getMetadata();
        Object metaId = null;
        // Metadata that is not JSON, or that lacks the key, leaves metaId null, and the region is
        // skipped.
        try {
          String decoded = new String(metadata, "UTF-8");
          metaId = new JSONObject(decoded).get("KEY_OLD_REGION_ID");
        } catch (Exception ignored) {
        }
        // The comparison goes through the value's text and Long, so a stored 42 (Integer) or "42"
        // both match the id 42L.
        if (metaId != null && Objects.equals(Long.valueOf(metaId.toString()), regionId)) {
          callback.onRegionFound(region);
          return;
        }
      }
      callback.onRegionError(OfflineRegionErrorType.NOT_FOUND.toString());
    } else {
      callback.onRegionError(OfflineRegionErrorType.OTHER.toString());
    }
  }
}
