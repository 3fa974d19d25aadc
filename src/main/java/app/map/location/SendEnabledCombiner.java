/*
 * Combines Boolean send conditions: the one-argument form ANDs a value with the service-wide
 * ENABLED flag, and the two-argument form ANDs two values.
 */
package app.map.location;

import com.application.hunting.timers.SendPositionToServerService;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class SendEnabledCombiner implements BiFunction, Function {
    @Override
    public Object apply(Object value) {
        Boolean enabled = (Boolean) value;
        return SendPositionToServerService.ENABLED && enabled;
    }
    
    @Override
    public Object apply(Object first, Object second) {
        Boolean left = (Boolean) first;
        Boolean right = (Boolean) second;
        // The non-short-circuit & unboxes both values, so a null on either side throws
        // NullPointerException.
        return left & right;
    }
}
