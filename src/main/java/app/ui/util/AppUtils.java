/*
 * Static helpers used across the UI. They add line styling to map features, list the track colour
 * drawables in order, look up fields by reflection, read float arrays from resources, and hide the
 * soft keyboard now or after a short delay. They also write an ImmutableMultimap to a stream and
 * encode a nullable Boolean as a byte and back.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.application.hunting.R;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.utils.HideKeyboardRunnable;
import com.application.hunting.utils.Utils;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.j2_2;
import com.mapbox.geojson.Feature;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class AppUtils {

    /**
     * Width and opacity are always added as passed. Colour is added only when trackColor is
     * neither null nor empty, so a feature without a colour keeps whatever default the line layer
     * uses.
     */
    public static void addLineProperties(Feature feature, double trackThickness, String trackColor, Float trackOpacity) {
        feature.addNumberProperty("line-width", trackThickness);
        if (!TextUtils.isEmpty(trackColor)) {
            feature.addStringProperty("line-color", trackColor);
        }
        feature.addNumberProperty("line-opacity", trackOpacity);
    }

    /**
     * LinkedHashMap keeps insertion order, so callers iterate the seven colours from RED to ORANGE
     * exactly as listed.
     */
    public static LinkedHashMap trackColorResources() {
        LinkedHashMap map = new LinkedHashMap();
        map.put(ColorEnum.RED, R.drawable.track_color_red);
        map.put(ColorEnum.PURPLE, R.drawable.track_color_purple);
        map.put(ColorEnum.GREEN, R.drawable.track_color_green);
        map.put(ColorEnum.YELLOW, R.drawable.track_color_yellow);
        map.put(ColorEnum.TURQUOISE, R.drawable.track_color_turquoise);
        map.put(ColorEnum.BLUE, R.drawable.track_color_blue);
        map.put(ColorEnum.ORANGE, R.drawable.track_color_orange);
        return map;
    }

    /**
     * getDeclaredField sees only fields declared on clas itself, not inherited ones. A missing
     * field becomes an unchecked AssertionError, so callers treat it as a programming error.
     */
    public static j2_2 fieldOf(Class clas, String str) {
        try {
            Field declaredField = clas.getDeclaredField(str);
            return new j2_2(declaredField);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    public static Float[] loadFloatArray(Context context, int typedArrayResId) {
        TypedArray typedArr = context.getResources().obtainTypedArray(typedArrayResId);
        ArrayList list = Utils.getFloatArray(typedArr, 0f);
        // The TypedArray is recycled only after its values have been copied into the list, because
        // it must not be read after recycle.
        typedArr.recycle();
        return (Float[]) list.toArray(new Float[0]);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            // The keyboard is hidden only while the input method reports it is accepting text; a
            // null view makes the whole call a no-op.
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 2);
            }
        }
    }

    public static void hideKeyboardFromActivity(FragmentActivity activity) {
        if (activity != null) {
            View currentFoursView = activity.getCurrentFocus();
            if (currentFoursView != null) {
                hideKeyboard(activity, currentFoursView);
            }
        }
    }

    /**
     * Posts a HideKeyboardRunnable for the focused view on that view's queue after 10 ms; it does
     * nothing when there is no activity or no focused view.
     */
    public static void hideKeyboardDelayed(Activity activity) {
        if (activity != null) {
            View currentFoursView = activity.getCurrentFocus();
            if (currentFoursView != null) {
                currentFoursView.postDelayed(new HideKeyboardRunnable(currentFoursView), 10L);
            }
        }
    }

    /**
     * The stream holds the key count, then for each key the key object, its value count and each
     * value. For example, {a=[x, y]} writes 1, a, 2, x, y. Any reader must consume the items in
     * the same order.
     */
    public static void writeMultimap(ImmutableMultimap immutableMultimap, ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(immutableMultimap.asMap().size());
        for (Map.Entry entry : (Set<Map.Entry>) immutableMultimap.asMap().entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeInt(((Collection) entry.getValue()).size());
            for (Iterator i = ((Collection) entry.getValue()).iterator(); i.hasNext(); ) {
                objectOutputStream.writeObject(i.next());
            }
        }
    }

    /**
     * Tri-state encoding: null becomes -1, true becomes 1 and false becomes 0.
     */
    public static byte booleanToByte(Boolean bool) {
        if (bool == null) {
            return -1;
        } else if (bool.booleanValue()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Decodes the three-state byte. 0 gives FALSE and 1 gives TRUE; every other value, including
     * the -1 written for null, gives null.
     */
    public static Boolean byteToBoolean(byte b) {
        if (b == 0) {
            return Boolean.FALSE;
        } else if (b != 1) {
            return null;
        } else {
            return Boolean.TRUE;
        }
    }
}
