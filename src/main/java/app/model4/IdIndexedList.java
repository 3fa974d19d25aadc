package app.model4;

import java.util.List;

public interface IdIndexedList extends List
{
    int findIndexById(Object idVal);

    Object getObjectId(Object value);
}
