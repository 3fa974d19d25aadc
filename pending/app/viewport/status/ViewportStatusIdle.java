/*
 * Stateless idle variant of the viewport status, shared through the single INSTANCE and printed as
 * a fixed label.
 */
package app.viewport.status;

import com.application.hunting.ParcelReader;

public final class ViewportStatusIdle extends ParcelReader {
    public static final ViewportStatusIdle INSTANCE = new ViewportStatusIdle();

    public final String toString() {
        return "ViewportStatus#Idle";
    }
}
