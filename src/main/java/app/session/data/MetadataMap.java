package app.session.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value entries of one metadata buffer. Keys are trimmed and cut to the buffer's maximum
 * length.
 */
public final class MetadataMap {

    public final Map<String, String> entries = new HashMap<>();
    public final int maxLength;

    public MetadataMap(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Adds the key with an empty value. Returns false when the key is null or already present,
     * so that nothing needs to be written.
     */
    public synchronized boolean tryAddKey(String key) {
        if (key == null) {
            return false;
        }
        String sanitized = key.trim();
        if (sanitized.length() > maxLength) {
            sanitized = sanitized.substring(0, maxLength);
        }
        if (entries.containsKey(sanitized)) {
            return false;
        }
        entries.put(sanitized, "");
        return true;
    }
}
