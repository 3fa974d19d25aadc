/*
 * Immutable long id wrapper; the value cannot change after construction.
 */
package app.holder;

public final class IdWrapper
{
    public final long id;

    public IdWrapper(long j)
    {
        id = j;
    }
}
