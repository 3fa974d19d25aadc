package location.service;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

/**
 * Orders by c, then by e, both ascending. It compares rather than subtracts, so 5 against
 * Integer.MIN_VALUE gives 1, not an overflowed negative.
 */
public final class ActivityTransitionComparator implements Comparator<ActivityTransition> {

    @Override
    public final int compare(ActivityTransition activityTransition, ActivityTransition activityTransition2) {
        int i = activityTransition.c;
        int i2 = activityTransition2.c;
        if (i != i2) {
            return i < i2 ? -1 : 1;
        }
        int i3 = activityTransition.e;
        int i4 = activityTransition2.e;
        if (i3 == i4) {
            return 0;
        }
        return i3 < i4 ? -1 : 1;
    }
}
