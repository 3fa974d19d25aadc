/*
 * Mutable holder for one boxed timestamp, null until assigned.
 */
package app.model3;

public final class TimestampHolder {
    public Long timestamp;
}
