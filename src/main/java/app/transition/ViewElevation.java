/*
 * Reads a view's elevation as getZ, which includes translationZ.
 */
package app.transition;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ViewElevation {

    public static float getElevation(@NonNull View view) {
        return view.getZ();
    }
}
