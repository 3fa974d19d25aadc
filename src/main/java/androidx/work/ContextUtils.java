package androidx.work;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

/**
 * Finds the fragment activity behind a context, looking through context wrappers such as the one
 * a dialog gets.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** The fragment activity the context is or wraps, or null when there is none. */
    public static FragmentActivity findFragmentActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
