/*
 * Immutable wrapper for a single long id set at construction.
 */
package app.holder;

public final class IdHolder
{
    public final long id;

    public IdHolder(long j)
    {
        id = j;
    }
}
