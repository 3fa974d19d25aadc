package location.service;

import android.os.IInterface;

/**
 * Marker interface for the location service; declares nothing beyond IInterface.
 */
public interface LocationServiceApi extends IInterface {
}
