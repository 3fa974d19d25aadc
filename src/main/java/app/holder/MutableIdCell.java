/*
 * Mutable cell for a primitive long id that starts at zero.
 */
package app.holder;

public final class MutableIdCell
{
    public long id;
}
