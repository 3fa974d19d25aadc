/*
 * Builds the platform big-picture notification style from compat icons, adapting what it passes to
 * the running API level.
 */
package notify.style;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Notification style that shows a large picture in the expanded notification.
 */
public final class BigPictureStyleBuilder extends NotificationStyle {

    public IconCompat bigPicture;
    public boolean showLargeIcon;
    public IconCompat largeIcon;

    @Override
    public final String styleName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    @Override
    public final void apply(StyleBuildContext buildContext) {
        final Notification.Builder builder = buildContext.builder;
        // Creating the style with the builder attaches it to that builder, so the changes below
        // reach the notification without any extra call.
        Notification.BigPictureStyle style =
                new Notification.BigPictureStyle(builder).setBigContentTitle(null);
        Context context = buildContext.context;
        if (bigPicture != null) {
            // From API 31 the icon is passed directly. Older levels accept only bitmap-backed
            // icons, so any other icon type leaves no picture.
            if (Build.VERSION.SDK_INT >= 31) {
                style.bigPicture(bigPicture.toIcon(context));
            } else if (bigPicture.getType() == IconCompat.TYPE_BITMAP) {
                // Extract the bitmap held by the icon
                Bitmap bitmap = bigPicture.getBitmap();
                style = style.bigPicture(bitmap);
            }
        }
        if (showLargeIcon) {
            // With showLargeIcon set and no largeIcon, the large icon is cleared in the expanded
            // view.
            if (largeIcon == null) {
                style.bigLargeIcon((Bitmap) null);
            } else {
                style.bigLargeIcon(largeIcon.toIcon(context));
            }
        }
        // On API 31 and later, the picture is kept out of the collapsed view and the content
        // description is cleared.
        if (Build.VERSION.SDK_INT >= 31) {
            style.showBigPictureWhenCollapsed(false);
            style.setContentDescription(null);
        }
    }

}
