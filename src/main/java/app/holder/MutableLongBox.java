/*
 * Mutable box for a nullable Long, null until written.
 */
package app.holder;

public final class MutableLongBox
{
    public Long value;
}
