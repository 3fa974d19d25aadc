package app.model2;

/**
 * Mutable box for one Long, which may be null.
 */
public final class LongHolder {

    public Long value;

}
