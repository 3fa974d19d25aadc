/*
 * Consumer that ignores every value and prints as EmptyConsumer for kind 0. As an ObjectSupplier
 * it calls sb_2.e.get() and returns ub_2.e.b() cast to Long.
 */
package app.functional;

import com.google.android.gms.internal.measurement.sb_2;
import com.google.android.gms.internal.measurement.ub_2;

import io.reactivex.functions.Consumer;
import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.List;

public final class EmptyConsumer implements Consumer, ObjectSupplier {
    public final int kind;

    public EmptyConsumer(int kind) {this.kind = kind;}


    @Override
    public void accept(Object o) {

    }

    @Override
    public String toString() {
        // Any kind other than 0 falls back to Object's identity-based string.
        switch (kind) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Loads the shared list before the value is read
        List entries = ListConstants.ENTRIES;
        sb_2.e.get();
        return (Long) ub_2.e.b();
    }
}
