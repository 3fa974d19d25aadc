/*
 * Handles incoming push data in two steps. onMessageReceived parses the data map into a
 * UserMessageData and drops any message whose parsed category is null; count then updates the
 * shared MessageCounters under its lock, and show posts a notification whose tap opens a screen
 * chosen by category. Both steps map the category through switch tables indexed by its ordinal, so
 * the case numbers there decide the branch. The tag built from category, team and conversation
 * also seeds the PendingIntent request code, so messages with equal tags replace one notification
 * and update one intent.
 */
package com.application.hunting.firebase.messaging;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.widget.PushMessageUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.MapActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.hunting.messaging.CategorySwitchMapA;
import app.hunting.messaging.CategorySwitchMapB;
import app.hunting.messaging.MessageCounters;
import app.hunting.messaging.MessagingEvent;
import app.hunting.messaging.UserMessageData;
import app.injection.AppComponent;
import app.model.FeedStatus;
import counters.CountersUpdatedEvent;
import notifications.NotificationHelper;

import com.application.hunting.R;

/**
 * Receives the server's push messages. The data carries category (a CloudMessageData$Category
 * name), teamId, userId, conversationId, title and body. Each message raises its unread counter in
 * MessageCounters and shows a notification tagged "CATEGORY:teamId:conversationId", which the
 * screens remove once read (PushMessageUtils.cancelNotifications); its tap opens the matching screen.
 */
public class CloudMessagingService extends FirebaseMessagingService {

    /** The category name that tells the opened screen what to show. */
    public static final String CATEGORY_EXTRA = "CloudMessageCategory";

    /** A new token is saved on the server at the next login. */
    @Override
    public void onNewToken(String token) {
        // Only the saved flag is cleared; the token itself is not stored here.
        AppPreferences.setBooleanPref("fcmTokenSavedPref", false);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        UserMessageData userMessage = new UserMessageData();
        // When this yields null, handling stops at the next check, so nothing is counted or shown.
        userMessage.category = PushMessageUtils.parseEnum(CloudMessageData$Category.class, data.get("category"), null);
        if (userMessage.category == null) {
            return;
        }
        // Absent ids stay null. count then falls back to the current team, and show leaves that
        // part of the tag empty.
        userMessage.teamId = data.get("teamId") != null ? Integer.valueOf(data.get("teamId")) : null;
        userMessage.userId = data.get("userId") != null ? Long.valueOf(data.get("userId")) : null;
        userMessage.conversationId = data.get("conversationId") != null ? Long.valueOf(data.get("conversationId")) : null;
        userMessage.title = data.get("title");
        userMessage.body = data.get("body");
        count(userMessage);
        show(userMessage);
    }

    /** Raises the unread counter of the message's category, stores it and tells the badges. */
    private static void count(UserMessageData userMessage) {
        MessageCounters counters = MessageCounters.getInstance();
        // Locks the singleton so that concurrent messages reading and raising the counters do not
        // lose increments.
        synchronized (counters) {
            int teamId = userMessage.teamId != null ? userMessage.teamId : AppPreferences.getTeamId();
            // May be null. The chat and calendar cases then skip the increment but still save the
            // counters and post the update.
            FeedStatus.TeamCounts teamCounts = counters.getCounterFor(teamId);
            // Case 1 raises the feed count, which is not tied to a team, and also posts a
            // MessagingEvent for listeners of new feed content.
            switch (CategorySwitchMapA.$SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category[userMessage.category.ordinal()]) {
                case 1:
                    counters.counterPref.setFeedCount(counters.counterPref.getFeedCount() + 1);
                    AppComponent.getInstance().getEventBus().post(new MessagingEvent());
                    break;
                case 2:
                    if (teamCounts != null) {
                        teamCounts.setChatCount(teamCounts.getChatCount() + 1);
                    }
                    break;
                case 3:
                    if (teamCounts != null) {
                        teamCounts.setCalendarCount(teamCounts.getCalendarCount() + 1);
                    }
                    break;
                case 4:
                    // Each conversation is recorded once, so a repeat message for the same id adds
                    // no duplicate. The list is persisted either way.
                    if (userMessage.conversationId != null && !counters.unreadConversationIds.contains(userMessage.conversationId)) {
                        counters.unreadConversationIds.add(userMessage.conversationId);
                    }
                    counters.persistUnreadConversations();
                    // Leaves without saving counterPref or posting CountersUpdatedEvent, because
                    // only unreadConversationIds changed.
                    return;
                default:
                    return;
            }
            // Reached only from cases 1 to 3. It stores the whole counterPref object as JSON, then
            // tells the badges to refresh.
            AppPreferences.putJsonPref(counters.counterPref, "msgCountersPref");
            AppComponent.getInstance().getEventBus().post(new CountersUpdatedEvent());
        }
    }

    /** Feed and calendar messages open the home screen, chat and conversations the map. */
    private void show(UserMessageData userMessage) {
        Class<?> screen;
        switch (CategorySwitchMapB.$SwitchMap$com$application$hunting$firebase$messaging$CloudMessageData$Category[userMessage.category.ordinal()]) {
            case 1:
            case 3:
                screen = FeedActivity.class;
                break;
            default:
                screen = MapActivity.class;
                break;
        }
        Intent intent = new Intent(this, screen)
                .putExtra(CATEGORY_EXTRA, userMessage.category.name())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // For example, category name NAME with teamId 7 and no conversationId gives "NAME:7:",
        // which keeps the trailing empty part.
        String tag = userMessage.category.name() + ":" + (userMessage.teamId != null ? userMessage.teamId : "")
                + ":" + (userMessage.conversationId != null ? userMessage.conversationId : "");
        // The request code comes from the tag, so each distinct tag normally gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
        PendingIntent tap = PendingIntent.getActivity(this, tag.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationHelper.builder(this, getString(R.string.default_fcm_notification_channel_id),
                userMessage.title, userMessage.body).setContentIntent(tap).build();
        // Uses the category ordinal as the id. Because the tag already includes the category, an
        // equal tag always pairs with an equal id, and the older notification is replaced.
        NotificationHelper.getNotificationManager().notify(tag, userMessage.category.ordinal(), notification);
    }
}
