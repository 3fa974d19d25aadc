package app.holder;

/**
 * Posted when log out has been confirmed.
 */
public final class PositiveAnswerEvent {
}
