/*
 * On a menu pick, opens the move map object fragment to create a new object at the held point,
 * passing the continue label, an offline flag and the event class to use when the object is moved.
 */
package com.application.hunting.activities;

import android.view.MenuItem;

import app.map.events.MenuItemClickListener;
import com.application.hunting.map.move_object.MoveMapObjectFragment;

import com.application.hunting.R;
import com.application.hunting.events.map.MapEvent$NewMapObjectMoved;
import com.mapbox.geojson.Point;

/** Shows new map object creation dialog. */
public final class MapMenuItemClickListener implements MenuItemClickListener {
	public final MapActivity mapActivity;
	public final Point point;
	
	public MapMenuItemClickListener(MapActivity activity, Point point) {
		this.mapActivity = activity;
		this.point = point;
	}
	
	@Override
	public final void onMenuItemClick(MenuItem item) {
		MapActivity activity = mapActivity;
		String tag = MapActivity.newMapObjectTag;
		
		// The picked id is stored on the activity before the fragment is built, and the offline
		// flag below reads it back from there.
		activity.newMapObjectMenuItemId = item.getItemId();

		MoveMapObjectFragment objectCreateDialog = new MoveMapObjectFragment();
		
		Point point = this.point;
		if (point == null) {
			// A null point falls back to longitude 0, latitude 0.
			point = Point.fromLngLat(0, 0);
		}
		
		objectCreateDialog.reportHandlerArg = null;
		objectCreateDialog.reportHandlerClass = null;
		objectCreateDialog.initialPoint = point;
		objectCreateDialog.reportHandlerTag = null;
		
		String continueText = activity.getString(R.string.continue_button);
		objectCreateDialog.getArgs().putString("ACTION_DONE_TEXT_ARG", continueText);
		// The flag is true only when the picked item is menu_map_game.
		objectCreateDialog.getArgs().putBoolean("ACTION_DONE_DISABLED_OFFLINE_ARG", activity.newMapObjectMenuItemId == R.id.menu_map_game);
		objectCreateDialog.getArgs().putSerializable("OBJECT_MOVED_EVENT_CLASS_ARG", MapEvent$NewMapObjectMoved.class);
		
		androidx.work.DialogUtils.showOnBackStack(activity.getSupportFragmentManager(), objectCreateDialog, tag);
	}
} // end class MapMenuItemClickListener
