package app.savedstate;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class SavedStateController {
    public final SafeIterableMap registry = new SafeIterableMap();
    public Bundle restoredState;
    public boolean created, attached;

    /**
     * Hands out the restored bundle for key only once. The entry is removed, and the whole
     * restored state is dropped when it becomes empty, so a second call for the same key returns
     * null.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        if (!created) throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");

        if(restoredState != null) {
            Bundle result = restoredState.getBundle(key);
            if(restoredState != null) restoredState.remove(key);
            if(restoredState == null || restoredState.isEmpty()) restoredState = null;
            return result;
        }

        return null;
    }

    /**
     * A new key is linked after the last entry, which keeps entries in registration order. A
     * duplicate key keeps the first provider and throws.
     */
    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        // A new entry is appended at the tail of the linked map; a duplicate key keeps its entry
        // and returns the provider already there.
        Object previous = registry.putIfAbsent(key, provider);
        if (previous != null) throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
    }
}
