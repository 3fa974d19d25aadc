package t3;

/**
 * Posted when the menu drawer is closed while a form is open.
 */
public final class MenuClosedEvent {
}
