package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;
import android.widget.PopupMenu;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.fragments.feed.FeedCommentHolder;
import com.application.hunting.fragments.feed.FeedEntryViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.application.hunting.activities.PostFeedActivity;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.fragments.feed.PostFeedFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import server.Store;

/** The feed jobs: browse the feeds, write a post, edit or delete it, like it, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetTeams() {
        server.setTeamPremium(10, false);
        server.setTeamPremium(11, false);
        AppTestSupport.closeActivities();
    }

    /** Logs in on the form and lays out the home screen it opens. */
    private static ActivityController<FeedActivity> logInAndOpenHome(String username, String password)
            throws Exception {
        return AppTestSupport.openHome(username, password);
    }

    /** The pager page of the tab, as the user sees it. */
    private static View page(FeedActivity home, FeedActivity.FeedNavigationTabs tab) {
        Fragment fragment = (Fragment) home.pagerAdapter.fragments.get(tab.ordinal());
        return fragment == null ? null : fragment.getView();
    }

    /** The texts of the shown text views under the view. */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Job 20: the news feed, the team feed and my posts each show their own posts. */
    @Test
    public void browseNewsFeedTeamFeedAndMyPosts() throws Exception {
        server.setTeamPremium(10, true);
        Store store = server.store();
        store.addPost("anna", 10, "Drive starts at eight");
        store.addPost("karl", 11, "Moose by the lake");
        store.addPost("karl", null, "Only for my followers");

        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        assertTrue("news feed shows the team posts",
                AppTestSupport.waitUntil(() -> shownTexts(newsFeed).contains("Moose by the lake")));
        assertTrue(shownTexts(newsFeed).contains("Drive starts at eight"));
        assertFalse(shownTexts(newsFeed).contains("Only for my followers"));

        home.findViewById(R.id.feedTeamTab).performClick();
        View team = page(home, FeedActivity.FeedNavigationTabs.TEAM);
        assertTrue("team feed shows team 10's post",
                AppTestSupport.waitUntil(() -> shownTexts(team).contains("Drive starts at eight")));
        assertFalse(shownTexts(team).contains("Moose by the lake"));

        home.findViewById(R.id.feedMyPostsTab).performClick();
        View myPosts = page(home, FeedActivity.FeedNavigationTabs.MY_POSTS);
        assertTrue("my posts shows my profile", AppTestSupport.waitUntil(() -> shownTexts(myPosts).contains("Henrik Jaeger")));
        assertFalse(shownTexts(myPosts).contains("Drive starts at eight"));
        assertTrue(home.findViewById(R.id.feedMyPostsTab).isSelected());
    }

    /** Opens "Text only" from the add-post menu and lays out the post screen it starts. */
    private static PostFeedActivity openTextOnlyPost(FeedActivity home) throws Exception {
        home.findViewById(R.id.feedAddPostButton).performClick();
        assertTrue(home.findViewById(R.id.feedBottomMenu).isShown());
        home.findViewById(R.id.feedPostTextOnlyButton).performClick();
        Intent intent = AppTestSupport.waitForNextActivity(home);
        assertEquals(PostFeedActivity.class.getName(), intent.getComponent().getClassName());
        return AppTestSupport.keep(Robolectric.buildActivity(PostFeedActivity.class, intent).setup()).get();
    }

    /** Job 21: a text-only post to the current team is stored and shows in the feeds. */
    @Test
    public void writeTextOnlyPostShowsItInTheFeed() throws Exception {
        server.setTeamPremium(10, true);
        ActivityController<FeedActivity> controller = logInAndOpenHome("hunter", "hunter123");
        FeedActivity home = controller.get();
        PostFeedActivity post = openTextOnlyPost(home);
        controller.pause().stop();

        Fragment[] form = new Fragment[1];
        assertTrue("post form shown", AppTestSupport.waitUntil(() -> (form[0] = post.getSupportFragmentManager()
                .findFragmentByTag(PostFeedFragment.class.getName())) != null && form[0].isResumed()));
        ((EditText) form[0].requireView().findViewById(R.id.postDescription)).setText("Tracks of a bear near the tower");
        assertTrue(Shadows.shadowOf(post).clickMenuItem(R.id.postFeedAction));

        Fragment[] receivers = new Fragment[1];
        assertTrue("receivers shown", AppTestSupport.waitUntil(() -> (receivers[0] = post.getSupportFragmentManager()
                .findFragmentByTag(PostReceiversFragment.class.getName())) != null && receivers[0].isResumed()));
        Spinner receiver = receivers[0].requireView().findViewById(R.id.team_spinner);
        for (int i = 0; i < receiver.getCount(); i++) {
            if ("Northwood Hunting Club".equals(String.valueOf(receiver.getItemAtPosition(i)))) {
                receiver.setSelection(i);
            }
        }
        assertEquals("Northwood Hunting Club", String.valueOf(receiver.getSelectedItem()));
        receivers[0].requireView().findViewById(R.id.send_button).performClick();
        assertTrue("post screen closes", AppTestSupport.waitUntil(post::isFinishing));

        controller.restart().resume();
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        assertTrue("news feed shows the new post",
                AppTestSupport.waitUntil(() -> shownTexts(newsFeed).contains("Tracks of a bear near the tower")));
        View myPosts = page(home, FeedActivity.FeedNavigationTabs.MY_POSTS);
        assertTrue("my posts shows it",
                AppTestSupport.waitUntil(() -> shownTexts(myPosts).contains("Tracks of a bear near the tower")));
        View team = page(home, FeedActivity.FeedNavigationTabs.TEAM);
        assertTrue("the team feed shows it",
                AppTestSupport.waitUntil(() -> shownTexts(team).contains("Tracks of a bear near the tower")));
    }

    /**
     * Logs in, writes a post to team 10 through the app's own client and opens the home screen
     * once the post is stored.
     */
    private static ActivityController<FeedActivity> logInWithOwnPost(String text) throws Exception {
        Activity login = AppTestSupport.openLoginForm();
        AppTestSupport.typeCredentials(login, "hunter", "hunter123");
        assertTrue(login.findViewById(R.id.loginButton).performClick());
        Intent next = AppTestSupport.waitForNextActivity(login);
        EasyhuntApp.syncManager.postFeed("{\"description\":\"" + text + "\",\"teamId\":10}", null, null);
        assertTrue(AppTestSupport.waitUntil(() -> server.store().postsBy("hunter").contains(text)));
        return AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, next).setup());
    }

    /** The news feed row that shows the post, once it is laid out. */
    private static FeedEntryViewHolder waitForRow(FeedActivity home, String text) throws InterruptedException {
        RecyclerView list = ((UltimateRecyclerView) page(home, FeedActivity.FeedNavigationTabs.NEWSFEED)
                .findViewById(R.id.feedFragmentRecyclerView)).mRecyclerView;
        FeedEntryViewHolder[] row = new FeedEntryViewHolder[1];
        AppTestSupport.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof FeedEntryViewHolder && ((FeedEntryViewHolder) holder).feedEntry != null
                        && text.equals(((FeedEntryViewHolder) holder).feedEntry.description)) {
                    row[0] = (FeedEntryViewHolder) holder;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Job 22: the entry's menu deletes my post after the confirmation. */
    @Test
    public void deleteMyPostFromItsMenu() throws Exception {
        server.setTeamPremium(10, true);
        FeedActivity home = logInWithOwnPost("Lost my knife at the stand").get();
        FeedEntryViewHolder row = waitForRow(home, "Lost my knife at the stand");
        assertTrue("my post is shown", row != null);

        row.itemView.findViewById(R.id.feedEntryDeleteButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(R.id.deleteFeedEntryItem).isVisible());
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.deleteFeedEntryItem));

        DialogFragment[] confirm = new DialogFragment[1];
        assertTrue(AppTestSupport.waitUntil(() -> (confirm[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(SimpleDialog.class.getName() + ":DeleteFeedEntry")) != null && confirm[0].getDialog() != null));
        ((AlertDialog) confirm[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("deleted on the server",
                AppTestSupport.waitUntil(() -> !server.store().postsBy("hunter").contains("Lost my knife at the stand")));
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        assertTrue("row gone", AppTestSupport.waitUntil(() -> !shownTexts(newsFeed).contains("Lost my knife at the stand")));
    }

    /** Job 24: a comment typed under a post is sent and shown under it; its writer deletes it. */
    @Test
    public void commentOnAPostShowsTheComment() throws Exception {
        server.setTeamPremium(10, true);
        FeedActivity home = logInWithOwnPost("Who has the spare radio?").get();
        assertTrue("my post is shown", waitForRow(home, "Who has the spare radio?") != null);
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        RecyclerView list = ((UltimateRecyclerView) newsFeed.findViewById(R.id.feedFragmentRecyclerView)).mRecyclerView;
        FeedCommentHolder footer = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FeedCommentHolder) {
                footer = (FeedCommentHolder) holder;
                break;
            }
        }
        assertTrue("comment field shown", footer != null);
        ((EditText) footer.itemView.findViewById(R.id.comment_edit_text)).setText("Karl has it");
        footer.itemView.findViewById(R.id.comment_button).performClick();

        assertTrue("comment shown", AppTestSupport.waitUntil(() -> {
            View text = newsFeed.findViewById(R.id.commentTextTextView);
            return text != null && text.isShown() && "Karl has it".equals(((TextView) text).getText().toString());
        }));

        // The writer deletes it again from the comment's own menu.
        View commentMenu = newsFeed.findViewById(R.id.feedEntryCommentUpdateOrDeleteButton);
        assertTrue("comment menu shown", commentMenu.isShown());
        commentMenu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.deleteFeedCommentItem));
        DialogFragment[] confirm = new DialogFragment[1];
        assertTrue(AppTestSupport.waitUntil(() -> (confirm[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(SimpleDialog.class.getName() + ":DeleteFeedComment")) != null && confirm[0].getDialog() != null));
        ((AlertDialog) confirm[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("comment gone", AppTestSupport.waitUntil(() -> newsFeed.findViewById(R.id.commentTextTextView) == null
                || !newsFeed.findViewById(R.id.commentTextTextView).isShown()));
    }
}
