/*
 * Orders Long values from largest to smallest by swapping the operands.
 */
package app.gallery;

import java.util.Comparator;

public final class ReverseLongComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Long) obj2).compareTo((Long) obj);
    }
}
