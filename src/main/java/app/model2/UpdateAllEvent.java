package app.model2;

/**
 * Asks for all chat data to be updated.
 */
public final class UpdateAllEvent {
}
