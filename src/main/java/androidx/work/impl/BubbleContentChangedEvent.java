package androidx.work.impl;

/**
 * Event posted on the app event bus when the content of a map info bubble has changed (its photo
 * or its image counts were loaded), so a subscriber can redraw the bubble.
 */
public final class BubbleContentChangedEvent {
}
