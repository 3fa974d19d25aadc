/*
 * List extension that finds an element's index by id and reads an element's id.
 */
package app.model4;

import java.util.List;

public interface IdIndexedList<E> extends List<E>
{
    int findIndexById(Object idVal);

    Object getObjectId(Object value);
}
