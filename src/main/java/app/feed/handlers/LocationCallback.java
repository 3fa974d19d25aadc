/*
 * Uses one owner slot for two roles. The synchronized methods keep the newest Location by
 * elapsed-realtime timestamp. As the response callback for DeleteCommentCallback, the slot holds
 * that callback, whose presenter hides loading and receives the reloaded entry. Each role casts
 * owner, so it must hold the matching type.
 */
package app.feed.handlers;

import android.location.Location;

import app.holder.FeedEntryFlagHolder;
import network.ResponseCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

public final class LocationCallback implements ResponseCallback {

	public Object owner;

	public synchronized Location getLocation() {
		return (Location) owner;
	}

	public synchronized void updateLocation(Location location) {
		Location prevLocation = (Location) owner;
		// A new fix replaces the stored one only with a strictly greater timestamp; example:
		// stored 5,000,000,000 ns and new 4,000,000,000 ns keeps the stored fix.
		if (prevLocation == null) {
			owner = location;
		} else if (prevLocation.getElapsedRealtimeNanos() < location.getElapsedRealtimeNanos()) {
			owner = location;
		}
	}

	@Override
	public void onError(EHAPIError error) {
		((DeleteCommentCallback) owner).presenter.hideLoading();
	}

	@Override
	public void onSuccess(Object data) {
		FeedEntry baseEntry = (FeedEntry) data;
		DeleteCommentCallback mappedCallback = (DeleteCommentCallback) owner;
		mappedCallback.presenter.hideLoading();
		mappedCallback.presenter.registry.post(new FeedEntryFlagHolder(baseEntry, false));
	}

}
