/*
 * Tells Tink's registry how to combine a keyset of DeterministicAead primitives into one
 * DeterministicAead by wrapping it in an AesSivCipher. The input class and the output class are
 * the same.
 */
package app.aessiv;

import java.util.logging.Logger;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;

public final class AesSivWrapper implements PrimitiveWrapper {

    /**
     * Shared with AesSivCipher, which logs here when a key's prefix matches but decryption fails.
     */
    public static final Logger logger = Logger.getLogger(AesSivWrapper.class.getName());
    /**
     * Single instance that AesSivRegistration registers with the Registry.
     */
    public static final AesSivWrapper instance = new AesSivWrapper();

    @Override
    public Class getPrimitiveClass() {
        return DeterministicAead.class;
    }

    @Override
    public Object wrap(PrimitiveSet primitiveSet) {
        return new AesSivCipher(primitiveSet);
    }

    @Override
    public Class getInputPrimitiveClass() {
        return DeterministicAead.class;
    }
}
