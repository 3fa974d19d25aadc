/*
 * Describes the AES-SIV key type to Tink's registry. It supplies the type URL, the version,
 * symmetric key material, parsing of serialized keys and key validation. Key generation goes to an
 * AesSivKeyFactory bound to this manager.
 */
package app.aessiv;

import com.google.crypto.tink.internal.KeyTypeManager;
import com.google.crypto.tink.internal.KeyTypeManager.KeyFactory;
import app.keymanagement.PrimitiveFactory;

import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.MessageLite;

import com.google.crypto.tink.proto.AesSivKey;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesSivKeyManager extends KeyTypeManager {

    /**
     * The factories are handed to KeyTypeManager, which builds primitives from validated keys.
     */
    public AesSivKeyManager(Class keyClass, PrimitiveFactory[] primitiveFactories) {
        super(keyClass, primitiveFactories);
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesSivKey";
    }

    @Override
    public int getVersion() {
        // Shares the version constant of AesSivRegistration. validateKey compares each stored
        // key's version against it.
        return AesSivRegistration.version;
    }

    @Override
    public KeyFactory keyFactory() {
        return new AesSivKeyFactory(this);
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        // The empty extension registry means no protobuf extensions are recognised while parsing.
        return AesSivKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public void validateKey(MessageLite keyProto) throws GeneralSecurityException {
        AesSivKey key = (AesSivKey) keyProto;
        Validators.validateVersion(key.getVersion(), getVersion());
        // The key value must be exactly 64 bytes. A 32-byte value, for example, fails with
        // "invalid key size: 32. Valid keys must have 64 bytes."
        if (key.getKeyValue().size() != 64) {
            throw new InvalidKeyException("invalid key size: " + key.getKeyValue().size() + ". Valid keys must have 64 bytes.");
        }
    }
}
