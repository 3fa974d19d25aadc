package app.ui.handlers;

/**
 * Called once when the full-screen image that a screen opened is closed, so that screen can
 * remove the image fragment and show itself again.
 */
public interface AsyncCallback {

    void cancel();
}
