/*
 * Plain result of TrackStatsTask; distance holds meters summed from Location.distanceTo.
 */
package app.ui.dialogs;

public final class TrackStats {

	public float distance;
	public float averageSpeed;
	public long barkDuration;
}
