package userevents;

/**
 * Posted when a fetch of the team's data failed; the map screen closes its progress dialog.
 */
public final class DialogEvent {
}
