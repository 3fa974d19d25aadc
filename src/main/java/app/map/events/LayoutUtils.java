/*
 * Inflates a layout resource with the inflater from the given view group's context, attaching to
 * the container only when asked.
 */
package app.map.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutUtils {
    public static View inflateLayout(ViewGroup viewGroup, int resId, ViewGroup container, boolean attach) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return inflater.inflate(resId, container, attach);
    }
}
