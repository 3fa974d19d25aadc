/*
 * Turns a parsed AesSivKey proto into a working AES-SIV primitive by handing its raw key bytes to
 * Tink's AesSiv.
 */
package app.aessiv;

import app.keymanagement.PrimitiveFactory;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

import com.google.crypto.tink.proto.AesSivKey;

import com.google.crypto.tink.subtle.AesSiv;

import java.security.GeneralSecurityException;

public final class AesSivPrimitiveFactory extends PrimitiveFactory {

    public AesSivPrimitiveFactory(Class<?> primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object getPrimitive(MessageLite proto) throws GeneralSecurityException {
        AesSivKey key = (AesSivKey) proto;
        // Copies the key bytes out of the ByteString. Any GeneralSecurityException from the AesSiv
        // constructor propagates to the caller.
        byte[] subKeyBytes = key.getKeyValue().toByteArray();
        return new AesSiv(subKeyBytes);
    }
}
