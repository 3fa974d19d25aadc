/*
 * On a successful call, cancels pending calendar push notifications, scoped to the current team
 * when one is stored; the reply carries no data.
 */
package app.calendar;

import com.application.hunting.AppPreferences;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;

import network.BaseCallback;

public final class CalendarNotifyCallback extends BaseCallback {
    public CalendarNotifyCallback(String str) {
        super(str);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void r = (Void) obj;
        int teamId = AppPreferences.getTeamId();
        // A stored team id of 0 is passed as null rather than as team 0.
        Integer valueOf = teamId != 0 ? Integer.valueOf(teamId) : null;
        androidx.core.widget.PushMessageUtils.cancelNotifications(CloudMessageData$Category.CALENDAR, valueOf, null);
    }
}
