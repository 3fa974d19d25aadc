package app.devices2;

import java.util.List;
import io.reactivex.functions.BiFunction;

/**
 * Joins the available types and the collars into one r0.b_2 pair, types first.
 */
public final class PairCombiner implements BiFunction {
    @Override
    public final Object apply(Object availableTypes, Object collars) {
        return new r0.b_2((List) availableTypes, (List) collars);
    }
}
