/*
 * Shows a translated toast that the location service is running, but only when the
 * post_location_show_notification resource flag is true.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import app.strings.TranslationManager;
import toast.ToastUtils;

import java.util.function.Consumer;

public final class ShowServiceNotificationConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Void unused = (Void) obj;
        // With the flag false nothing is shown and the call has no effect.
        if (EasyhuntApp.appContext.getResources().getBoolean(R.bool.post_location_show_notification)) {
            ToastUtils.show(TranslationManager.getInstance().translateResource(R.string.notification_text_service_running));
        }
    }
}
