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
        // Returns the compat class name for this style, not the name of this class.
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    @Override
    public final void apply(StyleBuildContext buildContext) {
        final Notification.Builder builder = buildContext.builder;
        // Building the style from the builder attaches it to that builder, so later setters on
        // style need no extra step; the expanded title is cleared.
        Notification.BigPictureStyle style =
                new Notification.BigPictureStyle(builder).setBigContentTitle(null);
        Context context = buildContext.context;
        if (bigPicture != null) {
            // From API 31 any icon type can be used directly; earlier versions take only a Bitmap,
            // so other icon types leave the picture unset.
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureApi31Helper.setBigPicture(style, bigPicture.f(context));
            } else if (bigPicture.d() == IconCompat.TYPE_BITMAP) {
                // Extract the bitmap held by the icon
                int type = bigPicture.a;
                Bitmap bitmap;
                // For an unknown type, a payload that is not a Bitmap gives a null picture.
                if (type == IconCompat.TYPE_UNKNOWN) {
                    Object image = bigPicture.b;
                    bitmap = image instanceof Bitmap ? (Bitmap) image : null;
                } else if (type == IconCompat.TYPE_BITMAP) {
                    bitmap = (Bitmap) bigPicture.b;
                } else {
                    // Any type other than unknown, bitmap or adaptive bitmap throws here.
                    if (type != IconCompat.TYPE_ADAPTIVE_BITMAP) {
                        throw new IllegalStateException("called getBitmap() on " + bigPicture);
                    }
                    bitmap = IconCompat.a((Bitmap) bigPicture.b, true);
                }
                style = style.bigPicture(bitmap);
            }
        }
        if (showLargeIcon) {
            if (largeIcon == null) {
                // The cast picks the Bitmap overload; a null icon here hides the large icon in the
                // expanded view.
                style.bigLargeIcon((Bitmap) null);
            } else {
                BigPictureIconHelper.setBigLargeIcon(style, largeIcon.f(context));
            }
        }
        // From API 31 the picture is shown only when expanded and has no content description.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureApi31Helper.showBigPictureWhenCollapsed(style, false);
            BigPictureApi31Helper.setContentDescription(style, null);
        }
    }

}
