/*
 * Static helpers for map and view code sit beside one abstract response hook, and the helpers
 * share no state. formatMessage leans on lenientToString so that an argument whose toString throws
 * still yields a message instead of an exception.
 */
package view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.strings.LanguageEntry;

import com.mapbox.maps.ImageHolder;
import com.mapbox.maps.R;
import com.mapbox.maps.plugin.LocationPuck2D;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MapUtils {
    // Retrofit's ParameterHandler.apply shape; its RequestBuilder argument type is package-private
    // in retrofit2, so it is typed Object here.
    public abstract void handleResponse(@NonNull Object response, Object object);

    @NonNull
    public static final LocationPuck2D createUserLocationPuck(boolean isBearing) {
        // The first image is the user icon either way; with isBearing the next two are the bearing
        // and stroke icons, otherwise the stroke and shadow icons.
        LocationPuck2D userLocationPuck = new LocationPuck2D(
                ImageHolder.Companion.from(R.drawable.mapbox_user_icon),
                isBearing ? ImageHolder.Companion.from(R.drawable.mapbox_user_bearing_icon) : ImageHolder.Companion.from(R.drawable.mapbox_user_stroke_icon),
                isBearing ? ImageHolder.Companion.from(R.drawable.mapbox_user_stroke_icon) : ImageHolder.Companion.from(R.drawable.mapbox_user_icon_shadow),
                null,
                1.0F
        );

        return userLocationPuck;
    }

    public static boolean isActivityStarted () {
        androidx.lifecycle.LifecycleOwner currentProcessLifecycle = ProcessLifecycleOwner.get();
        // A missing process lifecycle owner counts as DESTROYED, so the method returns false.
        Lifecycle.State state = currentProcessLifecycle != null ?
                currentProcessLifecycle.getLifecycle().getCurrentState() : Lifecycle.State.DESTROYED;

        // True only in STARTED or RESUMED, since isAtLeast compares the enum order.
        return state.isAtLeast(Lifecycle.State.STARTED);
    }

    public static void applyToViewTree(
            @NonNull LanguageEntry languageEntry,
            @NonNull View view,
            int depth) {
        // Each visited view is translated, even one whose class stops the descent below.
        languageEntry.owner.translateView(view);

        // The class match is exact, so subclasses of a listed class still get their children
        // visited; null items visits the whole tree.
        if (languageEntry.items != null && languageEntry.items.contains(view.getClass())) {
            return;
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyToViewTree(languageEntry, ((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    @NonNull
    public static String formatMessage(
            @NonNull Object... args)
    {
        // Overwrites the array in place, so a caller passing an array sees its elements replaced
        // by strings.
        for (int i = 0; i < args.length; i++) {
            args[i] = lenientToString(args[i]);
        }

        // The template holds no %s, so the loop below never substitutes and every argument lands
        // in brackets: formatMessage("a", 3) gives "expected a non-null reference [a, 3]", and no
        // arguments gives the template alone.
        final String name = "expected a non-null reference";
        int placeholderStart = 0;
        // Capacity guess: the template plus about 16 characters per argument.
        StringBuilder builder = new StringBuilder(name.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;

        while (i < args.length && (placeholderStart = name.indexOf("%s", templateStart)) != -1) {
            builder.append(name, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Skips past the two-character placeholder.
            templateStart = placeholderStart + 2;
        }

        builder.append(name, templateStart, name.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Never throws for a throwing toString: it logs a warning and returns a marker such as
     * <pkg.Widget@1b6d3586 threw java.lang.IllegalStateException>.
     */
    @NonNull
    static String lenientToString(@Nullable Object o) {
        // Null becomes the text null rather than failing.
        if (o == null) {
            return "null";
        }

        try {
            return o.toString();
        } catch (Exception e) {
            // Default toString() behavior - see Object.toString()
            String objectToString =
                    o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for " + objectToString,
                            e);

            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
}
