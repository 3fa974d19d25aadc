package app.savedstate;

import android.os.Bundle;

import n.h;

public final class SavedStateController {
    public final h registry = new h();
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
        Object previous;
        h h = registry;
        n.d_2 entity = h.c(key);
        if (entity != null) {
            previous = entity.e;
        } else {
            // Append a new entry at the tail of the linked map
            n.d_2 newDiv = new n.d_2(key, provider);
            h.s++;
            n.d_2 lastDiv = h.e;
            if (lastDiv == null) {
                h.c = newDiv;
                h.e = newDiv;
            } else {
                lastDiv.r = newDiv;
                newDiv.s = lastDiv;
                h.e = newDiv;
            }
            previous = null;
        }
        if (previous != null) throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
    }
}
