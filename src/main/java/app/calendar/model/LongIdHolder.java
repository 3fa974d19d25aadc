/*
 * Mutable holder of one Long id, null until set, with no explicit constructor.
 */
package app.calendar.model;

public final class LongIdHolder {
    public Long id;
}
