package app.ui.huntinggrounds;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;

/**
 * No-op completion callback passed to SDK calls whose result is intentionally ignored.
 */
public final class EmptyAsyncCallback implements AsyncOperationResultCallback {

  /**
   * Success and failure are both dropped, and nothing reaches the UI.
   */
  @Override
  public final void run(Expected expected) {}
}
