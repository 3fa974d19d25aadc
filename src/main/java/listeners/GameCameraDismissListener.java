package listeners;

import app.map.HuntingMapFragment;
import app.ui.dialogs.DismissListener;

/**
 * Clears the map selection when a stand or game camera dialog opened from the map is dismissed, so
 * the marker no longer shows as selected.
 */
public final class GameCameraDismissListener implements DismissListener {

    public final HuntingMapFragment fragment;

    public GameCameraDismissListener(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {
        fragment.clearSelection();
    }
}
