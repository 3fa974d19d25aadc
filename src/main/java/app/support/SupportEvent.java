package app.support;

/**
 * Posted when a request for support has been sent; the support dialog closes.
 */
public final class SupportEvent {
}
