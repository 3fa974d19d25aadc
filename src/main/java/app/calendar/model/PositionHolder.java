/*
 * Immutable wrapper for a single int position fixed at construction.
 */
package app.calendar.model;

public final class PositionHolder {
    public final int position;

    public PositionHolder(final int position) {
        super();
        this.position = position;
    }
}
