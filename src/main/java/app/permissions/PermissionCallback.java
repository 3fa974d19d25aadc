package app.permissions;

/**
 * Told when the user accepts a permission rationale dialog, so the permission can be asked for.
 */
public interface PermissionCallback {

    void onAccepted();
}
