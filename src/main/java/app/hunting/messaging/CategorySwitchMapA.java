/*
 * Builds, once when the class is first initialized, a static table indexed by Category ordinal
 * that turns a Category into a small integer case number.
 */
package app.hunting.messaging;

import com.application.hunting.firebase.messaging.CloudMessageData$Category;

/**
 * Maps each Category ordinal to a fixed case number: FEED 1, CHAT 2, CALENDAR 3, SYLEDOR 4; any
 * other constant stays 0.
 */
public abstract class CategorySwitchMapA {
    /**
     * Sized from values().length, so every ordinal present at run time has a slot; any slot the
     * static block does not set keeps Java's default 0.
     */
    public static final int[] $SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category = new int[CloudMessageData$Category.values().length];

    static {
        // Each entry is set in its own try, so a constant missing from Category at run time raises
        // NoSuchFieldError for that entry alone. That entry stays 0 while the others are still
        // filled.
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
