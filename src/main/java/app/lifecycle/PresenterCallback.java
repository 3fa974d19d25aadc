package app.lifecycle;

/**
 * Receives a fragment's lifecycle steps, which the fragment forwards to each of its listeners.
 */
public interface PresenterCallback {

    /** The fragment's view has been created; hidden tells whether the fragment is hidden. */
    void onViewReady(boolean hidden);

    void onStart();

    void onStop();

    /** The fragment was hidden (true) or shown again (false). */
    void onVisibilityChanged(boolean hidden);
}
