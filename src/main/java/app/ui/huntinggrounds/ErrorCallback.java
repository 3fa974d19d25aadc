package app.ui.huntinggrounds;

/** Receives an error message from a Mapbox SDK async call. */
public interface ErrorCallback {

  /**
   * ErrorForwarder calls this on every completion, not only on failure.
   */
  void onError(String message);
}
