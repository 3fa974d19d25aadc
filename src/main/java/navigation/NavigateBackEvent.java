package navigation;

/**
 * Posted when the guest code login form is left.
 */
public final class NavigateBackEvent {
}
