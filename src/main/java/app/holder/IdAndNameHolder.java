/*
 * Immutable pair of a long id and a name string.
 */
package app.holder;

public final class IdAndNameHolder
{
    public final long id;
    public final String name;

    public IdAndNameHolder(long j, String s)
    {
        id = j;
        name = s;
    }
}
