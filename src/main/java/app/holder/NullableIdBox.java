/*
 * Mutable box for an id that may be null, unlike a primitive long.
 */
package app.holder;

public final class NullableIdBox
{
    public Long id;
}
