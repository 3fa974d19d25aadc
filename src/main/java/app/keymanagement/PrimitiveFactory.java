package app.keymanagement;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

/**
 * Tink primitive factory that also exposes the primitive class it builds, so registration code
 * outside Tink's package can reject duplicate factories.
 */
public abstract class PrimitiveFactory<P, K extends MessageLite>
        extends com.google.crypto.tink.internal.PrimitiveFactory<P, K> {

    public final Class<P> primitiveClass;

    public PrimitiveFactory(Class<P> primitiveClass) {
        super(primitiveClass);
        this.primitiveClass = primitiveClass;
    }
}
