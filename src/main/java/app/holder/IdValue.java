/*
 * Immutable holder of one long id, fixed when it is constructed.
 */
package app.holder;

public final class IdValue
{
    public final long id;

    public IdValue(long j)
    {
        id = j;
    }
}
