package listadapters;

/**
 * Told which item the user picked from a list.
 */
public interface OnItemPickedListener<T> {

    void onItemPicked(T item);
}
