/*
 * The static initializer runs once, when the class loads. It first checks that no two factories in
 * its list serve the same primitive class. It then registers the AES-SIV wrapper and, unless Tink
 * is limited to FIPS-only primitives, the AES-SIV key manager. A registration failure becomes an
 * ExceptionInInitializerError, so the class fails to load.
 */
package app.aessiv;

import app.keymanagement.PrimitiveFactory;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.RegistryConfig;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.crypto.tink.Registry;

public abstract class AesSivRegistration {

    /**
     * Key version returned by AesSivKeyManager.getVersion and checked against the version of each
     * stored key.
     */
    public static final int version = 0;

    static {
        // collect primitive factories, rejecting duplicates
        PrimitiveFactory[] primitiveFactories = new PrimitiveFactory[] {
            new AesSivPrimitiveFactory(DeterministicAead.class)
        };

        // Keyed by primitive class. Two factories for DeterministicAead, for example, would throw
        // IllegalArgumentException naming that class.
        Map<Class<?>, PrimitiveFactory> primitiveFactoriesMap = new HashMap<>();

        for (PrimitiveFactory primitiveFactory : primitiveFactories) {
            if (primitiveFactoriesMap.containsKey(primitiveFactory.primitiveClass)) {
                throw new IllegalArgumentException(
                        "KeyTypeManager constructed with duplicate factories for primitive "
                                + primitiveFactory.primitiveClass.getCanonicalName()
                );
            }
            primitiveFactoriesMap.put(primitiveFactory.primitiveClass, primitiveFactory);
        }
        Collections.unmodifiableMap(primitiveFactoriesMap);

        // register key types
        int configNameField = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;

        try {
            // The wrapper is registered in every mode, so keysets of DeterministicAead can still
            // be wrapped when the key manager is not registered.
            Registry.registerPrimitiveWrapper(AesSivWrapper.instance);
            // In FIPS-only mode the AES-SIV key manager is not registered, so no AES-SIV primitive
            // can be built from keys.
            if (!TinkFipsUtil.useOnlyFips()) {
                // The second argument, true, allows new keys of this type to be generated through
                // the registry.
                Registry.registerKeyManager(
                    new AesSivKeyManager(
                        AesSivKey.class,
                        new PrimitiveFactory[] {
                            new AesSivPrimitiveFactory(DeterministicAead.class)
                        }
                    ),
                    true
                );
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
