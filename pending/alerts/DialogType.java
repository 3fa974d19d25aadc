package alerts;

/**
 * The kind of message a MessageDialog shows.
 */
public enum DialogType {
    /** Something failed; the dialog shows the alert icon. */
    ERROR
}
