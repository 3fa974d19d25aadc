package refresh;

/**
 * Posted when the hunting mode has been toggled.
 */
public final class HuntingModeToggledEvent {
}
