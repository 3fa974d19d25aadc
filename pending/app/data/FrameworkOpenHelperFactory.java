/*
 * Serves two roles: as a flag supplier it returns the Boolean read from the static xb_2.d, and as
 * a database factory it builds an AutoResynchronizer16 open helper from the given configuration's
 * fields.
 */
package app.data;

import com.google.android.gms.internal.measurement.vb_2;
import com.google.android.gms.internal.measurement.xb_2;

import app.db.DatabaseConfig;
import app.db.DatabaseFactory;
import app.db.OpenHelper;
import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.List;

public final class FrameworkOpenHelperFactory implements DatabaseFactory, ObjectSupplier {
    @Override // flags.ObjectSupplier
    public Object get() {
        List entries = ListConstants.ENTRIES;
        ((xb_2) vb_2.e.get()).getClass();
        Boolean enabled = (Boolean) xb_2.d.b();
        enabled.booleanValue();
        return enabled;
    }

    @Override // app.db.DatabaseFactory
    public OpenHelper create(DatabaseConfig configuration) {
        AutoResynchronizer16 autoResynchronizer16 = new AutoResynchronizer16(
                configuration.context,
                configuration.name,
                configuration.createTableExecutor,
                configuration.foreignKeys,
                configuration.wal);
        return autoResynchronizer16;
    }
}
