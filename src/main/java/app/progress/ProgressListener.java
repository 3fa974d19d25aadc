package app.progress;

import android.util.Log;

import com.application.hunting.events.map.TracksClearedEvent;

import app.database.ResultCallback;
import eventbus.EventHub;

/**
 * Told when the stored tracks have been trimmed; on success the map is asked to reload its track
 * layers.
 */
public final class ProgressListener implements ResultCallback {

    @Override
    public void onSuccess(Object result) {
        EventHub.defaultInstance.post(new TracksClearedEvent());
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("ProgressListener", "Clearing the tracks failed", throwable);
    }
}
