package uievents;

/**
 * Posted when the banner on the login screen is closed.
 */
public final class BannerClosedEvent {
}
