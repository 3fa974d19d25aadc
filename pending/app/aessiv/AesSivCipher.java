package app.aessiv;

import app.keymanagement.MonitoringClient;
import app.keymanagement.MonitoringLogger;
import app.keymanagement.MonitoringRegistry;
import app.keymanagement.MonitoringUtil;
import app.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import app.crypto.CryptoFormat;
import app.crypto.DeterministicAead;
import app.crypto.PrimitiveEntry;
import app.crypto.PrimitiveSet;

/**
 * Encrypts with the primary key and prepends its identifier. Decryption first tries keys matching
 * the 5-byte prefix, then raw keys.
 */
public final class AesSivCipher implements DeterministicAead {

    public final PrimitiveSet primitiveSet;
    public final MonitoringLogger encryptMonitor;
    public final MonitoringLogger decryptMonitor;

    public AesSivCipher(PrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
        if (!primitiveSet.annotations.entries.isEmpty()) {
            MonitoringClient monitor = (MonitoringClient) MonitoringRegistry.globalInstance.client.get();
            if (monitor == null) monitor = MonitoringRegistry.defaultClient;

            MonitoringUtil.keysetInfo(primitiveSet);
            monitor.getClass();


            this.encryptMonitor = MonitoringUtil.NO_OP_LOGGER;
            this.decryptMonitor = MonitoringUtil.NO_OP_LOGGER;

        } else {
            this.encryptMonitor = MonitoringUtil.NO_OP_LOGGER;
            this.decryptMonitor = MonitoringUtil.NO_OP_LOGGER;
        }
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        MonitoringLogger monitor = encryptMonitor;

        try {
            byte[] identifier = primitiveSet.primary.identifier;
            byte[] ciphertext = Bytes.concat(
                identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
                ((DeterministicAead) primitiveSet.primary.primitive).encryptDeterministically(plaintext, associatedData)
            );
            int keyId = primitiveSet.primary.keyId;

            monitor.getClass();

            return ciphertext;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The prefix path needs more than 5 bytes. For example, a 40-byte input splits into a
        // 5-byte prefix and a 35-byte body.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

            for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.getEntries(prefix)) {
                try {
                    byte[] plaintext = ((DeterministicAead) entry.primitive).decryptDeterministically(ciphertextNoPrefix, associatedData);

                    decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // A matching prefix may be coincidental or the key wrong. The failure is
                    // logged and the remaining entries, then raw keys, are still tried.
                    AesSivWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }

        // Raw keys get the whole ciphertext, since it has no prefix. This path also handles inputs
        // of 5 bytes or fewer.
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.getEntries(CryptoFormat.RAW_PREFIX)) {
            try {
                byte[] plaintext = ((DeterministicAead) entry.primitive).decryptDeterministically(ciphertext, associatedData);

                decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException e) {}
        }

        decryptMonitor.getClass();
        // Every failure ends with the same message, however many keys were tried.
        throw new GeneralSecurityException("decryption failed");
    }
}
