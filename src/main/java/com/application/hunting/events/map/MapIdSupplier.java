/*
 * Supplies the Long returned by a static field's b() call. Before returning it, getClass() calls
 * throw NullPointerException if either the fetched object or that value is null.
 */
package com.application.hunting.events.map;

import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.ga_2;

import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.List;

public final class MapIdSupplier implements ObjectSupplier {

    @Override
    public Object get() {
        List values = ListConstants.ENTRIES;
        ((ga_2) ea_2.e.get()).getClass();
        Long value = (Long) ga_2.O.b();
        value.getClass();
        return value;
    }
}
