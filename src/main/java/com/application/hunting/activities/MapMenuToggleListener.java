/*
 * Reacts to the floating menu opening or closing: it updates the icon and schedules the zoom
 * visibility change after the animation duration; while the menu is open it schedules a hide, and
 * when closed it cancels that hide.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.R;
import com.github.clans.fab.FloatingActionMenu;

/** Map menu toggle listener. */
public final class MapMenuToggleListener implements FloatingActionMenu.OnMenuToggleListener {
	public final MapActivity mapActivity;
	
	public MapMenuToggleListener(MapActivity mapActivity) {
		this.mapActivity = mapActivity;
	}
	
	@Override
	public final void onMenuToggle(boolean show) {
		MapActivity mapActivity = this.mapActivity;
		int animationDuration = mapActivity.getResources().getInteger(R.integer.jump_to_down_animation_duration);
		
		mapActivity.updateMenuIcon(show);
		
		// The delay comes from the resources, so the zoom controls change only after the menu
		// animation has run.
		mapActivity.floatingMenu.postDelayed(new ZoomVisibilityRunnable(mapActivity, show), animationDuration);
		
		if (show) {
			FloatingActionMenu floatingMenu = mapActivity.floatingMenu;
			if (floatingMenu != null && floatingMenu.isOpened()) {
				mapActivity.chatButton.setVisibility(View.VISIBLE);
			}
			mapActivity.setFloatingLabelsVisible(true);
			
			mapActivity.hideMenuRunnable = new MapHideRunnable(mapActivity);
			
			// runs the hide runnable after ten seconds
			mapActivity.floatingMenu.postDelayed(mapActivity.hideMenuRunnable, 10000);
		} else {
			// The pending hide is removed so it cannot fire after the menu was closed, and the
			// field is then cleared.
			if (mapActivity.hideMenuRunnable != null) {
				mapActivity.floatingMenu.removeCallbacks(mapActivity.hideMenuRunnable);
			}
			mapActivity.hideMenuRunnable = null;
		}
	} // end method a
} // end class MapMenuToggleListener
