package flags;

/**
 * Supplies one value on demand, such as the current value of a measurement flag.
 */
public interface ObjectSupplier {

    Object get();
}
