/*
 * Holds one item the map can show: a type, a display title, an optional point, an optional idle
 * state and the object it was built from. The two factories look up the latest stored position for
 * a dog or a user. When that position is missing, both point and state stay null, and
 * MapObjectViewHolder then skips the camera move. toString prints everything except the source.
 */
package app.map.events;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.map.MapObjectType;
import com.application.hunting.utils.FocusNavigationConverter;
import com.application.hunting.utils.IdleUtils$IdleState;
import com.mapbox.geojson.Point;

import app.database.HuntingDb;

public final class MapObject {
	public final MapObjectType type;
	public final String title;
	public final Point latLng;
	public final IdleUtils$IdleState state;
	public final Object source;

	/**
	 * Leaves latLng and state null.
	 */
	public MapObject(MapObjectType type, String title, Object source) {
		this(type, title, null, null, source);
	}

	@Override
	public final String toString() {
		return "objectType: " + this.type + " | title: " + this.title + " | latLng: " + this.latLng + " | state: " + this.state;
	}


	public static MapObject fromDog(EHDog dog) {
		EHDogPosition dogPos = HuntingDb.findLatestDogPosition(dog);
		IdleUtils$IdleState state = null;
		Point latLng = null;
		if (dogPos != null) {
			double longitude = dogPos.getLongitude().doubleValue();
			// Point.fromLngLat takes longitude first, the reverse of latitude/longitude order.
			latLng = Point.fromLngLat(longitude, dogPos.getLatitude().doubleValue());
			// getIdleState gets true for dogs here and false for users in fromUser.
			state = FocusNavigationConverter.getIdleState(dogPos.getUpdated(), true);
		}
		return new MapObject(MapObjectType.DOG, dog.getName(), latLng, state, dog);
	}

	public static MapObject fromUser(EHUser user) {
		EHUserPosition userPos = HuntingDb.findLatestUserPosition(user);
		IdleUtils$IdleState state = null;
		Point latLng = null;
		if (userPos != null) {
			// Same longitude-first order as in fromDog.
			latLng = Point.fromLngLat(userPos.getLongitude().doubleValue(), userPos.getLatitude().doubleValue());
			state = FocusNavigationConverter.getIdleState(userPos.getUpdated(), false);
		}
		return new MapObject(MapObjectType.USER, user.getFullName(), latLng, state, user);
	}


	public MapObject(MapObjectType type, String title, Point latLng, IdleUtils$IdleState state, Object source) {
		this.type = type;
		this.title = title;
		this.latLng = latLng;
		this.state = state;
		this.source = source;
	}
}
