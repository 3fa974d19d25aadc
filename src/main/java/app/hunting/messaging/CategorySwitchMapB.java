/*
 * Builds its own static ordinal-indexed table with the same content as CategorySwitchMapA; the two
 * arrays are separate objects, so writing to one leaves the other unchanged.
 */
package app.hunting.messaging;

import com.application.hunting.firebase.messaging.CloudMessageData$Category;

/**
 * Same ordinal-to-case table as CategorySwitchMapA: FEED 1, CHAT 2, CALENDAR 3, SYLEDOR 4, and 0
 * for the rest.
 */
public abstract class CategorySwitchMapB {
    /**
     * One slot per Category constant known at run time, all starting at 0 until the static block
     * fills the four listed ones.
     */
    public static final int[] $SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category = new int[CloudMessageData$Category.values().length];

    static {
        // The separate try blocks let a missing constant be skipped with its slot left at 0,
        // without stopping the remaining assignments.
        try {
            $SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category[CloudMessageData$Category.FEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category[CloudMessageData$Category.CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category[CloudMessageData$Category.CALENDAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category[CloudMessageData$Category.SYLEDOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
