/*
 * Consumer that reports each received throwable to RxJavaPlugins wrapped in
 * OnErrorNotImplementedException.
 */
package app.functional;

import com.application.hunting.utils.ActivityErrorUtils;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.ga_2;

import io.reactivex.functions.Consumer;
import flags.ListConstants;
import flags.ObjectSupplier;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.List;

public final class ErrorConsumer implements Consumer, ObjectSupplier {


    @Override
    public void accept(Object o) {
        // A value that is not a Throwable fails the cast with ClassCastException.
        io.reactivex.plugins.RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) o));
    }

    @Override
    public Object get() {
        // Loads the shared list before the value is read
        List entries = ListConstants.ENTRIES;
        ea_2.e.get();
        // The Long is narrowed to int, so only its low 32 bits survive: 4294967301 becomes 5.
        return (int) ((Long) ga_2.q.b()).longValue();
    }
}
