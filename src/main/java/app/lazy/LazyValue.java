package app.lazy;

/**
 * A value that is produced when it is asked for.
 */
public interface LazyValue {

    Object get();
}
