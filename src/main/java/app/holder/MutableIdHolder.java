/*
 * Mutable holder for a primitive long id, zero until set.
 */
package app.holder;

public final class MutableIdHolder
{
    public long id;
}
