package com.mapbox.maps;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;

/**
 * Stand-in for the Mapbox Maps SDK v11 AsyncOperationResultCallback (not served): an error message
 * or success.
 */
public interface AsyncOperationResultCallback {
    void run(Expected<String, None> result);
}
