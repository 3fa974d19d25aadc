package common;

import app.map.markers.MapDataListener;

/**
 * Listener the map passes when it refreshes the hunting-items layer. Unlike the dogs layer, whose
 * listener moves the followed dog to its new point, no report item is followed, and the map reloads
 * the report-items pulsing layer itself right after the update, so there is nothing left to do.
 */
public final class ItemsDataListener implements MapDataListener {

    @Override
    public void onDataChanged() {
        // The new collection is already on the layer's source (MapCallbackWithFallback sets it
        // before calling back); report items need no further step.
    }
}
