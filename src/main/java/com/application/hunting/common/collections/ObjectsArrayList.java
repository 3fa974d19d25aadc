/*
 * An ArrayList that can also find elements by id. getObjectId casts each element to
 * UsernameAndPasswordLogin$Response.Team and boxes its getId() as a Long. findIndexById scans the
 * list with equals against that Long, and findObjectById turns the index into the element or null.
 */
package com.application.hunting.common.collections;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.ArrayList;
import java.util.List;

import app.model4.IdIndexedList;
import view.ListItem;

public class ObjectsArrayList<O, ID> extends ArrayList<O> implements IdIndexedList<O> {

    private ListItem objectIdGetter;

    public ObjectsArrayList(ListItem objectIdGetter) {
        this(null, objectIdGetter);
    }

    /**
     * The getter is checked before anything is copied, so a null getter always throws. A null
     * objects list gives an empty list.
     */
    public ObjectsArrayList(List<O> objects, ListItem objectIdGetter) {
        if (objectIdGetter == null) {
            throw new IllegalArgumentException("Argument 'objectIdGetter' cannot be null");
        }
        if (objects != null) {
            addAll(objects);
        }
        this.objectIdGetter = objectIdGetter;
    }

    @Override
    public int findIndexById(Object objectId) {
        if (objectId == null) {
            throw new IllegalArgumentException("Argument 'objectId' cannot be null");
        }
        for (int i = 0; i < size(); i++) {
            if (objectId.equals(getObjectId(get(i)))) {
                return i;
            }
        }
        return -1;
    }

    public Object findObjectById(Object objectId) {
        int index = findIndexById(objectId);
        return (index >= 0 ? get(index) : null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ID getObjectId(Object object) {
        // Every element must be a Team, or this throws ClassCastException. The cast to ID is
        // unchecked at runtime, so a caller whose ID is not Long fails only where it uses the
        // result.
        return (ID) Long.valueOf(((UsernameAndPasswordLogin$Response.Team) object).getId());
    }
}
