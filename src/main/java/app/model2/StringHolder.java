package app.model2;

/**
 * Mutable box for one String, which may be null.
 */
public final class StringHolder {

    public String value;

}
