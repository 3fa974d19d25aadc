package app.binding;

/**
 * Binds the value a supplier gives.
 */
public interface ItemBinder {

    void bind(ItemSupplier supplier);
}
