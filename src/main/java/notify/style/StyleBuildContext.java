package notify.style;

import android.app.Notification;
import android.content.Context;

/**
 * What a notification style needs while it is applied: the platform builder and the context used
 * to resolve icons.
 */
public final class StyleBuildContext {

    public final Notification.Builder builder;
    public final Context context;

    public StyleBuildContext(Notification.Builder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }
}
