/*
 * Produces AES-SIV keys for Tink. It checks that a requested key format asks for exactly 64 bytes,
 * parses a serialized format, and fills a new key with that many random bytes. Each new key
 * carries the owning manager's version.
 */
package app.aessiv;

import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.Random;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Creates new random AES-SIV keys for the key manager, stamped with the manager's version.
 */
public final class AesSivKeyFactory extends KeyTypeManager.KeyFactory<AesSivKeyFormat, AesSivKey> {

    public final AesSivKeyManager manager;

    public AesSivKeyFactory(AesSivKeyManager manager) {
        super(AesSivKeyFormat.class);
        this.manager = manager;
    }

    @Override
    public void validateKeyFormat(AesSivKeyFormat format) throws GeneralSecurityException {
        // Same 64-byte rule as AesSivKeyManager.validateKey.
        if (format.getKeySize() != 64) {
            // Any other size is rejected here; for example, a format asking for 32 bytes throws
            // before any key is made.
            throw new InvalidAlgorithmParameterException(
                    "invalid key size: " + format.getKeySize() + ". Valid keys must have 64 bytes.");
        }
    }

    @Override
    public AesSivKeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
        // Parsing uses the empty extension registry, so protobuf extensions in the bytes are not
        // recognised.
        return AesSivKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public AesSivKey createKey(AesSivKeyFormat format) {
        // The key value's length follows the format's size, so a format that passed validation
        // yields 64 random bytes.
        return AesSivKey.newBuilder()
                .setKeyValue(ByteString.copyFrom(Random.randBytes(format.getKeySize())))
                .setVersion(manager.getVersion())
                .build();
    }
}
