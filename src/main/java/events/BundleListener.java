package events;

import android.os.Bundle;

/**
 * Receives an analytics event given as a bundle of parameters.
 */
public interface BundleListener {
    void onEvent(Bundle bundle);
}
