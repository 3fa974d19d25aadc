package app.ui.huntinggrounds;

import com.mapbox.maps.OfflineRegion;

/** Receives an {@link OfflineRegion} from an async lookup, or an error code string. */
public interface RegionResultCallback {

  void onRegionFound(OfflineRegion region);

  /**
   * The argument must be an OfflineRegionErrorType constant name, because RegionLookupCallback
   * parses it with valueOf.
   */
  void onRegionError(String errorTypeName);
}
