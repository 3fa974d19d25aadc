/*
 * Mutable holder for a Long that is null until assigned.
 */
package app.holder;

public final class LongHolder
{
    public Long value;
}
