package app.network.errors;

/**
 * Posted when the translations were downloaded and activated for the first time in this process.
 */
public final class TranslationsFetchedEvent {
}
