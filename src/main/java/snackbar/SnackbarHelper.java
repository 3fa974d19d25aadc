package snackbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.utils.SnackbarBuilder;
import com.google.android.material.snackbar.Snackbar;

import app.strings.TranslationManager;

/**
 * Shows snackbars and builds their SnackbarBuilder for an activity. Also holds the view-binding
 * lookup of a child view by id.
 */
public final class SnackbarHelper {

    private SnackbarHelper() {
    }

    /** A builder that shows its snackbar over the activity's content, with translated texts. */
    public static SnackbarBuilder make(Activity activity) {
        SnackbarBuilder builder = new SnackbarBuilder();
        builder.view = activity.findViewById(android.R.id.content);
        builder.resourceHelper = TranslationManager.getInstance();
        return builder;
    }

    /**
     * Shows a snackbar with the text. A non-null actionText adds an action that only closes it;
     * null colours keep the theme's. duration is a Snackbar duration (-2 stays until closed);
     * null means LENGTH_LONG.
     */
    public static void show(View view, String text, String actionText, Integer backgroundColor, Integer textColor,
            Integer duration) {
        final Snackbar snackbar = Snackbar.make(view, text, duration != null ? duration : Snackbar.LENGTH_LONG);
        if (actionText != null) {
            snackbar.setAction(actionText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
        }
        if (backgroundColor != null) {
            snackbar.setBackgroundTint(backgroundColor);
        }
        if (textColor != null) {
            snackbar.setTextColor(textColor);
        }
        snackbar.show();
    }

    /**
     * The first view with the id below the root's direct children, searched child by child; null
     * when the root is not a ViewGroup or no such view exists. The root itself is not matched.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
