package mapdialogs;

/**
 * Asks the map to shut down a dog tracker on the server.
 */
public final class ShutdownTrackerEvent {

    /**
     * Device id of the tracker to shut down.
     */
    public final String trackerId;

    public ShutdownTrackerEvent(String trackerId) {
        this.trackerId = trackerId;
    }
}
