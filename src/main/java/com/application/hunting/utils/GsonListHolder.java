/*
 * Holds one object whose type depends on the constructor mode: mode 1 makes a list that
 * addAllItems fills, and any other mode makes a Gson instance that fromJson uses. Each method
 * casts the container to the type it needs, so calling the method that does not match the mode
 * throws ClassCastException.
 */
package com.application.hunting.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class GsonListHolder {
    public final Object container;

    public GsonListHolder(int mode) {
        switch (mode) {
            case 1:
                this.container = new ArrayList(2);
                return;
            default:
                this.container = new Gson();
                return;
        }
    }

    public void addAllItems(Object obj) {
        if (obj == null) {
            return;
        }
        // Object arrays are tried first, then a Collection in one addAll call, then any Iterable.
        // An Iterator is drained and left used up. A primitive array is not an Object[], so it
        // reaches the exception along with any other type.
        if (!(obj instanceof Object[])) {
            if (obj instanceof Collection) {
                ((ArrayList) this.container).addAll((Collection) obj);
                return;
            } else if (obj instanceof Iterable) {
                Iterator it = ((Iterable) obj).iterator();
                while (it.hasNext()) {
                    ((ArrayList) this.container).add(it.next());
                }
                return;
            } else if (obj instanceof Iterator) {
                Iterator iterator = (Iterator) obj;
                while (iterator.hasNext()) {
                    ((ArrayList) this.container).add(iterator.next());
                }
                return;
            } else {
                throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(obj.getClass()));
            }
        }
        Object[] array = (Object[]) obj;
        if (array.length > 0) {
            ArrayList arrayList = (ArrayList) this.container;
            int size = arrayList.size();
            // Reserves room for all the new elements at once, so 3 items plus a 5-element array
            // grow the list once, to at least 8.
            arrayList.ensureCapacity(size + array.length);
            Collections.addAll(arrayList, array);
        }
    }

    public Object fromJson(Class cls, String str) {
        try {
            // Only JsonSyntaxException is turned into null; other exceptions from Gson propagate.
            return ((Gson) this.container).fromJson(str, cls);
        } catch (JsonSyntaxException unused) {
            return null;
        }
    }
}
