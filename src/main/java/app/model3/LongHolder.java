/*
 * Immutable wrapper for one Long, which may be null.
 */
package app.model3;

public final class LongHolder {
    public final Long value;

    public LongHolder(Long value) {
        this.value = value;
    }
}
