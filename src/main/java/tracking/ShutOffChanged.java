package tracking;

/**
 * Posted when the user has picked another time after which tracking shuts off; the new value is
 * stored in the shutOffTrackingPref preference.
 */
public final class ShutOffChanged {
}
