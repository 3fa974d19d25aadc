package calendar;

/**
 * Window type that TranslationManager leaves untranslated, like the calendar and crop screens
 * beside it in its list.
 */
public abstract class UntranslatedScreen {
}
