package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.notification.StatusBarNotification;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.team.calendar.CalendarFragment;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import app.hunting.messaging.MessageCounters;
import server.StandInServer;

/**
 * Job 70: push messages reach the messaging service that the manifest names, as the device hands
 * them on; each shows its notification and counts as unread, and its tap opens the matching screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PushMessageJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** hunter's one paid team, 10, is chosen at login. */
    @Before
    public void payForTeam() {
        server.setTeamPremium(10, true);
    }

    @After
    public void close() {
        // Clears the premium flag and closes the activities the test opened, so the next test
        // starts from its own login.
        server.setTeamPremium(10, false);
        AppTestSupport.closeActivities();
    }

    /** Hands the message to the service registered for messaging events, and returns its notification. */
    private static Notification deliver(String tag, String... data) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // Limits the messaging-event query to this package, so the test uses whatever class the
        // manifest registers rather than naming one.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one service must answer the action; with none or two, the test fails here before
        // any message is sent.
        assertEquals(1, services.size());
        // asSubclass throws ClassCastException if the registered class is not a Service.
        Class<? extends Service> type = Class.forName(services.get(0).serviceInfo.name).asSubclass(Service.class);
        // create() runs the service's onCreate, so it is set up as it would be before a real
        // message arrives.
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(type).create().get();
        RemoteMessage.Builder message = new RemoteMessage.Builder("server");
        // data holds key/value pairs, with the key at i and its value at i+1; for example,
        // ("category","CHAT","teamId","10") adds two entries, and an odd count throws on the last
        // key.
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // Called directly and synchronously, so the notification must already be posted when this
        // returns; nothing waits for it.
        service.onMessageReceived(message.build());
        // The tags the tests pass put category, team id and conversation id between colons,
        // leaving a part empty where it does not apply, for example "CALENDAR:10:" or
        // "SYLEDOR::42".
        StatusBarNotification shown = shown(tag);
        assertNotNull("notification " + tag, shown);
        assertNotNull("a device refuses a notification without a small icon", shown.getNotification().getSmallIcon());
        return shown.getNotification();
    }

    private static StatusBarNotification shown(String tag) {
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            // Matches only on the tag; an untagged notification never matches because equals(null)
            // is false.
            if (tag.equals(notification.getTag())) {
                return notification;
            }
        }
        return null;
    }

    /** Taps the notification and returns the activity it starts. */
    private static Intent tap(Notification notification) throws Exception {
        // Under Robolectric, sending the PendingIntent records the activity start instead of
        // launching it, and getNextStartedActivity takes that record off the queue.
        notification.contentIntent.send();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("screen started", next);
        return next;
    }

    /**
     * A feed message counts as an unread post; a calendar message counts for the team, and its tap
     * opens the team's calendar, which marks it read on the server and removes the notification.
     */
    @Test
    public void calendarMessageOpensTheTeamCalendar() throws Exception {
        AppTestSupport.openHome("hunter", "hunter123");
        deliver("FEED::", "category", "FEED", "title", "Anna", "body", "Anna commented on your post");
        // Feed messages count on feedCounter, while team messages count on currentCounter.
        assertEquals(1, MessageCounters.getInstance().feedCounter.getCount());
        Notification notification = deliver("CALENDAR:10:", "category", "CALENDAR", "teamId", "10",
                "title", "Moose drive", "body", "Saturday at 7");
        assertEquals("Moose drive", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, MessageCounters.getInstance().currentCounter.getCalendarCount());

        Intent next = tap(notification);
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume with the tapped intent, so the activity reads the
        // notification's extras as a real launch would.
        FeedActivity home = AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, next).setup()).get();
        // Fragments attach later, so this check is polled; the calendar counts only once it has a
        // view and is the visible page.
        assertTrue("calendar shown", AppTestSupport.waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CalendarFragment && fragment.getView() != null && fragment.getUserVisibleHint()) {
                    return true;
                }
            }
            return false;
        }));
        // Both the removed notification and the zeroed counter follow from opening the calendar,
        // so they are polled together.
        assertTrue("read", AppTestSupport.waitUntil(() -> shown("CALENDAR:10:") == null
                && MessageCounters.getInstance().currentCounter.getCalendarCount() == 0));
    }

    /** A chat message counts for the team, and its tap opens the map's team chat. */
    @Test
    public void chatMessageOpensTheTeamChat() throws Exception {
        AppTestSupport.openHome("hunter", "hunter123");
        Notification notification = deliver("CHAT:10:", "category", "CHAT", "teamId", "10",
                "title", "Anna", "body", "Moose at the pass");
        assertEquals(1, MessageCounters.getInstance().currentCounter.getChatCount());

        Intent next = tap(notification);
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        MapActivity map = AppTestSupport.keep(Robolectric.buildActivity(MapActivity.class, next).setup()).get();
        // The team chat is the dialog registered under the tag "m3.j" in the map's fragment
        // manager.
        AppTestSupport.shownDialog(map.getSupportFragmentManager(), "m3.j");
    }

    /** A conversation message marks the conversation unread, and its tap opens the conversations. */
    @Test
    public void conversationMessageOpensTheConversations() throws Exception {
        AppTestSupport.openHome("hunter", "hunter123");
        Notification notification = deliver("SYLEDOR::42", "category", "SYLEDOR", "conversationId", "42",
                "title", "Anna", "body", "Meet at the barn");
        // Conversation ids are held as longs, so the check must use 42L; the Integer 42 would not
        // match.
        assertTrue(MessageCounters.getInstance().unreadConversationIds.contains(42L));

        Intent next = tap(notification);
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        MapActivity map = AppTestSupport.keep(Robolectric.buildActivity(MapActivity.class, next).setup()).get();
        // Polls until the new_button view is shown on the map, which the test takes as the
        // conversations screen being open.
        assertTrue("conversations shown", AppTestSupport.waitUntilShown(map, R.id.new_button));
    }
}
