package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.dialogs.SimpleDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import server.StandInServer;

/**
 * The conversation jobs (direct messages), run from the app's start as a user does: login, the
 * home screen's map button, the map's drawer item Messages. A phone-sized screen, so the forms'
 * lists get room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ConversationJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    /** The map of the running test; it is closed after it, so it leaves the app's event bus. */
    @After
    public void closeActivities() {
        AppTestSupport.closeActivities();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private MapActivity openMap(String username, String password) throws Exception {
        return AppTestSupport.openMap(username, password).get();
    }

    /** Opens the drawer with its button and taps its Messages item; waits for the list. */
    private static void openMessages(MapActivity map) throws InterruptedException {
        AppTestSupport.tapDrawerItem(map, R.id.menu_syledor);
        assertTrue("conversation list shown", AppTestSupport.waitUntilShown(map, R.id.new_button));
    }

    /** The form the drawer shows now. */
    private static Fragment form(MapActivity map) {
        return map.activeMenuFragment.getFormFragment();
    }

    /** The row of the recycler whose text view shows the text, once it is laid out. */
    private static View row(RecyclerView list, int textId, String text) throws InterruptedException {
        View[] found = new View[1];
        AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(textId);
                if (view != null && text.contentEquals(view.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull("row " + text + " shown", found[0]);
        return found[0];
    }

    /**
     * Job 63: from the drawer's Messages, New opens the form; subject and message, then Next
     * opens the user picker with the team mates; picking Karl and Send stores the conversation
     * for both on the server, unread for Karl.
     */
    @Test
    public void newConversationWithAPickedUserIsStoredForBoth() throws Exception {
        MapActivity map = openMap("hunter", "hunter123");
        openMessages(map);

        assertTrue(map.findViewById(R.id.new_button).performClick());
        assertTrue("new conversation form", AppTestSupport.waitUntilShown(map, R.id.new_subject_edit_text));
        ((EditText) map.findViewById(R.id.new_subject_edit_text)).setText("Moose drive Saturday");
        ((EditText) map.findViewById(R.id.new_message_edit_text)).setText("Meet at the barn at 7.");
        AppTestSupport.clickHeaderAction(map);

        assertTrue("user picker", AppTestSupport.waitUntilShown(map, R.id.syledor_users_recycler_view));
        RecyclerView users = map.findViewById(R.id.syledor_users_recycler_view);
        row(users, R.id.syledor_searched_user_name, "Anna Berg");
        assertTrue(row(users, R.id.syledor_searched_user_name, "Karl Nilsson")
                .findViewById(R.id.user_check_button).performClick());
        AppTestSupport.clickHeaderAction(map);

        assertTrue("stored on the server", AppTestSupport.waitUntil(
                () -> server.store().conversations.subjectsOf("hunter").contains("Moose drive Saturday")));
        assertEquals(Arrays.asList("hunter", "karl"),
                server.store().conversations.participantsOf("Moose drive Saturday"));
        assertEquals(Arrays.asList("Meet at the barn at 7."),
                server.store().conversations.postTexts("Moose drive Saturday"));
        assertTrue(server.store().conversations.subjectsOf("karl").contains("Moose drive Saturday"));
        long id = server.store().conversations.idOf("Moose drive Saturday");
        assertTrue(server.store().conversations.unreadIds("karl").contains(id));
        assertTrue(!server.store().conversations.unreadIds("hunter").contains(id));
    }

    /**
     * Job 62: a conversation Karl started shows in Hunter's Messages list; opening it shows the
     * post and tells the server Hunter read it (no longer unread, Hunter among the readers); a
     * reply is stored and is unread for Karl; leaving drops it for Hunter only.
     */
    @Test
    public void openConversationMarksItReadAndReplyReachesTheOthers() throws Exception {
        long id = server.store().conversations.start("karl", "Tracks by the lake",
                "Fresh moose tracks by the lake.", "hunter");
        assertTrue(server.store().conversations.unreadIds("hunter").contains(id));
        MapActivity map = openMap("hunter", "hunter123");
        openMessages(map);

        RecyclerView list = map.findViewById(R.id.syledor_list_recycler_view);
        assertTrue(row(list, R.id.conversationTitleTextView, "Tracks by the lake")
                .findViewById(R.id.syledorItemLayout).performClick());
        assertTrue("conversation opened", AppTestSupport.waitUntilShown(map, R.id.messages_recycler_view));
        // Others' posts show their sender's name first.
        row(map.findViewById(R.id.messages_recycler_view), R.id.post_message_text_view,
                "Karl Nilsson: Fresh moose tracks by the lake.");
        assertTrue("read on the server", AppTestSupport.waitUntil(
                () -> !server.store().conversations.unreadIds("hunter").contains(id)));
        assertEquals(Arrays.asList("hunter"), server.store().conversations.readersOfLastPost("Tracks by the lake"));

        ((EditText) map.findViewById(R.id.message_edit_text)).setText("I will bring the dogs.");
        assertTrue(map.findViewById(R.id.reply_button).performClick());
        assertTrue("reply stored", AppTestSupport.waitUntil(() -> server.store().conversations
                .postTexts("Tracks by the lake").contains("I will bring the dogs.")));
        assertTrue(server.store().conversations.unreadIds("karl").contains(id));
        row(map.findViewById(R.id.messages_recycler_view), R.id.post_message_text_view, "I will bring the dogs.");

        // Leaving: the header's action asks first; yes drops the conversation for Hunter only.
        AppTestSupport.clickHeaderAction(map);
        Fragment[] dialog = new Fragment[1];
        assertTrue("leave asked", AppTestSupport.waitUntil(() -> (dialog[0] = form(map).getParentFragmentManager()
                .findFragmentByTag(SimpleDialog.class.getName() + ":SyledorConversationInfoDelete")) != null));
        ((AlertDialog) ((DialogFragment) dialog[0]).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("left on the server", AppTestSupport.waitUntil(
                () -> !server.store().conversations.subjectsOf("hunter").contains("Tracks by the lake")));
        assertTrue(server.store().conversations.subjectsOf("karl").contains("Tracks by the lake"));
    }

    /**
     * Job 62: the menu of one's own post edits it (Update sends the new text) and deletes it; the
     * server keeps what the sender did.
     */
    @Test
    public void ownPostIsEditedAndDeletedFromItsMenu() throws Exception {
        server.store().conversations.start("hunter", "Gear list", "Bring orange vests.", "anna");
        server.store().conversations.start("hunter", "Gear list 2", "Radios charged?", "anna");
        MapActivity map = openMap("hunter", "hunter123");
        openMessages(map);
        RecyclerView list = map.findViewById(R.id.syledor_list_recycler_view);
        assertTrue(row(list, R.id.conversationTitleTextView, "Gear list")
                .findViewById(R.id.syledorItemLayout).performClick());
        assertTrue("conversation opened", AppTestSupport.waitUntilShown(map, R.id.messages_recycler_view));
        RecyclerView posts = map.findViewById(R.id.messages_recycler_view);

        assertTrue(row(posts, R.id.post_message_text_view, "Bring orange vests.")
                .findViewById(R.id.info_image_button).performClick());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("post menu shown", menu);
        menu.getMenu().performIdentifierAction(R.id.updateFeedCommentItem, 0);
        EditText message = map.findViewById(R.id.message_edit_text);
        assertEquals("Bring orange vests.", message.getText().toString());
        message.setText("Bring orange vests and radios.");
        assertTrue(map.findViewById(R.id.reply_button).performClick());
        assertTrue("edited on the server", AppTestSupport.waitUntil(() -> server.store().conversations
                .postTexts("Gear list").equals(Arrays.asList("Bring orange vests and radios."))));

        assertTrue(row(posts, R.id.post_message_text_view, "Bring orange vests and radios.")
                .findViewById(R.id.info_image_button).performClick());
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.deleteFeedCommentItem, 0);
        assertTrue("deleted on the server", AppTestSupport.waitUntil(
                () -> server.store().conversations.postTexts("Gear list").isEmpty()));
        assertEquals(Arrays.asList("Radios charged?"), server.store().conversations.postTexts("Gear list 2"));
    }
}
