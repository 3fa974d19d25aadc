package com.application.hunting.activities;

import android.view.View;

import app.login.NetworkLoginManager;
import login.LoginStatus;
import app.map.HuntingMapFragment;
import io.reactivex.functions.Consumer;

/** Accepts information changes from state holder. */
public final class MapStateConsumer implements Consumer {
	public final MapActivity mapActivity;
	
	public MapStateConsumer(MapActivity activity) {
		this.mapActivity = activity;		
	}
	
	@Override
	public final void accept(Object msg) {
		LoginStatus stateHolder = (LoginStatus) msg;
		MapActivity activity = mapActivity;
		// updates offline/online layout
		boolean isOfflineMode = stateHolder.notActive;
		
		if (activity.offlineModeIndicator != null) {
			// The indicator follows NetworkLoginManager's paused flag as it is now, not the value
			// carried by this event.
			activity.offlineModeIndicator.setVisibility(NetworkLoginManager.getInstance().paused.get() ? View.VISIBLE : View.GONE);
		}
	
		
		// toggle the state while offline or online for buttons
		activity.updateButtonStates();
		
		// Online events end here, after the buttons are updated. Map state is handled only when
		// offline and both the fragment and its map exist.
		if (!isOfflineMode) {
			return;
		}

		HuntingMapFragment mapFragment = activity.mapFragment;
		if (mapFragment == null) {
			return;
		}
		
		if (mapFragment.mapView.getMapboxMap() != null) {
			activity.handleMapState();
		}
	} // end method accept
} // end class MapStateConsumer
