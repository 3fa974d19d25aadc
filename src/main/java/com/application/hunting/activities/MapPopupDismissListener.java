/*
 * Clears the map activity's popup overlay views whenever the popup window is dismissed, however
 * the dismissal happened.
 */
package com.application.hunting.activities;

import android.view.View;
import android.widget.PopupWindow;

public final class MapPopupDismissListener implements PopupWindow.OnDismissListener {
	public final MapActivity mapActivity;
	
	public MapPopupDismissListener(MapActivity activity) {
		this.mapActivity = activity;
	}
	
	@Override
	public final void onDismiss() {
		// hides the crosshair and the shadow
		MapActivity activity = mapActivity;
		// GONE also removes both views from the layout, not just from sight.
		activity.crosshair.setVisibility(View.GONE);
		activity.shadowView.setVisibility(View.GONE);
	}
} // end class MapPopupDismissListener
