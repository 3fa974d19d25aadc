/*
 * Mutable animation bookkeeping meant to be looked up per thread through the current ThreadLocal.
 */
package animation;

import androidx.collection.SimpleArrayMap;
import java.util.ArrayList;

public final class AnimationContext {

    public static final ThreadLocal<AnimationContext> current = new ThreadLocal();
    public final SimpleArrayMap spring = new SimpleArrayMap(0);
    public final ArrayList pending = new ArrayList<>();
    /**
     * Receives this context while the object's fields are still being initialized.
     */
    public final DropTableExecutor startupManager = new DropTableExecutor(this);
    public FrameCallback callback;
    public boolean running = false;
}
