package com.application.hunting.activities;

/** Navigation listener of the map activity. */
public final class MapNavigationListener implements com.google.android.material.navigation.s_2 {
	/**
	 * Only holds the map activity; this class defines no methods of its own.
	 */
	public final MapActivity mapActivity;
	
	public MapNavigationListener(MapActivity activity) {
		this.mapActivity = activity;
	}
} // end class MapNavigationListener
