package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Child lookup for hand-written view bindings: searches below the root's direct children, never
 * the root itself, and returns null when the layout lacks the id.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
