package flags;

import java.util.Collections;
import java.util.List;

/**
 * The shared list the measurement flag suppliers read before they read their flag. It holds no
 * entries.
 */
public final class ListConstants {

    public static final List<Object> ENTRIES = Collections.emptyList();

    private ListConstants() {
    }
}
