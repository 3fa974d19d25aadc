/*
 * Row holder for the search-on-map dialog's results. A click on the row or on its button moves the
 * map camera to the bound MapObject and dismisses the dialog. Ground items fit the camera to their
 * polygon's points. User and dog items are first rebuilt from their latest stored position, and
 * then the camera flies to that point. Before moving, both paths switch off location following
 * and, when a tracker is selected, post a FlaggedError for its device id. Nothing happens unless
 * the adapter has a search dialog holder, the dialog has a map fragment, and there is a position
 * to go to.
 */
package app.map.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.map.enums.UserTrackingMode;
import com.application.hunting.utils.TrackerMapController;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.animation.MapAnimationOptions;

import java.util.List;

import app.map.HuntingMapFragment;
import app.map.location.MapLocationState;
import app.map3.MapHelpers;
import app.ui.dialogs.FlaggedError;
import app.ui.dialogs.TaskResultContinuation;

public final class MapObjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final MapObjectAdapter adapter;
	public final ImageView iconView;
	public final TextView titleView, subtitleView;
	public final Button actionButton;
	/**
	 * Must be set before a click, since onClick reads it without a null check; onClick may replace
	 * it with a freshly built copy for users and dogs.
	 */
	public MapObject mapObject;

	public MapObjectViewHolder(MapObjectAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		ViewGroup root = (ViewGroup)view.findViewById(R.id.item_icon_title_buttons_root_layout);
		iconView = (ImageView)view.findViewById(R.id.icon_image_view);
		titleView = (TextView)view.findViewById(R.id.title_text_view);
		subtitleView = (TextView)view.findViewById(R.id.subtitle_text_view);
		actionButton = (Button)view.findViewById(R.id.button_1);
		View delimiterView = view.findViewById(R.id.delimiter_view);
		root.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		// Visibility is fixed at creation from the adapter's pendingRefresh, so a recycled holder
		// keeps the value it was created with.
		delimiterView.setVisibility(adapter.pendingRefresh ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onClick(View view) {
		TaskResultContinuation holder; MapObject currentItem; MapObjectType type; List<Point> polyPoints;
		SearchOnMapDialog dialog; HuntingMapFragment fragment; MapLocationState cameraFollower;
		TrackerMapController trackerFollower;

		int id = view.getId();
		// The whole row and the action button lead to the same camera move.
		if (id == R.id.button_1 || id == R.id.item_icon_title_buttons_root_layout) {
				if (adapter.searchDialogHolder != null) {
					currentItem = mapObject;
					if ((type = currentItem.type) == MapObjectType.GROUND) {
						Object source = currentItem.source;
						// Only EHBorder and EHGameArea sources give a polygon; any other ground
						// source leaves polyPoints null, and the click then does nothing, not even
						// dismiss.
						polyPoints = null;

						if (source instanceof EHBorder) polyPoints = ((EHBorder) source).getLatLngList();
						else if (source instanceof EHGameArea) polyPoints = ((EHGameArea) source).getLatLngList();


						holder =adapter.searchDialogHolder;
						dialog = (SearchOnMapDialog)holder.taskSource;
						fragment = dialog.mapHelper;
						if (fragment != null && polyPoints != null) {

							// Following is switched off before the camera moves; the call is
							// skipped when the mode is already NOT_FOLLOWING.
							if ((cameraFollower = fragment.locationTracker) != null && cameraFollower.trackingMode != UserTrackingMode.NOT_FOLLOWING)
								cameraFollower.setTrackingMode(UserTrackingMode.NOT_FOLLOWING);

							if ((trackerFollower = fragment.trackerFollower) != null && trackerFollower.hasSelectedTracker()) {
								String deviceId = fragment.trackerFollower.selectedDeviceId;
								EasyhuntApp.eventBus.post(new FlaggedError(deviceId, false));
							}
							MapView mapView = fragment.mapView;
							List markerViewIds = MapHelpers.markerViewIds;
							if (mapView != null) {
								// The current zoom, bearing and pitch seed the options passed to
								// cameraForCoordinates, which then computes the camera that fits
								// the points.
								CameraState cameraState = mapView.getMapboxMap().getCameraState();
								CameraOptions.Builder builderOptions = new CameraOptions.Builder().zoom(cameraState.getZoom())
										.bearing(cameraState.getBearing()).pitch(cameraState.getPitch());
								// 10 units of padding on each of the four sides of the fitted
								// polygon.
								double boundsSize = 10;
								EdgeInsets boundsPadding = new EdgeInsets(boundsSize, boundsSize, boundsSize, boundsSize);

								// Fit the camera to the polygon's points, zooming in no further than 22
								CameraOptions cameraOptions = mapView.getMapboxMap()
										.cameraForCoordinates(polyPoints, builderOptions.build(), boundsPadding, 22.0, null);

								final CameraAnimationsPlugin cameraPlugin = mapView.getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
								// Without the camera plugin the computed options are not applied
								// and the camera stays where it is, but the dialog still closes.
								if (cameraPlugin != null) {
									// 300 ms fly animation.
									Long cameraAnimDuration = 300L;
									MapAnimationOptions cameraAnimations = new MapAnimationOptions.Builder().duration(cameraAnimDuration).build();
									cameraPlugin.flyTo(cameraOptions, cameraAnimations, null);
								}
							}
							dialog.dismiss();
						}
					} else { // not GROUND type
						// Users and dogs are rebuilt so the camera uses their latest stored
						// position instead of the one held when the row was bound; other types
						// keep their stored latLng.
						if (type == MapObjectType.USER || type == MapObjectType.DOG) {
							switch (type) {
								case USER:
									mapObject = MapObject.fromUser((EHUser) mapObject.source);
									break;
								case DOG:
									mapObject = MapObject.fromDog((EHDog) mapObject.source);
									break;
							}
						}
						// Without a position the click does nothing and the dialog stays open.
						if (mapObject.latLng != null) {
							dialog = (SearchOnMapDialog) adapter.searchDialogHolder.taskSource;
							fragment = dialog.mapHelper;
							if (fragment != null) {
								double distance = 12.0;

								// The distance is at least 12: a distanceRadius of 5 gives 12, and
								// a distanceRadius of 20 gives 20.
								distance = fragment.distanceRadius < distance ? distance : fragment.distanceRadius;
								cameraFollower = fragment.locationTracker;
								if (cameraFollower != null && cameraFollower.trackingMode != UserTrackingMode.NOT_FOLLOWING)
									cameraFollower.setTrackingMode(UserTrackingMode.NOT_FOLLOWING);
								trackerFollower = fragment.trackerFollower;

								if (trackerFollower != null && trackerFollower.hasSelectedTracker()) {
									String deviceId = fragment.trackerFollower.selectedDeviceId;
									EasyhuntApp.eventBus.post(new FlaggedError(deviceId, false));
								}

								// The point and the distance derived above go to MapHelpers, with
								// true and 300 passed through unchanged.
								MapHelpers.animateCameraTo(fragment.mapView, mapObject.latLng, distance, true, 300);
								dialog.dismiss();
							}
						}
					}
				}
		}
	}
}
