package app.dogs;

/**
 * Posted when fetching the dogs failed and the dogs timer was stopped.
 */
public final class LoginRequiredEvent {
}
