package app.map.location;

/**
 * Marks the activity that shows the user's location on the map. A {@link MapLocationState} keeps
 * it as its host and refreshes its tracking button when the tracking mode changes.
 */
public interface LocationMapHost {
}
