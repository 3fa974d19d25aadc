package app.tracking;

/**
 * Fix filter set on a location requester. While one is set, only fused or GPS fixes with an
 * accuracy above 0 and within 25 m are passed on; the check itself is in MapboxLocationObserver.
 */
public final class StyleLoadedListener {
}
