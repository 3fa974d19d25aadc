package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the rate-the-app prompt: install date, launch count, remind interval and whether
 * the prompt may still be shown. The file name is the one the rate prompt library reads.
 */
public final class RatePromptPreferences {

    /** Name of the preferences file of the rate prompt. */
    public static final String PREF_FILE_NAME = "android_rate_pref_file";

    private RatePromptPreferences() {
    }

    /** The rate prompt preferences, private to the app. */
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }
}
