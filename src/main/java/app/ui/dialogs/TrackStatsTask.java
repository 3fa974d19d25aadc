/*
 * Computes a dog's recent track statistics off the main thread and writes them into the owning
 * DogTrackerDialog's text views. doInBackground loads the dog's positions from a look-back window
 * read from the dogsTrackLengthPref preference. It then sums leg distances, averages reported
 * speeds and totals intense-bark time, and onPostExecute formats the three values. A missing dog,
 * or cancellation after the query, yields null, which leaves the views unchanged.
 */
package app.ui.dialogs;

import android.location.Location;
import android.os.AsyncTask;

import app.database.HuntingDb;
import app.util.MathUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.map.etrackers.BarkLevel;

import java.util.List;

import org.joda.time.DateTime;

public final class TrackStatsTask extends AsyncTask<Void, Void, TrackStats> {

	public final DogTrackerDialog dialog;

	public TrackStatsTask(DogTrackerDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public final TrackStats doInBackground(Void... ignored) {
		if (dialog.dog != null) {
			// The preference is in minutes; with the default 600, positions from the last ten
			// hours are loaded.
			DateTime since = DateTime.now().minusMinutes(AppPreferences.prefs.getInt("dogsTrackLengthPref", 600));

			List<EHDogPosition> historyPoints = HuntingDb.findDogPositionsSince(dialog.dog, since);

			if (isCancelled()) {
				return null;
			}

			float traveledDistance = 0;

			// Needs at least two points to form a leg; n points give n-1 straight-line legs in
			// meters.
			if (historyPoints != null && historyPoints.size() >= 2) {
				Location location, anotherLocation;

				for (int i = 0; i < historyPoints.size() - 1; i++) {
					EHDogPosition point = historyPoints.get(i);
					location = new Location("");
					location.setLongitude(point.getLongitude());
					location.setLatitude(point.getLatitude());
					point = historyPoints.get(i + 1);
					anotherLocation = new Location("");
					anotherLocation.setLongitude(point.getLongitude());
					anotherLocation.setLatitude(point.getLatitude());

					traveledDistance += location.distanceTo(anotherLocation);
				}
			}

			float averageSpeed = 0;

			// Points without a speed add nothing but still count in the divisor, so speeds 4, none
			// and 8 average to 4, not 6.
			if (historyPoints != null && historyPoints.size() > 0) {
				for (final EHDogPosition point : historyPoints) {
					if (point.getSpeed() != null) {
						averageSpeed += point.getSpeed();
					}
				}
				averageSpeed /= historyPoints.size();
			}

			// Sums the time between consecutive intense-bark positions
			long barkDuration = 0;
			boolean barkingNow = false;
			// Only the second and later points of an intense run add time, each adding its gap
			// from the previous point: intense points updated at 10, 20 and 35 add 25. barkingNow
			// is true only after an intense point, so i-1 is never negative when read.
			for (int i = 0; i < historyPoints.size(); i++) {
				if (BarkLevel.fromString(historyPoints.get(i).getBarkLevel()) == BarkLevel.BARKS_INTENSE) {
					if (barkingNow) {
						barkDuration += Math.abs(historyPoints.get(i).getUpdated() - historyPoints.get(i - 1).getUpdated());
					} else {
						barkingNow = true;
					}
				} else {
					barkingNow = false;
				}
			}

			TrackStats result = new TrackStats();
			result.distance = traveledDistance;
			result.averageSpeed = averageSpeed;
			result.barkDuration = barkDuration;

			return result;
		}
		return null;
	}

	@Override
	public final void onPostExecute(TrackStats result) {
		if (result != null) {
			dialog.traveledDistanceText.setText(androidx.recyclerview.widget.MapTextFormatter.formatDistance(result.distance));
			// Speed is rounded to two decimals and shown with a km/h suffix.
			dialog.averageSpeedText.setText(String.format("%.2f km/h", MathUtils.round(result.averageSpeed, 2)));
			// barkDuration is divided by 60 for the min label and rounded to a whole number, so
			// 120 shows as 2 min.
			dialog.totalBarkTimeText.setText(String.format("%.0f min", MathUtils.round(result.barkDuration / 60.0d, 0)));
		}
	}
}
