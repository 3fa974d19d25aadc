package location.service;

import android.os.IInterface;

/**
 * Marker interface for the activity recognition service; declares nothing beyond IInterface.
 */
public interface ActivityRecognitionInterface extends IInterface {
}
