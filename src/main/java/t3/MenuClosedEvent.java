package t3;

import events.SettingsEvent;
import events.TrackingEvent;

/**
 * Posted when the menu drawer is closed while a form is open; the open settings or traces form
 * then announces its changes to the map.
 */
public final class MenuClosedEvent implements SettingsEvent, TrackingEvent {
}
