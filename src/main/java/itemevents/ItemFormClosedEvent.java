package itemevents;

/**
 * Asks the map screen to close the item form.
 */
public final class ItemFormClosedEvent {
}
