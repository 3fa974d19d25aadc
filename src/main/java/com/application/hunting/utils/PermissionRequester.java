/*
 * Runs a permission request as a template. request() checks the grant and then shows a rationale
 * or reports denial through subclass hooks, and onResult() checks again once the rationale is
 * answered. Static helpers decide whether a rationale should be shown across SDK levels and show
 * rationale and go-to-settings dialogs that are reused by tag. Another helper converts stored user
 * positions to map points.
 */
package com.application.hunting.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.permissions.OpenAppSettingsListener;
import app.permissions.PermissionCallback;
import app.permissions.PositiveDismissListener;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.dialogs.SimpleDialog;
import com.mapbox.geojson.Point;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequester {

    /**
     * Exactly one path is taken: onGranted if already granted, otherwise a rationale when
     * needsRationale is true, otherwise onDenied directly.
     */
    public void request() {
        if (isGranted()) {
            onGranted();
        } else if (needsRationale()) {
            // The rationale's callback leads back into onResult, so the grant is checked again
            // after the user answers.
            showRationale(() -> onResult());
        } else {
            onDenied();
        }
    }

    public void onResult() {
        if (isGranted()) {
            onAccepted();
        } else {
            onUnresolved();
        }
    }

    public abstract boolean isGranted();

    public abstract void showRationale(PermissionCallback callback);

    public abstract void onGranted();

    public abstract boolean needsRationale();

    public abstract void onDenied();

    public abstract void onAccepted();

    public abstract void onUnresolved();

    public static boolean shouldShowRationale(AppCompatActivity activity, String permission) {
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so below that no rationale
        // is reported for it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 32) {
            return activity.shouldShowRequestPermissionRationale(permission);
        } else if (Build.VERSION.SDK_INT == 31) {
            try {
                // On API 31 the check goes through PackageManager by reflection, on the
                // application's package manager. If the method is missing or fails, the activity's
                // own check answers instead.
                return (boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class)
                        .invoke(activity.getApplication().getPackageManager(), permission);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException ignore) {
                return activity.shouldShowRequestPermissionRationale(permission);
            }
        } else {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    public static void showRationaleDialog(FragmentManager fm, String tag, String title, String text, boolean cancelable, PermissionCallback callback) {
        // A null manager, or one whose state is saved, gets no dialog.
        if (fm == null || fm.isStateSaved()) return;
        SimpleDialog permissionDialog = (SimpleDialog) fm.findFragmentByTag(tag);
        // Cases by tag: with none found, a new dialog is built and shown. A found dialog that is
        // not added is shown again, and an added but hidden one is made visible. An added visible
        // dialog is left as it is.
        if (permissionDialog == null) {
            // The OK answer reaches the callback through PositiveDismissListener. The cancel label
            // is passed only when cancelable is true, otherwise the label is empty.
            permissionDialog = SimpleDialog.newWithButtons(
                    title,
                    text,
                    EasyhuntApp.appContext.getString(R.string.ok_button),
                    cancelable ? EasyhuntApp.appContext.getString(R.string.cancel_button) : "",
                    -1, new PositiveDismissListener(callback));
            permissionDialog.show(fm, tag);
        } else if (!permissionDialog.isAdded()) {
            permissionDialog.show(fm, tag);
        }
        else if (permissionDialog.isHidden()) {
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(permissionDialog);
            transaction.commit();
        }
    }

    /**
     * Works like showRationaleDialog, but it always offers a cancel button. Its positive button
     * opens the app settings through OpenAppSettingsListener, which is given originCode.
     */
    public static void showGoToSettingsDialog(FragmentManager fm, String tag, String title, String text, int originCode) {
        if (fm == null || fm.isStateSaved()) return;
        SimpleDialog permissionDialog = (SimpleDialog) fm.findFragmentByTag(tag);
        if (permissionDialog == null) {
            permissionDialog = SimpleDialog.newWithButtons(
                    title,
                    text,
                    EasyhuntApp.appContext.getString(R.string.go_to_settings_button),
                    EasyhuntApp.appContext.getString(R.string.cancel_button),
                    -1, new OpenAppSettingsListener(EasyhuntApp.appContext, originCode));
            permissionDialog.show(fm, tag);
        } else if (!permissionDialog.isAdded()) {
            permissionDialog.show(fm, tag);
        }
        else if (permissionDialog.isHidden()) {
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(permissionDialog);
            transaction.commit();
        }
    }

    /**
     * Returns a new list, empty for null input. Each position becomes a point built longitude
     * first, as Point.fromLngLat expects.
     */
    public static ArrayList<Point> toPointList(List<EHUserPosition> positions) {
        ArrayList<Point> points = new ArrayList<>();
        if (positions == null) return points;
        for (EHUserPosition position: positions) {
            points.add(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
        }
        return points;
    }
}
