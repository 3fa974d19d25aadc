/*
 * Handles foreground location permissions for MapActivity. Access counts as granted only when both
 * coarse and fine location are granted, and a rationale is needed when either permission asks for
 * one. The request asks for both with code 8001. BackgroundLocationPermissionHelper uses the
 * static check below API level 29.
 */
package app.permissions;

import android.content.Context;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.utils.PermissionRequester;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class LocationPermissionHelper extends PermissionRequester {
    public MapActivity activity;
    /**
     * needsRationale reads entries 0 and 1, so the array must keep both permissions.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    public static boolean hasLocationPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 &&
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    @Override
    public final boolean isGranted() {
        return hasLocationPermissions(this.activity);
    }

    @Override
    public final void onUnresolved() {
        ActivityCompat.requestPermissions(this.activity, LOCATION_PERMISSIONS, 8001);
    }

    @Override
    public final boolean needsRationale() {
        MapActivity mapActivity = this.activity;
        return shouldShowRationale(mapActivity, LOCATION_PERMISSIONS[0]) ||
                shouldShowRationale(mapActivity, LOCATION_PERMISSIONS[1]);
    }

    @Override
    public final void showRationale(PermissionCallback permissionCallback) {
        Context context = EasyhuntApp.appContext;
        // Unlike the other two helpers, the texts come from plain Android resources rather than
        // TranslationManager, and the boolean passed is false.
        showRationaleDialog(this.activity.getSupportFragmentManager(),
        "LOCATION_PERMISSIONS_EXPLANATION_DIALOG_TAG",
        context.getString(R.string.dialog_explanation_location_permissions_title),
        context.getString(R.string.dialog_explanation_location_permissions_message),
        false,
        permissionCallback);
    }
}
