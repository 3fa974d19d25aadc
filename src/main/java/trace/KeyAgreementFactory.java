/*
 * Creates KeyAgreement instances for an algorithm name, using the given Provider when one is
 * passed and the default lookup otherwise. Both paths throw NoSuchAlgorithmException for an
 * unknown algorithm. get returns the Long from ga_2.r.b() as an int.
 */
package trace;

import com.google.android.gms.internal.measurement.ea_2;
import com.google.android.gms.internal.measurement.ga_2;

import flags.ListConstants;
import flags.ObjectSupplier;

import crypto.ProviderInstanceFactory;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements ObjectSupplier, ProviderInstanceFactory {

    @Override
    public Object get() {
        List list = ListConstants.ENTRIES;
        ((ga_2) ea_2.e.get()).getClass();
        // The int cast keeps only the low 32 bits, so values past Integer.MAX_VALUE wrap around.
        return (int) ((Long) ga_2.r.b()).longValue();
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyAgreement.getInstance(str);
        }
        return KeyAgreement.getInstance(str, provider);
    }
}
