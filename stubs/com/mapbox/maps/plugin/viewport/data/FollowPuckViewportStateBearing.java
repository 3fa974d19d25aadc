package com.mapbox.maps.plugin.viewport.data;

/**
 * Stand-in for the Mapbox Maps SDK v11 FollowPuckViewportStateBearing (not served): how the camera
 * bearing is set while the viewport follows the location puck.
 */
public abstract class FollowPuckViewportStateBearing {

    private FollowPuckViewportStateBearing() {
    }

    /**
     * The camera bearing follows the bearing of the location puck.
     */
    public static final class SyncWithLocationPuck extends FollowPuckViewportStateBearing {
        public static final SyncWithLocationPuck INSTANCE = new SyncWithLocationPuck();

        private SyncWithLocationPuck() {
        }

        @Override
        public String toString() {
            return "SyncWithLocationPuck";
        }
    }
}
