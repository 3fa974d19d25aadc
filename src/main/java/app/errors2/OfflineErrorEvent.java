package app.errors2;

/**
 * Asks the map screen to show an error dialog with the given title and message.
 */
public final class OfflineErrorEvent {
    public final String title;
    public final String message;

    public OfflineErrorEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
