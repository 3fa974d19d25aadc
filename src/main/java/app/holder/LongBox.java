/*
 * Mutable cell for a nullable Long; the value starts as null.
 */
package app.holder;

public final class LongBox
{
    public Long value;
}
