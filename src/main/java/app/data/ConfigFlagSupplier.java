/*
 * Supplies a Boolean flag read from the static xb_2.f; the vb_2.e instance is only dereferenced
 * first, so a null there throws before the read.
 */
package app.data;

import com.google.android.gms.internal.measurement.vb_2;
import com.google.android.gms.internal.measurement.xb_2;

import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.List;

public final class ConfigFlagSupplier implements ObjectSupplier {
    @Override // flags.ObjectSupplier
    public Object get() {
        List entries = ListConstants.ENTRIES;
        ((xb_2) vb_2.e.get()).getClass();
        Boolean enabled = (Boolean) xb_2.f.b();
        enabled.booleanValue();
        return enabled;
    }
}
