/*
 * Adapts an SDK completion callback to ErrorCallback by casting the result's error value to a
 * String and passing it on. ClearAllDataAction uses it to route the outcome of MapboxMap.clearData
 * to a ClearDataHandler.
 */
package app.ui.huntinggrounds;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;

/** Extracts the error string and forwards it to {@link ErrorCallback}. */
public final class ErrorForwarder implements AsyncOperationResultCallback {

  public final ErrorCallback errorCallback;

  public ErrorForwarder(ErrorCallback errorCallback) {
    this.errorCallback = errorCallback;
  }

  @Override
  public final void run(Expected expected) {
    String error = (String) expected.getError();
    errorCallback.onError(error);
  }
}
