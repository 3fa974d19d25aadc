package app.language;

/**
 * Posted when the app language has been changed.
 */
public final class LanguageChangedEvent {
}
