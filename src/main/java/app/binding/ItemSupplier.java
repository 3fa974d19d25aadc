package app.binding;

/**
 * Supplies the value to bind.
 */
public interface ItemSupplier {

    Object get();
}
