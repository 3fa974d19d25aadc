/*
 * Value object for one key: its status, numeric id, type and prefix, with value equality and a
 * readable toString.
 */
package app.keys;

import java.util.Objects;

import com.google.crypto.tink.KeyStatus;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyInfo)) {
            return false;
        }
        KeyInfo otherKey = (KeyInfo) obj;
        // Status is compared by identity. keyType and keyPrefix must be non-null on this side, or
        // equals throws NullPointerException.
        return this.status == otherKey.status
                && this.keyId == otherKey.keyId
                && this.keyType.equals(otherKey.keyType)
                && this.keyPrefix.equals(otherKey.keyPrefix);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys hash alike.
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
        // Gives e.g. (status=..., keyId=42, keyType='t', keyPrefix='p').
        return "(status=" + status + ", keyId=" + keyId + ", keyType='" + keyType + "', keyPrefix='" + keyPrefix
                + "')";
    }
}
