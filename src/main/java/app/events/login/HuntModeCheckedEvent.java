package app.events.login;

/**
 * Posted when the hunt mode box is checked or unchecked.
 */
public final class HuntModeCheckedEvent {

    /**
     * The new checked state.
     */
    public Boolean checked;
}
