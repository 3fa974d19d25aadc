/*
 * Orders boxed Doubles with Double.compare, so NaN sorts above every other value and -0.0 sorts
 * before 0.0.
 */
package app.map4;

import java.util.Comparator;

public final class DoubleComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		return Double.compare(((Double)o1).doubleValue(), ((Double)o2).doubleValue());
	}
}
