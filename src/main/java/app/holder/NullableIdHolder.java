/*
 * Mutable holder for a Long id that stays null until set.
 */
package app.holder;

public final class NullableIdHolder
{
    public Long id;
}
