/*
 * Mutable pair of Long ids, both null until callers assign them.
 */
package app.calendar.model;

public final class IdPair {
    public Long firstId;
    public Long secondId;
}
