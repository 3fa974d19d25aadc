package refresh;

/**
 * Posted when the hunting mode has changed; the map screen updates its label.
 */
public final class HuntingModeEvent {
}
