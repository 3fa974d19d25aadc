package app.serialization;

import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.ga_2;

import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.List;

/**
 * Shared supplier kept in the static instance field, which the BufferTable constructor creates on
 * first use.
 */
public final class MeasurementLongSupplier implements ObjectSupplier {

    public static MeasurementLongSupplier instance;

    // Reads the current long value of the measurement flag.
    @Override
    public Object get() {
        List list = ListConstants.ENTRIES;
        ea_2.e.get();
        // The value is cast to Long, so it must be a Long or null.
        return (Long) ga_2.W.b();
    }

}
