package app.devices2;

import java.util.List;
import io.reactivex.functions.BiFunction;
import androidx.core.util.Pair;

/**
 * Joins the available types and the collars into one Pair, types first.
 */
public final class PairCombiner implements BiFunction {
    @Override
    public final Object apply(Object availableTypes, Object collars) {
        return new Pair((List) availableTypes, (List) collars);
    }
}
