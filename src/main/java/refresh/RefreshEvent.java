package refresh;

/**
 * Posted when the activity's dog positions have been fetched.
 */
public final class RefreshEvent {
}
