/*
 * Builds the platform big-text notification style holding the expanded text.
 */
package notify.style;

import android.app.Notification;

/**
 * Provides a large text layout to show more text.
 */
public final class BigTextStyleBuilder extends NotificationStyle {

    public CharSequence bigText;

    @Override
    public final String styleName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    @Override
    public final void apply(StyleBuildContext buildContext) {
        Notification.Builder builder = buildContext.builder;
        // The constructor attaches the style to the builder, so the result needs no further use.
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(bigText);
    }

}
