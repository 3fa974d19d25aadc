/*
 * Shared base for view helpers that set visibility through the view's private flags field and read
 * or write transition alpha, falling back to plain alpha. Both fallbacks are decided once and kept
 * in static fields, so the choice applies to every instance; subclasses supply the removal,
 * transition-ending and animations-finished hooks.
 */
package app.transition;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public abstract class ViewUtilsBase {

    public void setTransitionVisibility(@NonNull View view, int visibility) {
        // View.mViewFlags is looked up once by reflection; if it is missing, the visibility is left unchanged.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // With VISIBLE 0, INVISIBLE 4 and GONE 8, mask 0xC covers both bits: flags 0x8 set
                // to VISIBLE become 0x0, with all other bits kept.
                int viewFlags = viewFlagsField.getInt(view);
                // Only the visibility bits of the flags are replaced.
                viewFlagsField.setInt(view, (viewFlags & ~0xC) | visibility);
            } catch (IllegalAccessException e) {
            }
        }
    }

    public float getTransitionAlpha(@NonNull View view) {
        // The first NoSuchMethodError turns alphaSupported off, so every later get or set on any
        // instance goes straight to getAlpha or setAlpha.
        if (alphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(@NonNull View view, float alpha) {
        if (alphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                alphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    public void setSuppressLayout(boolean suppress) {
        // do nothing
    }

    public abstract void setRemovable(boolean removable);

    public abstract void endTransition();

    public abstract void onAnimationsFinished();

    public static boolean alphaSupported = true;
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldFetched;
}
