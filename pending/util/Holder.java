package util;

/**
 * Holds one value that can be set later.
 */
public final class Holder {

    public Object value;
}
