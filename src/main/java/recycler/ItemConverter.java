package recycler;

import com.application.hunting.common.adapters.recycler_view.Item;

/**
 * Turns one model object into the list item that shows it.
 */
public interface ItemConverter<T> {

    Item convert(T object);
}
