/*
 * Action that does nothing when run and prints as EmptyAction for kind 0. As an ObjectSupplier it
 * calls wa_2.e.c.get() and returns ya_2.a.b() cast to Boolean.
 */
package app.functional;

import com.google.android.gms.internal.measurement.wa_2;
import com.google.android.gms.internal.measurement.ya_2;

import io.reactivex.functions.Action;
import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.List;

public final class EmptyAction implements Action, ObjectSupplier {
    public final int kind;

    public EmptyAction(int kind) {this.kind = kind;}

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        // Any kind other than 0 falls back to Object's identity-based string.
        switch (kind) {
            case 0:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Loads the shared list before the value is read
        List entries = ListConstants.ENTRIES;
        wa_2.e.c.get();
        return (Boolean) ya_2.a.b();
    }
}
