package location.service;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

/**
 * Orders by activity type, then by transition type, both ascending. It compares rather than subtracts, so 5 against
 * Integer.MIN_VALUE gives 1, not an overflowed negative.
 */
public final class ActivityTransitionComparator implements Comparator<ActivityTransition> {

    @Override
    public final int compare(ActivityTransition activityTransition, ActivityTransition activityTransition2) {
        int i = activityTransition.getActivityType();
        int i2 = activityTransition2.getActivityType();
        if (i != i2) {
            return i < i2 ? -1 : 1;
        }
        int i3 = activityTransition.getTransitionType();
        int i4 = activityTransition2.getTransitionType();
        if (i3 == i4) {
            return 0;
        }
        return i3 < i4 ? -1 : 1;
    }
}
