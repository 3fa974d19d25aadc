package location.service;

/**
 * One link in a chain of clean-ups run when location updates are removed.
 */
public interface RemovalListener {
    void onRemoval();
}
