package com.application.hunting.activities;

/** Navigation listener of the map activity. */
public final class MapNavigationListener implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {
	/**
	 * The map activity that handles the picked navigation items.
	 */
	public final MapActivity mapActivity;
	
	public MapNavigationListener(MapActivity activity) {
		this.mapActivity = activity;
	}

	/** The item goes to the map activity's options handling; false leaves the item unchecked. */
	@Override
	public boolean onNavigationItemSelected(android.view.MenuItem item) {
		mapActivity.onOptionsItemSelected(item);
		return false;
	}
} // end class MapNavigationListener
