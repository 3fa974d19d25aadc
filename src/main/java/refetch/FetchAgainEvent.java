package refetch;

/**
 * Asks the application to fetch the translations again.
 */
public final class FetchAgainEvent {
}
