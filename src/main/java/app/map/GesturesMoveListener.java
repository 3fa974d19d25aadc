package app.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapTouchedEvent;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.maps.plugin.gestures.OnMoveListener;

/**
 * Drag listener of the hunting map. The start of a drag posts a MapTouchedEvent, which the map
 * fragment handles by dropping user tracking and tracker following; the drag itself is left to the
 * map.
 */
public final class GesturesMoveListener implements OnMoveListener {

    public final HuntingMapFragment fragment;

    public GesturesMoveListener(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoveBegin(MoveGestureDetector detector) {
        EasyhuntApp.eventBus.post(new MapTouchedEvent());
    }

    @Override
    public boolean onMove(MoveGestureDetector detector) {
        // false lets the map pan as usual.
        return false;
    }

    @Override
    public void onMoveEnd(MoveGestureDetector detector) {
        // Only the start of a drag counts as touching the map.
    }
}
