package app.network.errors;

/**
 * Posted when downloading the translations failed and the ones stored earlier were activated
 * instead.
 */
public final class TranslationsAlreadyFetchedEvent {
}
