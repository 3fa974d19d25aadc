/*
 * Presents a Tink PrimitiveSet as a single DeterministicAead. Encryption uses the primary key and
 * puts that key's identifier in front of the ciphertext. Decryption first tries every key whose
 * identifier matches the first 5 bytes of the ciphertext, passing it the rest of the bytes. It
 * then tries the raw-prefix keys on the whole input, and throws only if all of them fail. The
 * monitoring loggers are set to do-nothing loggers in both constructor branches.
 */
package app.aessiv;

import com.google.crypto.tink.internal.MonitoringUtil;
import com.google.crypto.tink.internal.MutableMonitoringRegistry;
import com.google.crypto.tink.monitoring.MonitoringClient;
import com.google.crypto.tink.monitoring.MonitoringClient.Logger;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveSet.Entry;

public final class AesSivCipher implements DeterministicAead {

    /**
     * Keyset that the cipher dispatches to: its primary entry encrypts, and its entries grouped by
     * prefix decrypt.
     */
    public final PrimitiveSet primitiveSet;
    public final Logger encryptMonitor;
    public final Logger decryptMonitor;

    public AesSivCipher(PrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
        // Both branches assign MonitoringUtil.DO_NOTHING_LOGGER, so encryption and decryption
        // record no events whether or not the keyset has annotations.
        if (primitiveSet.hasAnnotations()) {
            MonitoringClient monitor = MutableMonitoringRegistry.globalInstance().getMonitoringClient();

            MonitoringUtil.getMonitoringKeysetInfo(primitiveSet);
            monitor.getClass();


            this.encryptMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
            this.decryptMonitor = MonitoringUtil.DO_NOTHING_LOGGER;

        } else {
            this.encryptMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
            this.decryptMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
        }
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        Logger monitor = encryptMonitor;

        try {
            // The primary key's output prefix. Because it is concatenated in front of the
            // primitive's output, decryption can later find the key by the first 5 bytes.
            byte[] identifier = primitiveSet.getPrimary().getIdentifier();
            byte[] ciphertext = Bytes.concat(
                identifier == null ? null : Arrays.copyOf(identifier, identifier.length),
                ((DeterministicAead) primitiveSet.getPrimary().getPrimitive()).encryptDeterministically(plaintext, associatedData)
            );
            int keyId = primitiveSet.getPrimary().getKeyId();

            monitor.getClass();

            return ciphertext;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Only inputs longer than the 5-byte prefix are matched against prefixed keys. A 5-byte
        // input, for example, goes straight to the raw-key loop.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            // The prefix is removed because the underlying primitive encrypted only the bytes that
            // follow it.
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

            // Every key whose identifier equals the prefix is tried in order. When one throws, the
            // failure is logged and the next key is tried.
            for (Entry entry : (List<Entry>) primitiveSet.getPrimitive(prefix)) {
                try {
                    byte[] plaintext = ((DeterministicAead) entry.getPrimitive()).decryptDeterministically(ciphertextNoPrefix, associatedData);

                    decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    AesSivWrapper.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }

        // Raw keys add no prefix, so they get the whole ciphertext, including the 5 bytes that
        // were tried as a prefix above. Failures here are not logged.
        for (Entry entry : (List<Entry>) primitiveSet.getPrimitive(CryptoFormat.RAW_PREFIX)) {
            try {
                byte[] plaintext = ((DeterministicAead) entry.getPrimitive()).decryptDeterministically(ciphertext, associatedData);

                decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException e) {}
        }

        decryptMonitor.getClass();
        // Reached only when no prefixed key and no raw key could decrypt the input.
        throw new GeneralSecurityException("decryption failed");
    }
}
