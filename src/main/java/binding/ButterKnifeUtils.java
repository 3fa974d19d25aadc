package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups used by the hand-kept *_ViewBinding classes. Each call goes to the ButterKnife
 * runtime, which names the field or method in its exception when a required view is missing or
 * has the wrong type.
 */
public class ButterKnifeUtils {

    protected ButterKnifeUtils() {
    }

    /** Finds the view with the id; throws if the layout lacks it. */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** Same as {@link #findRequiredView}. */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** Finds the required view and casts it to the given type. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** Same as {@link #findRequiredViewAsType}. */
    public static <T> T findAndCastView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** Finds the view if the layout has it (null otherwise) and casts it to the given type. */
    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /** Casts an already found view to the given type. */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** Same as {@link #castView}. */
    public static <T> T castRequiredView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
