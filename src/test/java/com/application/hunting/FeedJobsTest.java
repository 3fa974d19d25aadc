/*
 * Drives the app's feed screens end to end under Robolectric against a local test server. Tests
 * seed posts, users, follows or team premium flags in the server's store, log in through the real
 * login form, tap the app's own views, then poll both the store and the laid-out views until the
 * expected state shows. One server is started for the whole class and shared by all tests; after
 * every test, teams 10 and 11 go back to non-premium and open activities are closed. Robolectric
 * does not launch started activities itself, so helpers read the intent the app started and build
 * the next activity from it. Finder helpers look only at shown views and laid-out RecyclerView
 * children.
 */
package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.fragments.feed.FeedCommentHolder;
import com.application.hunting.fragments.feed.FeedEntryHeaderHolder;
import com.application.hunting.fragments.feed.FeedEntryViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.application.hunting.activities.PostFeedActivity;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.fragments.feed.PostFeedFragment;
import com.application.hunting.fragments.feed.RotateImageFragment;
import org.robolectric.annotation.GraphicsMode;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.test.core.app.ApplicationProvider;
import com.soundcloud.android.crop.CropImageActivity;
import java.io.File;
import org.robolectric.shadows.ShadowActivity;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedStream;
import app.feed.handlers.FeedImageViewHolder;
import app.strings.TranslationManager;
import com.google.android.material.tabs.TabLayout;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.feed.search.SearchFragment;
import com.application.hunting.fragments.feed.FollowerViewHolder;
import com.application.hunting.fragments.feed.FollowerViewHolder2;
import com.application.hunting.fragments.feed.FollowersFragment;
import com.application.hunting.fragments.feed.FollowingFragment;
import com.application.hunting.feed.FeedLikersFragment;
import com.application.hunting.feed.report.ReportFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.StandInServer;
import server.Store;

/** The feed jobs: browse the feeds, write a post, edit or delete it, like it, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * Shared by every test and helper in the class; it is set before any test runs and stopped
     * after the last one, so tests must not leave state behind that another test's assertions
     * depend on.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Started once per class rather than per test, so the store keeps what earlier tests
        // added; tests that need a fresh account therefore add their own user.
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Runs after all tests in the class, so the server outlives each test's activities.
        server.stop();
    }

    @After
    public void resetTeams() {
        // Tests that need the team feed set team 10 premium themselves; putting both teams back
        // here keeps one test's premium flag from changing what the next test's feeds show.
        server.setTeamPremium(10, false);
        server.setTeamPremium(11, false);
        // Closes the activities opened during the test, so the next test starts from the login
        // form with no screen left resumed.
        AppTestSupport.closeActivities();
    }

    /** Logs in on the form and lays out the home screen it opens. */
    private static ActivityController<FeedActivity> logInAndOpenHome(String username, String password)
            throws Exception {
        // Returns the controller rather than the activity, so callers can drive the home screen's
        // lifecycle, for example stopping it while another screen covers it and restarting it
        // afterwards.
        return AppTestSupport.openHome(username, password);
    }

    /** The pager page of the tab, as the user sees it. */
    private static View page(FeedActivity home, FeedActivity.FeedNavigationTabs tab) {
        // The pager adapter keeps its fragments in tab order, so the tab's ordinal is its index;
        // the slot is null until the pager has created that page.
        Fragment fragment = (Fragment) home.pagerAdapter.fragments.get(tab.ordinal());
        // Null while the fragment has no view yet; shownTexts treats null as an empty list, so a
        // wait on such a page keeps polling until it times out.
        return fragment == null ? null : fragment.getView();
    }

    /** The texts of the shown text views under the view. */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the view's own visibility is checked, but children are reached only through their
        // parent, so a hidden group hides everything under it; a null or hidden view yields an
        // empty list.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            // EditText is a TextView too, so typed text counts as shown text alongside labels.
            texts.add(((TextView) view).getText().toString());
        }
        // A view can be both a TextView and a ViewGroup only in theory; the two checks are
        // independent, so such a view would contribute its own text and its children's.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first, in child order: a row holding a name label and a description label
                // yields the name before the description.
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Job 20: the news feed, the team feed and my posts each show their own posts. */
    @Test
    public void browseNewsFeedTeamFeedAndMyPosts() throws Exception {
        // Only team 10 is made premium; the assertions below show the news feed listing posts of
        // both teams while the team tab lists only team 10's.
        server.setTeamPremium(10, true);
        Store store = server.store();
        // The posts are stored before login, so the feeds' first load already contains them.
        store.addPost("anna", 10, "Drive starts at eight");
        store.addPost("karl", 11, "Moose by the lake");
        // A post with no team; the news feed must not show it to this user.
        store.addPost("karl", null, "Only for my followers");

        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        assertTrue("news feed shows the team posts",
                AppTestSupport.waitUntil(() -> shownTexts(newsFeed).contains("Moose by the lake")));
        assertTrue(shownTexts(newsFeed).contains("Drive starts at eight"));
        assertFalse(shownTexts(newsFeed).contains("Only for my followers"));

        home.findViewById(R.id.feedTeamTab).performClick();
        // The page is looked up after the tab click, because the pager may create the team
        // fragment only when its tab is selected.
        View team = page(home, FeedActivity.FeedNavigationTabs.TEAM);
        assertTrue("team feed shows team 10's post",
                AppTestSupport.waitUntil(() -> shownTexts(team).contains("Drive starts at eight")));
        // The team feed must leave out the other team's post, even though the news feed showed it.
        assertFalse(shownTexts(team).contains("Moose by the lake"));

        home.findViewById(R.id.feedMyPostsTab).performClick();
        View myPosts = page(home, FeedActivity.FeedNavigationTabs.MY_POSTS);
        // The my-posts page is recognised by the profile header showing the user's full name, not
        // by a post.
        assertTrue("my posts shows my profile", AppTestSupport.waitUntil(() -> shownTexts(myPosts).contains("Henrik Jaeger")));
        assertFalse(shownTexts(myPosts).contains("Drive starts at eight"));
        // The tab keeps its selected state, which is what marks the current page in the tab bar.
        assertTrue(home.findViewById(R.id.feedMyPostsTab).isSelected());
    }

    /** Opens "Text only" from the add-post menu and lays out the post screen it starts. */
    private static PostFeedActivity openTextOnlyPost(FeedActivity home) throws Exception {
        // The add-post button opens a bottom menu whose buttons choose the kind of post.
        home.findViewById(R.id.feedAddPostButton).performClick();
        assertTrue(home.findViewById(R.id.feedBottomMenu).isShown());
        home.findViewById(R.id.feedPostTextOnlyButton).performClick();
        // Robolectric records the started intent instead of launching it; the helper returns that
        // intent so the test can build the screen itself.
        Intent intent = AppTestSupport.waitForNextActivity(home);
        // Checks the menu started the post screen and not another activity before building it.
        assertEquals(PostFeedActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent so it gets the extras the feed put there; setup runs
        // create, start and resume in order.
        return AppTestSupport.keep(Robolectric.buildActivity(PostFeedActivity.class, intent).setup()).get();
    }

    /** Job 21: a text-only post to the current team is stored and shows in the feeds. */
    @Test
    public void writeTextOnlyPostShowsItInTheFeed() throws Exception {
        server.setTeamPremium(10, true);
        ActivityController<FeedActivity> controller = logInAndOpenHome("hunter", "hunter123");
        FeedActivity home = controller.get();
        PostFeedActivity post = openTextOnlyPost(home);
        // A screen on top stops the one below on a device; pausing and stopping home here keeps
        // its lifecycle in the state the app expects while the post screen is in front.
        controller.pause().stop();

        ((EditText) waitForFragment(post, PostFeedFragment.class).requireView().findViewById(R.id.postDescription))
                .setText("Tracks of a bear near the tower");
        // clickMenuItem returns true only when the activity handled the item, so a missing or
        // disabled post action fails here.
        assertTrue(Shadows.shadowOf(post).clickMenuItem(R.id.postFeedAction));

        // Sending the description opens a receivers step where the target team is chosen.
        Fragment receivers = waitForFragment(post, PostReceiversFragment.class);
        Spinner receiver = receivers.requireView().findViewById(R.id.team_spinner);
        // Scans every spinner entry by its string form and has no break, so if two entries had the
        // same text the last one would be selected; if none matches, the selection stays and the
        // next check fails.
        for (int i = 0; i < receiver.getCount(); i++) {
            if ("Northwood Hunting Club".equals(String.valueOf(receiver.getItemAtPosition(i)))) {
                receiver.setSelection(i);
            }
        }
        assertEquals("Northwood Hunting Club", String.valueOf(receiver.getSelectedItem()));
        receivers.requireView().findViewById(R.id.send_button).performClick();
        // The post screen finishes itself once the server has taken the post.
        assertTrue("post screen closes", AppTestSupport.waitUntil(post::isFinishing));

        // Restarting and resuming home matches returning to it on a device, after which the feeds
        // must list the new post.
        controller.restart().resume();
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        assertTrue("news feed shows the new post",
                AppTestSupport.waitUntil(() -> shownTexts(newsFeed).contains("Tracks of a bear near the tower")));
        // The same post has to show in the news feed, in my posts and in the team feed, since it
        // was sent to the user's premium team.
        View myPosts = page(home, FeedActivity.FeedNavigationTabs.MY_POSTS);
        assertTrue("my posts shows it",
                AppTestSupport.waitUntil(() -> shownTexts(myPosts).contains("Tracks of a bear near the tower")));
        View team = page(home, FeedActivity.FeedNavigationTabs.TEAM);
        assertTrue("the team feed shows it",
                AppTestSupport.waitUntil(() -> shownTexts(team).contains("Tracks of a bear near the tower")));
    }

    /**
     * Job 21: Gallery and Camera in the add-post menu: the picture goes through the crop and
     * rotate steps and is posted with its text to the team, as multipart; the feed shows each post
     * with the picture the server keeps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postPicturesFromTheGalleryAndTheCamera() throws Exception {
        server.setTeamPremium(10, true);
        // Registers a camera activity for the capture intent; without it, Robolectric's package
        // manager resolves nothing for ACTION_IMAGE_CAPTURE, so the app would find no camera to
        // start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<FeedActivity> controller = logInAndOpenHome("hunter", "hunter123");
        // Gallery first, then camera, both on the same home controller; each call leaves home
        // restarted and resumed for the next one.
        postPicture(controller, R.id.feedPostFromGalleryButton, "Roe deer at dawn");
        postPicture(controller, R.id.feedPostFromCameraButton, "Fox by the stand");
    }

    /** Opens the add-post menu's button, answers the gallery or the camera and the crop screen, and sends the post. */
    private static void postPicture(ActivityController<FeedActivity> controller, int button, String text) throws Exception {
        FeedActivity home = controller.get();
        // Opens the bottom menu; the given button then chooses where the picture comes from.
        home.findViewById(R.id.feedAddPostButton).performClick();
        home.findViewById(button).performClick();
        ActivityController<PostFeedActivity> postController = AppTestSupport.keep(
                Robolectric.buildActivity(PostFeedActivity.class, AppTestSupport.waitForNextActivity(home)).setup());
        PostFeedActivity post = postController.get();
        controller.pause().stop();

        // The first activity the post screen started for a result is either the camera or the
        // gallery picker, depending on the button.
        ShadowActivity.IntentForResult source = Shadows.shadowOf(post).getNextStartedActivityForResult();
        // The path is chosen from the started intent's action rather than from the button id, so
        // the rest of the method follows what the app actually started.
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(source.intent.getAction());
        if (camera) {
            // The camera writes its photo where the app tells it; the post screen is recreated
            // meanwhile, and waits for the photo without starting another camera.
            AppTestSupport.writePicture(new File(Uri.parse(post.tempPhotoUri).getPath()));
            // Recreating the screen while the camera is open matches a device rebuilding the
            // activity; the new instance must keep its photo URI and not start the camera again.
            post = postController.recreate().get();
            // Drains every activity the recreated screen started for a result; any of them being
            // another capture fails the test.
            for (ShadowActivity.IntentForResult next; (next = Shadows.shadowOf(post).getNextStartedActivityForResult()) != null; ) {
                assertFalse("no second camera", MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction()));
            }
            // receiveResult needs a request this shadow recorded, and the recreated activity
            // started no camera, so the result goes straight to onActivityResult with request code
            // 2.
            Shadows.shadowOf(post).callOnActivityResult(2, Activity.RESULT_OK, new Intent());
        } else {
            // The gallery path asks for content with ACTION_GET_CONTENT.
            assertEquals(Intent.ACTION_GET_CONTENT, source.intent.getAction());
            File picked = AppTestSupport.writePicture(new File(post.getCacheDir(), "picked.jpg"));
            // Answers the recorded picker request with the file's URI, as a gallery app would.
            Shadows.shadowOf(post).receiveResult(source.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        }
        // The crop screen writes the picture where it is told to.
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(post).getNextStartedActivityForResult();
        // Both paths continue into the crop screen, started for a result by the post screen.
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop request carries the output URI the app wants the cropped picture written to.
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera's picture is wide, and is turned a quarter on the rotate screen.
        AppTestSupport.writePicture(new File(cropped.getPath()), 8, camera ? 4 : 8);
        // Returns the crop result with the same output URI the request named.
        Shadows.shadowOf(post).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // On a device a returning result is followed by a resume; this cycle lets the post screen
        // act on the crop result as it would there.
        postController.pause().resume();
        if (!camera) {
            // Turning the device on the rotate step keeps the cropped picture.
            post = postController.recreate().get();
        }

        // The rotate step is a fragment in the post screen, found by its class-name tag once
        // resumed.
        RotateImageFragment rotate = waitForFragment(post, RotateImageFragment.class);
        if (camera) {
            // One tap on the rotate control turns the picture a quarter; the gallery picture is
            // left as it is.
            AppTestSupport.tap(rotate.requireView().findViewById(R.id.rotateTextView));
        }
        // Continue moves from the rotate step to the description form.
        assertTrue(Shadows.shadowOf(post).clickMenuItem(R.id.rotateContinueAction));
        ((EditText) waitForFragment(post, PostFeedFragment.class).requireView().findViewById(R.id.postDescription)).setText(text);
        assertTrue(Shadows.shadowOf(post).clickMenuItem(R.id.postFeedAction));
        // Sends to whatever team the receivers step preselects; the text-only test showed it
        // offers the premium team.
        waitForFragment(post, PostReceiversFragment.class).requireView().findViewById(R.id.send_button).performClick();
        assertTrue("post screen closes", AppTestSupport.waitUntil(post::isFinishing));

        controller.restart().resume();
        // A one-element array lets the polling lambda hand out the row it found, since a lambda
        // may only capture effectively final locals.
        FeedEntryViewHolder[] row = new FeedEntryViewHolder[1];
        // The row is re-read on each poll and accepted only once its entry names an image file,
        // because the row can show before its picture is known.
        assertTrue("the feed shows it with its picture", AppTestSupport.waitUntil(() -> (row[0] = shownRow(home, text)) != null
                && row[0].feedEntry.imageFilename != null));
        // Reads the thumbnail back from the URL the entry gives, so the check covers what the
        // server kept and not the local file.
        try (java.io.InputStream in = new java.net.URL(row[0].feedEntry.getThumbnailUrl()).openStream()) {
            // Decoding real pixels needs the NATIVE graphics mode set on the test; otherwise
            // Robolectric's bitmaps do not carry the written dimensions.
            Bitmap kept = BitmapFactory.decodeStream(in);
            // Width and height are joined as "WxH" so one assertion compares both.
            assertEquals("the server keeps the picture as turned", camera ? "4x8" : "8x8", kept.getWidth() + "x" + kept.getHeight());
        }
    }

    /** A small JPEG in the file. */

    /**
     * Logs in, writes a post to team 10 through the app's own client and opens the home screen
     * once the post is stored.
     */
    private static ActivityController<FeedActivity> logInWithOwnPost(String text) throws Exception {
        // Logs in through the real form, so the app's client holds a session before posting.
        Activity login = AppTestSupport.openLoginForm();
        AppTestSupport.typeCredentials(login, "hunter", "hunter123");
        assertTrue(login.findViewById(R.id.loginButton).performClick());
        // The feed activity is not built yet; its intent is kept for after the post is stored.
        Intent next = AppTestSupport.waitForNextActivity(login);
        // Posts through the app's own sync client before the feed opens, so the feed's first load
        // contains the post; the text goes into the JSON unescaped, so callers pass text without
        // quotes or backslashes.
        EasyhuntApp.syncManager.postFeed("{\"description\":\"" + text + "\",\"teamId\":10}", null, null);
        // Waits until the server store lists the text among the user's posts, so the home screen
        // cannot load before the post exists.
        assertTrue(AppTestSupport.waitUntil(() -> server.store().postsBy("hunter").contains(text)));
        // Built from the intent the login screen started, so home gets the same extras as after a
        // normal login.
        return AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, next).setup());
    }

    /** The news feed row that shows the post, once it is laid out. */
    private static FeedEntryViewHolder waitForRow(FeedActivity home, String text) throws InterruptedException {
        FeedEntryViewHolder[] row = new FeedEntryViewHolder[1];
        // The wait's result is ignored: the method returns the last look, which is null if the row
        // never appeared; callers decide whether to assert on that.
        AppTestSupport.waitUntil(() -> (row[0] = shownRow(home, text)) != null);
        return row[0];
    }

    /** The news feed row laid out for the post, or null. */
    private static FeedEntryViewHolder shownRow(FeedActivity home, String text) {
        // UltimateRecyclerView wraps a plain RecyclerView, and only the inner one exposes laid-out
        // children and their holders.
        RecyclerView list = ((UltimateRecyclerView) page(home, FeedActivity.FeedNavigationTabs.NEWSFEED)
                .findViewById(R.id.feedFragmentRecyclerView)).mRecyclerView;
        // Only rows currently laid out are searched, so a post scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Header and comment rows use other holder types and are skipped; a row whose entry is
            // not bound yet is skipped too. The first row whose description matches exactly is
            // returned.
            if (holder instanceof FeedEntryViewHolder && ((FeedEntryViewHolder) holder).feedEntry != null
                    && text.equals(((FeedEntryViewHolder) holder).feedEntry.description)) {
                return (FeedEntryViewHolder) holder;
            }
        }
        return null;
    }

    /** Opens the row's menu and taps the item, which must be shown. */
    private static void tapEntryMenuItem(FeedEntryViewHolder row, int itemId) {
        // This button opens the entry's popup menu for all its actions (update, report, delete),
        // despite its id.
        row.itemView.findViewById(R.id.feedEntryDeleteButton).performClick();
        // The popup just shown is the latest one Robolectric recorded.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Visibility depends on the entry: the test fails if the app hides the item for this post,
        // as it would for actions the user may not take on it.
        assertTrue(menu.getMenu().findItem(itemId).isVisible());
        // The listener is called directly with the item, since a Robolectric popup is not drawn
        // and cannot be tapped.
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** The fragment shown under its class name, once it is resumed. */
    private static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        // Fragments in these flows are added with their class's full name as tag; waiting for
        // isResumed as well ensures requireView will not throw on the caller's next line.
        assertTrue(type.getSimpleName() + " shown", AppTestSupport.waitUntil(() -> (found[0] = activity.getSupportFragmentManager()
                .findFragmentByTag(type.getName())) != null && found[0].isResumed()));
        // The cast cannot fail for a fragment shown under its own class name; it gives callers the
        // concrete type.
        return type.cast(found[0]);
    }

    /** Job 22: the entry's menu Update opens my post on the post form; the changed text reaches the server and my posts. */
    @Test
    public void editMyPostFromItsMenu() throws Exception {
        server.setTeamPremium(10, true);
        FeedActivity home = logInWithOwnPost("Meet at the barn").get();
        // Update opens the post form inside the home activity, not a new post screen.
        tapEntryMenuItem(waitForRow(home, "Meet at the barn"), R.id.updateFeedEntryItem);

        // The form starts filled with the post's current text.
        EditText text = waitForFragment(home, PostFeedFragment.class).requireView().findViewById(R.id.postDescription);
        assertEquals("Meet at the barn", text.getText().toString());
        text.setText("Meet at the old barn");
        // The post action lives in home's options menu while the form is shown there.
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.postFeedAction));
        // Editing also goes through the receivers step before sending.
        waitForFragment(home, PostReceiversFragment.class).requireView().findViewById(R.id.send_button).performClick();

        assertTrue("changed on the server", AppTestSupport.waitUntil(() -> server.store().postsBy("hunter").contains("Meet at the old barn")));
        // The form fragment is removed from home once the change is saved.
        assertTrue("the form closes", AppTestSupport.waitUntil(() -> home.getSupportFragmentManager()
                .findFragmentByTag(PostFeedFragment.class.getName()) == null));
        // The feed row is looked up by the new text, so the old description must be gone from it.
        assertTrue("the feed shows it", AppTestSupport.waitUntil(() -> shownRow(home, "Meet at the old barn") != null));
    }

    /** Job 23: the like button likes anna's post; the entry comes back with its liker, whom the likers line lists. */
    @Test
    public void likeAPostAndSeeWhoLikedIt() throws Exception {
        server.setTeamPremium(10, true);
        // Another user's post on the premium team, so it shows in the news feed.
        server.store().addPost("anna", 10, "Fox at the edge of the field");
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        // The like button sits on the entry row found by its description.
        waitForRow(home, "Fox at the edge of the field").itemView.findViewById(R.id.feedEntryLikeButton).performClick();

        FeedEntryViewHolder[] row = new FeedEntryViewHolder[1];
        // The row is re-read each poll because the entry comes back from the server and may be
        // rebound; the likers line must name the liking user.
        assertTrue("the entry shows its liker", AppTestSupport.waitUntil(() -> (row[0] = shownRow(home, "Fox at the edge of the field")) != null
                && row[0].feedEntry.isLiked && "Henrik Jaeger".equals(row[0].likersText.getText().toString())));
        // Tapping the likers line opens a dialog listing who liked the post.
        row[0].likersText.performClick();
        DialogFragment[] likers = new DialogFragment[1];
        // The dialog fragment may be added before its dialog exists, so both are waited for.
        assertTrue(AppTestSupport.waitUntil(() -> (likers[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(FeedLikersFragment.class.getName())) != null && likers[0].getDialog() != null));
        View list = likers[0].getDialog().findViewById(R.id.feed_likers_recycler_view);
        assertTrue("the likers list names him", AppTestSupport.waitUntil(() -> shownTexts(list).contains("Henrik Jaeger")));
    }

    /** Job 25: the menu of anna's post reports it with the reason picked; the server keeps the report and the form closes. */
    @Test
    public void reportAPostAsAbusive() throws Exception {
        server.setTeamPremium(10, true);
        // addPost returns the new post's id, which the report line below includes.
        long post = server.store().addPost("anna", 10, "Selling cheap ammunition");
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        tapEntryMenuItem(waitForRow(home, "Selling cheap ammunition"), R.id.reportFeedEntryItem);

        // The reason is taken through the app's translation manager, so it matches the text the
        // report form lists in the current language.
        String spam = TranslationManager.getInstance().translateResource(R.string.report_post_reason_1);
        pickReportReason(home, spam);
        long hunter = server.store().user("hunter").getId();
        // The store keeps reports as "kind id reporter reason"; for example a feed post 5 reported
        // by user 2 for spam would read "feed 5 2 " followed by the spam text.
        assertTrue("reported", AppTestSupport.waitUntil(() -> server.store().reports().contains("feed " + post + " " + hunter + " " + spam)));
        assertTrue("the form closes", AppTestSupport.waitUntil(() -> home.getSupportFragmentManager()
                .findFragmentByTag(ReportFragment.class.getName()) == null));
    }

    /** Taps the reason on the report form once it lists it. */
    private static void pickReportReason(FeedActivity home, String reason) throws InterruptedException {
        // The report form is a fragment in home, found by its class-name tag.
        RecyclerView reasons = waitForFragment(home, ReportFragment.class).requireView().findViewById(R.id.reasons_recycler_view);
        View[] row = new View[1];
        // Polls until a laid-out row shows the reason; if several rows match, the last one is
        // kept.
        assertTrue(AppTestSupport.waitUntil(() -> {
            for (int i = 0; i < reasons.getChildCount(); i++) {
                if (shownTexts(reasons.getChildAt(i)).contains(reason)) {
                    row[0] = reasons.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        // Clicking the row both picks the reason and, as the callers' assertions show, sends the
        // report and closes the form.
        row[0].performClick();
    }

    /** Jobs 31 and 32: the profile menu opens the privacy policy and the terms of use in the browser, and changes the app's language. */
    @Test
    public void profileMenuOpensThePoliciesAndChangesTheLanguage() throws Exception {
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        // The expected links are built from the app's base URL resource, so the test follows
        // whatever address the build uses.
        String base = home.getString(R.string.easyhunt_base_url);
        AppTestSupport.tapProfileMenuItem(home, R.id.action_privacy_policy);
        // Robolectric records the browser intent instead of opening it; its data string is the
        // opened link.
        assertEquals(base + "/pp", Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        AppTestSupport.tapProfileMenuItem(home, R.id.action_terms_of_use);
        // The terms link carries the language code in its path; the app is in English at this
        // point.
        assertEquals(base + "/en/eula", Shadows.shadowOf(home).getNextStartedActivity().getDataString());

        AppTestSupport.tapProfileMenuItem(home, R.id.action_language);
        // The language dialog lives in the my-posts fragment's child manager, not in home's.
        Fragment profile = (Fragment) home.pagerAdapter.fragments.get(FeedActivity.FeedNavigationTabs.MY_POSTS.ordinal());
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits for the fragment, its dialog and the list inside it, since the dialog's content is
        // set up after the fragment is added.
        assertTrue("language list", AppTestSupport.waitUntil(() -> (dialog[0] = (DialogFragment) profile.getChildFragmentManager()
                .findFragmentByTag(FeedFragment.LANGUAGE_TAG)) != null && dialog[0].getDialog() != null
                && dialog[0].getDialog().findViewById(R.id.languages_recycler_view) != null));
        RecyclerView languages = dialog[0].getDialog().findViewById(R.id.languages_recycler_view);
        // The list is empty until its adapter has loaded the languages.
        assertTrue(AppTestSupport.waitUntil(() -> languages.getAdapter() != null && languages.getAdapter().getItemCount() > 0));
        // Scrolling to the end lays out the last rows, where the language sought is expected; rows
        // off screen are not children and would not be found.
        languages.scrollToPosition(languages.getAdapter().getItemCount() - 1);
        String swedish = home.getString(R.string.language_native_name_swedish);
        View[] row = new View[1];
        assertTrue(AppTestSupport.waitUntil(() -> {
            for (int i = 0; i < languages.getChildCount(); i++) {
                // Matches on the end of a shown text, since the row may show more than the
                // language's native name.
                if (shownTexts(languages.getChildAt(i)).stream().anyMatch(text -> text.endsWith(swedish))) {
                    row[0] = languages.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        row[0].performClick();
        // Picking a language stores it on the server as the code "sv".
        assertTrue("stored on the server", AppTestSupport.waitUntil(() -> "sv".equals(server.store().user("hunter").getLanguage())));
        // The app's own preference changes too, so later screens use the new language.
        assertTrue("app language", AppTestSupport.waitUntil(() -> "sv".equals(AppPreferences.getAppLanguage())));
    }

    /**
     * Job 26: the search button lists suggestions and finds karl by his name; following him asks
     * him (the row shows the request), and a follow he allowed is taken back after the confirmation.
     */
    @Test
    public void searchPeopleAndFollowThem() throws Exception {
        // The user already follows this other user, so the search later offers an unfollow for
        // her.
        server.store().follow("hunter", "anna", "FOLLOW");
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        home.findViewById(R.id.feedSearchButton).performClick();
        // The search screen is a fragment in home.
        SearchFragment search = waitForFragment(home, SearchFragment.class);
        RecyclerView found = ((UltimateRecyclerView) search.requireView().findViewById(R.id.found_objects_recycler_view)).mRecyclerView;
        // Before any query, the list already suggests users; this one must be among them.
        assertTrue("karl is suggested", AppTestSupport.waitUntil(() -> followerRow(found, "Karl Nilsson") != null));

        // The second argument submits the query at once, as pressing search would.
        search.searchView.setQuery("Karl", true);
        // After the query only matching users are listed, so the other user's row must be gone.
        assertTrue("karl is found", AppTestSupport.waitUntil(() -> followerRow(found, "Karl Nilsson") != null
                && followerRow(found, "Anna Berg") == null));
        // Tapping the status area sends a follow request rather than following at once.
        AppTestSupport.tap(followerRow(found, "Karl Nilsson").statusLayout);
        // NEW is the store's state for a request the followed user has not answered.
        assertTrue("asked to follow", AppTestSupport.waitUntil(() -> "NEW".equals(server.store().followingState("hunter", "karl"))));
        String pending = TranslationManager.getInstance().translateResource(R.string.pending_request);
        // The row's change animation ends as the clock moves.
        assertTrue("the row shows the request", AppTestSupport.waitUntil(() -> {
            // Each poll moves the main looper's clock 300 ms, so the row's change animation can
            // finish and the rebound row shows its new status.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            FollowerViewHolder karl = followerRow(found, "Karl Nilsson");
            // contentEquals compares the shown CharSequence with the translated pending text
            // without converting it first.
            return karl != null && pending.contentEquals(karl.statusTextView.getText());
        }));

        search.searchView.setQuery("Anna", true);
        assertTrue(AppTestSupport.waitUntil(() -> followerRow(found, "Anna Berg") != null));
        followerRow(found, "Anna Berg").statusLayout.performClick();
        // Unfollowing asks for confirmation in a dialog tagged with the dialog class name plus
        // ":Unfollow".
        tapPositive(home.getSupportFragmentManager(), SimpleDialog.class.getName() + ":Unfollow");
        // UNFOLLOW is the state the store keeps for a follow that was taken back.
        assertTrue("unfollowed", AppTestSupport.waitUntil(() -> "UNFOLLOW".equals(server.store().followingState("hunter", "anna"))));
    }

    /**
     * Job 27: my profile's followers list shows the follower requests; one allowed becomes my
     * follower and the app offers to follow her back, one blocked goes to the blocked followers.
     * My following list then shows whom I follow.
     */
    @Test
    public void allowAndBlockFollowerRequests() throws Exception {
        // Fresh users are added for this test, so it does not depend on follows other tests made.
        server.store().addUser("maja", "majapass1", "maja@example.com", "Maja", "Ek");
        server.store().addUser("nils", "nilspass1", "nils@example.com", "Nils", "Holm");
        // This user accepts followers without a request, so following her back becomes FOLLOW at
        // once.
        server.store().setAutoApproveFollowers("maja", true);
        server.store().follow("maja", "hunter", "NEW");
        server.store().follow("nils", "hunter", "NEW");
        server.store().addUser("olle", "ollepass1", "olle@example.com", "Olle", "Berg");
        // Three pending requests to the logged-in user: one to allow, one to allow while the offer
        // is open, one to block.
        server.store().follow("olle", "hunter", "NEW");
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        home.findViewById(R.id.feedMyPostsTab).performClick();
        View myPosts = page(home, FeedActivity.FeedNavigationTabs.MY_POSTS);
        // The followers count is part of the profile header, which shows only after the profile
        // has loaded.
        assertTrue(AppTestSupport.waitUntil(() -> myPosts.findViewById(R.id.feedProfileFollowers) != null
                && myPosts.findViewById(R.id.feedProfileFollowers).isShown()));
        myPosts.findViewById(R.id.feedProfileFollowers).performClick();
        // The followers list opens as a fragment in home.
        FollowersFragment followers = waitForFragment(home, FollowersFragment.class);
        assertTrue("requests shown", AppTestSupport.waitUntil(() -> requestRow(followers.recyclerView, "Maja Ek") != null
                && requestRow(followers.recyclerView, "Nils Holm") != null));

        // Allowing a request turns it into a follow at once and opens an offer to follow back.
        requestRow(followers.recyclerView, "Maja Ek").allowLayout.performClick();
        assertTrue("allowed", AppTestSupport.waitUntil(() -> "FOLLOW".equals(server.store().followingState("maja", "hunter"))));
        // A second request allowed while the offer is open leaves that offer as it is.
        waitForDialog(home.getSupportFragmentManager(), SimpleDialog.class.getName() + ":ProposalToFollow");
        requestRow(followers.recyclerView, "Olle Berg").allowLayout.performClick();
        // The second request row leaves the list once allowed.
        assertTrue("allowed too", AppTestSupport.waitUntil(() -> requestRow(followers.recyclerView, "Olle Berg") == null));
        // Accepting the first offer follows back the first user, whom the offer was about.
        tapPositive(home.getSupportFragmentManager(), SimpleDialog.class.getName() + ":ProposalToFollow");
        assertTrue("followed back", AppTestSupport.waitUntil(() -> "FOLLOW".equals(server.store().followingState("hunter", "maja"))));

        // Blocking asks for confirmation first.
        requestRow(followers.recyclerView, "Nils Holm").blockLayout.performClick();
        tapPositive(home.getSupportFragmentManager(), SimpleDialog.class.getName() + ":BlockFollower");
        // BLOCKED is kept on the request's own direction, from the blocked user to the logged-in
        // user.
        assertTrue("blocked", AppTestSupport.waitUntil(() -> "BLOCKED".equals(server.store().followingState("nils", "hunter"))));
        // The list is rebuilt: the blocked user moves from the request rows into the follower
        // rows, and the allowed user's row shows the literal status "Following".
        assertTrue("lists rebuilt", AppTestSupport.waitUntil(() -> requestRow(followers.recyclerView, "Nils Holm") == null
                && followerRow(followers.recyclerView, "Nils Holm") != null
                && "Following".equals(followerRow(followers.recyclerView, "Maja Ek").statusTextView.getText().toString())));

        // Back leaves the followers list and returns to the profile page.
        home.onBackPressed();
        assertTrue(AppTestSupport.waitUntil(() -> myPosts.findViewById(R.id.feedProfileFollowing).isShown()));
        myPosts.findViewById(R.id.feedProfileFollowing).performClick();
        // The following list lists users the logged-in user follows, rebuilt from the server.
        FollowingFragment following = waitForFragment(home, FollowingFragment.class);
        assertTrue("whom I follow", AppTestSupport.waitUntil(() -> followerRow(following.recyclerView, "Maja Ek") != null));
        // Blocking someone who followed me does not create a follow of mine, so that user is not
        // in this list.
        assertNull("a blocked follower is no follow I ended", followerRow(following.recyclerView, "Nils Holm"));
    }

    /** The laid-out follower request row of the user, or null. */
    private static FollowerViewHolder2 requestRow(RecyclerView list, String fullName) {
        // Only laid-out rows are searched; requests use their own holder type, matched on its name
        // label.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // The name must equal the full name exactly, as the row shows it.
            if (holder instanceof FollowerViewHolder2 && fullName.equals(((FollowerViewHolder2) holder).nameText.getText().toString())) {
                return (FollowerViewHolder2) holder;
            }
        }
        return null;
    }

    /** The laid-out row of the user in a list of users, or null. */
    private static FollowerViewHolder followerRow(RecyclerView list, String fullName) {
        // Rows of people in the search, followers and following lists share this holder type;
        // request rows are a separate type and are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FollowerViewHolder && fullName.equals(((FollowerViewHolder) holder).fullNameTextView.getText().toString())) {
                return (FollowerViewHolder) holder;
            }
        }
        return null;
    }

    /**
     * Job 30: the profile menu's Remove user, once confirmed, asks for the user name and password;
     * a wrong password gets the app's message and deletes nothing, the right one deletes the
     * account on the server and the app returns to the login form.
     */
    @Test
    public void deleteMyAccountAfterThePasswordDialog() throws Exception {
        // Deleting removes the account from the shared server, so a user made for this test is
        // deleted instead of one others log in with.
        server.store().addUser("erik", "erikpass1", "erik@example.com", "Erik", "Lund");
        FeedActivity home = logInAndOpenHome("erik", "erikpass1").get();
        AppTestSupport.tapProfileMenuItem(home, R.id.action_remove_user);
        // The confirmation and password dialogs are shown in the profile fragment's child manager.
        Fragment profile = (Fragment) home.pagerAdapter.fragments.get(FeedActivity.FeedNavigationTabs.MY_POSTS.ordinal());
        // The first dialog only confirms; the positive button leads to the password dialog.
        tapPositive(profile.getChildFragmentManager(), SimpleDialog.class.getName() + ":DeleteUser");

        // This dialog is a framework AlertDialog, not the appcompat one tapPositive casts to, so
        // its button is pressed by hand below.
        android.app.Dialog passwordDialog = waitForDialog(profile.getChildFragmentManager(), "m3.x0DeleteAccount");
        ((EditText) passwordDialog.findViewById(R.id.loginEditText)).setText("erik");
        ((EditText) passwordDialog.findViewById(R.id.passwordEditText)).setText("wrong-password");
        ((android.app.AlertDialog) passwordDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wrong password shows the app's error dialog in home's own manager, and the account
        // must remain.
        assertTrue("the app's message", AppTestSupport.waitUntil(() -> home.getSupportFragmentManager()
                .findFragmentByTag(androidx.work.DialogUtils.ERROR_DIALOG_TAG) != null));
        assertTrue(server.store().user("erik") != null);

        // The flow is started again from the menu, since the failed attempt left no password
        // dialog open.
        AppTestSupport.tapProfileMenuItem(home, R.id.action_remove_user);
        tapPositive(profile.getChildFragmentManager(), SimpleDialog.class.getName() + ":DeleteUser");
        android.app.Dialog again = waitForDialog(profile.getChildFragmentManager(), "m3.x0DeleteAccount");
        ((EditText) again.findViewById(R.id.loginEditText)).setText("erik");
        ((EditText) again.findViewById(R.id.passwordEditText)).setText("erikpass1");
        ((android.app.AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the right password the account leaves the store.
        assertTrue("deleted on the server", AppTestSupport.waitUntil(() -> server.store().user("erik") == null));
        // After deleting, home starts the login screen, recorded as home's next started activity.
        Intent back = AppTestSupport.waitForNextActivity(home);
        assertEquals("com.application.hunting.activities.LoginActivity", back.getComponent().getClassName());
    }

    /** The dialog shown under the tag in the fragment's child manager, once it shows. */
    private static android.app.Dialog waitForDialog(FragmentManager manager, String tag) throws InterruptedException {
        DialogFragment[] dialog = new DialogFragment[1];
        // The fragment, its dialog and the dialog's showing state are all required, so callers can
        // press its buttons at once.
        assertTrue(tag + " shown", AppTestSupport.waitUntil(() -> (dialog[0] = (DialogFragment) manager
                .findFragmentByTag(tag)) != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing()));
        return dialog[0].getDialog();
    }

    /**
     * Works only for dialogs built as appcompat AlertDialogs; the cast fails for framework dialogs
     * such as the password dialog.
     */
    private static void tapPositive(FragmentManager manager, String tag) throws InterruptedException {
        ((AlertDialog) waitForDialog(manager, tag)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Job 28: the picture of a post's writer opens her profile, as the server holds it (her city);
     * job 25: her profile's menu reports her with the reason picked.
     */
    @Test
    public void anotherUsersProfileOpensFromHerPost() throws Exception {
        server.setTeamPremium(10, true);
        server.store().addPost("anna", 10, "Boar tracks by the stream");
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        // Waits for the entry row first, so the post's header row is laid out too when the list is
        // searched.
        assertTrue(waitForRow(home, "Boar tracks by the stream") != null);
        RecyclerView list = ((UltimateRecyclerView) page(home, FeedActivity.FeedNavigationTabs.NEWSFEED)
                .findViewById(R.id.feedFragmentRecyclerView)).mRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // The writer's picture is on a separate header holder bound to the same entry; every
            // header of the matching post gets the click.
            if (holder instanceof FeedEntryHeaderHolder && "Boar tracks by the stream".equals(((FeedEntryHeaderHolder) holder).entry.description)) {
                ((FeedEntryHeaderHolder) holder).profileImage.performClick();
            }
        }
        long anna = server.store().user("anna").getId();
        // Profiles open as fragments tagged with the feed fragment's class name, ":Profile:" and
        // the user's id.
        String tag = FeedFragment.class.getName() + ":Profile:" + anna;
        // The city comes from the server's record of that user, so seeing it shows the profile was
        // loaded from the server.
        assertTrue("her profile shows her city", AppTestSupport.waitUntil(() -> {
            Fragment profile = home.getSupportFragmentManager().findFragmentByTag(tag);
            return profile != null && profile.getView() != null
                    && shownTexts(profile.getView()).stream().anyMatch(text -> text.contains("Sundsvall"));
        }));

        // The options button on another user's profile opens a popup whose report item leads to
        // the report form.
        home.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.profileOptionsImageView).performClick();
        AppTestSupport.tapPopupItem(R.id.action_report);
        String fake = TranslationManager.getInstance().translateResource(R.string.report_user_reason_3);
        pickReportReason(home, fake);
        long hunter = server.store().user("hunter").getId();
        // User reports use the same line form as post reports, with "user" and the reported user's
        // id.
        assertTrue("reported", AppTestSupport.waitUntil(() -> server.store().reports().contains("user " + anna + " " + hunter + " " + fake)));
    }

    /** Job 28: my profile's pictures tab shows my posts' pictures; a picture opens its post on its own. */
    @Test
    public void myPicturesOpenTheirPosts() throws Exception {
        // A post with no team, so it appears among the user's own posts only.
        long post = server.store().addPost("hunter", null, "Moose at dawn");
        // Attaches a picture record to the post, so the pictures tab has a cell for it.
        server.store().addPicture(post, "moose.jpg", new byte[] {1, 2, 3});
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        home.findViewById(R.id.feedMyPostsTab).performClick();
        // The my-posts page is a FeedFragment, whose stream fragment holds the pictures grid.
        FeedFragment profile = (FeedFragment) home.pagerAdapter.fragments.get(FeedActivity.FeedNavigationTabs.MY_POSTS.ordinal());
        assertTrue(AppTestSupport.waitUntil(() -> profile.getView() != null
                && profile.requireView().findViewById(R.id.streams_tab_layout) != null));
        ((TabLayout) profile.requireView().findViewById(R.id.streams_tab_layout)).getTabAt(FeedStream.IMAGES.getPosition()).select();
        // The grid belongs to the stream fragment, so it is read only after the pictures tab is
        // selected.
        RecyclerView grid = ((UltimateRecyclerView) profile.feedStreamFragment.requireView()
                .findViewById(R.id.images_recycler_view)).mRecyclerView;
        FeedImageViewHolder[] cell = new FeedImageViewHolder[1];
        assertTrue("picture shown", AppTestSupport.waitUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = grid.getChildViewHolder(grid.getChildAt(i));
                // A cell counts only when it is bound to this post's id and shown, since bound
                // cells can be off screen.
                if (holder instanceof FeedImageViewHolder && ((FeedImageViewHolder) holder).item != null
                        && ((FeedImageViewHolder) holder).item.getId() == post && holder.itemView.isShown()) {
                    cell[0] = (FeedImageViewHolder) holder;
                }
            }
            return cell[0] != null;
        }));
        // A tap on the cell's root layout opens the post.
        cell[0].itemView.findViewById(R.id.item_image_root_layout).performClick();
        assertTrue("its post", AppTestSupport.waitUntil(() -> {
            // The single post opens as a fragment tagged with the feed fragment's class name,
            // ":Post:" and the post id.
            Fragment single = home.getSupportFragmentManager().findFragmentByTag(FeedFragment.class.getName() + ":Post:" + post);
            return single != null && single.getView() != null && shownTexts(single.getView()).contains("Moose at dawn");
        }));
    }

    /**
     * Job 29: the profile menu's View profile shows my details as the server holds them; the
     * changed name (typed with a trailing space), phone, city and description are saved on the
     * server and the form closes.
     */
    @Test
    public void editMyProfileDetails() throws Exception {
        FeedActivity home = logInAndOpenHome("hunter", "hunter123").get();
        // View profile opens the edit form for the logged-in user inside home.
        AppTestSupport.tapProfileMenuItem(home, R.id.action_view_profile);
        EditCurrentUserFragment form = waitForFragment(home, EditCurrentUserFragment.class);
        // Waits on the city, which arrives with the details from the server; the name and country
        // are then checked without waiting.
        assertTrue("my details", AppTestSupport.waitUntil(() -> "Sundsvall".equals(form.cityEditText.getText().toString())));
        assertEquals("Henrik Jaeger", form.fullnameEditText.getText().toString());
        assertEquals("Sweden", form.countryEditText.getText().toString());

        // The trailing space tests that the saved name is trimmed: "Henrik Jäger " must be stored
        // with last name "Jäger".
        form.fullnameEditText.setText("Henrik Jäger ");
        form.phoneEditText.setText("+46 70 123 45 67");
        form.cityEditText.setText("Umeå");
        form.descriptionEditText.setText("Dog handler, mostly moose");
        // Save is in home's options menu while the form is shown.
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_save));
        // Waits on the city first, then reads the other fields, which the same save stored.
        assertTrue("saved", AppTestSupport.waitUntil(() -> "Umeå".equals(server.store().profileField("hunter", "city"))));
        assertEquals("Jäger", server.store().profileField("hunter", "lastName"));
        assertEquals("+46 70 123 45 67", server.store().profileField("hunter", "mobile"));
        assertEquals("Dog handler, mostly moose", server.store().profileField("hunter", "hunterDescription"));
        // The country was not touched and must be kept as it was.
        assertEquals("Sweden", server.store().profileField("hunter", "country"));
        assertTrue("the form closes", AppTestSupport.waitUntil(() -> home.getSupportFragmentManager()
                .findFragmentByTag(EditCurrentUserFragment.class.getName()) == null));
    }

    /** Job 29: my profile's header saves the description written there and the photo picked from the gallery. */
    @Test
    public void editMyDescriptionAndPhotoInTheHeader() throws Exception {
        // A fresh user, so the saved description and photo do not affect other tests.
        server.store().addUser("ida", "idapass12", "ida@example.com", "Ida", "Strand");
        FeedActivity home = logInAndOpenHome("ida", "idapass12").get();
        home.findViewById(R.id.feedMyPostsTab).performClick();
        View myPosts = page(home, FeedActivity.FeedNavigationTabs.MY_POSTS);
        assertTrue(AppTestSupport.waitUntil(() -> myPosts.findViewById(R.id.editDescriptionImageButton) != null
                && myPosts.findViewById(R.id.editDescriptionImageButton).isShown()));
        // The edit button reveals the description field; accept saves what was typed.
        myPosts.findViewById(R.id.editDescriptionImageButton).performClick();
        ((EditText) myPosts.findViewById(R.id.feedProfileDescriptionEditText)).setText("Tracks wild boar");
        myPosts.findViewById(R.id.acceptEditedDescriptionImageButton).performClick();
        // The description must be both saved on the server and shown in the header.
        assertTrue("description saved", AppTestSupport.waitUntil(() -> "Tracks wild boar".equals(server.store().profileField("ida", "hunterDescription"))
                && shownTexts(myPosts).contains("Tracks wild boar")));

        myPosts.findViewById(R.id.cameraImageButton).performClick();
        // The camera button opens a popup; choosing the gallery starts a picker for a result from
        // home.
        AppTestSupport.tapPopupItem(R.id.action_choose_from_gallery);
        // The picker request is recorded on home, so the result is delivered back to home.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(home).getNextStartedActivityForResult();
        File picked = AppTestSupport.writePicture(new File(home.getCacheDir(), "me.jpg"));
        Shadows.shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Once the photo is uploaded, the server's record names an image file for the user.
        assertTrue("photo saved", AppTestSupport.waitUntil(() -> server.store().profileField("ida", "imageFilename") != null));
    }

    /** Job 22: the entry's menu deletes my post after the confirmation. */
    @Test
    public void deleteMyPostFromItsMenu() throws Exception {
        server.setTeamPremium(10, true);
        FeedActivity home = logInWithOwnPost("Lost my knife at the stand").get();
        // The row found for the post is the one whose menu is used below.
        FeedEntryViewHolder row = waitForRow(home, "Lost my knife at the stand");
        assertTrue("my post is shown", row != null);

        // Delete is in the same entry menu as update and report; it is visible only for the user's
        // own post.
        tapEntryMenuItem(row, R.id.deleteFeedEntryItem);

        // Deleting asks for confirmation in a dialog tagged with the dialog class name plus
        // ":DeleteFeedEntry".
        tapPositive(home.getSupportFragmentManager(), SimpleDialog.class.getName() + ":DeleteFeedEntry");

        // Gone from the store first, then gone from the shown texts of the news feed.
        assertTrue("deleted on the server",
                AppTestSupport.waitUntil(() -> !server.store().postsBy("hunter").contains("Lost my knife at the stand")));
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        assertTrue("row gone", AppTestSupport.waitUntil(() -> !shownTexts(newsFeed).contains("Lost my knife at the stand")));
    }

    /** Job 24: a comment typed under a post is sent and shown under it; its writer changes it, then deletes it. */
    @Test
    public void commentOnAPostShowsTheComment() throws Exception {
        server.setTeamPremium(10, true);
        FeedActivity home = logInWithOwnPost("Who has the spare radio?").get();
        assertTrue("my post is shown", waitForRow(home, "Who has the spare radio?") != null);
        View newsFeed = page(home, FeedActivity.FeedNavigationTabs.NEWSFEED);
        // The list of the news feed page, whose first comment holder belongs to the post just
        // made.
        RecyclerView list = ((UltimateRecyclerView) newsFeed.findViewById(R.id.feedFragmentRecyclerView)).mRecyclerView;
        FeedCommentHolder footer = null;
        // Takes the first comment footer laid out; the post written above is the one this test
        // comments on.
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

        // findViewById returns the first comment text in the page, which is this post's only
        // comment.
        assertTrue("comment shown", AppTestSupport.waitUntil(() -> {
            View text = newsFeed.findViewById(R.id.commentTextTextView);
            return text != null && text.isShown() && "Karl has it".equals(((TextView) text).getText().toString());
        }));

        // The writer changes it from the comment's own menu; an emptied text cannot be sent.
        View commentMenu = newsFeed.findViewById(R.id.feedEntryCommentUpdateOrDeleteButton);
        assertTrue("comment menu shown", commentMenu.isShown());
        commentMenu.performClick();
        PopupMenu edit = ShadowPopupMenu.getLatestPopupMenu();
        // The update item is chosen through the popup's listener, since the popup cannot be
        // tapped.
        Shadows.shadowOf(edit).getOnMenuItemClickListener().onMenuItemClick(edit.getMenu().findItem(R.id.updateFeedCommentItem));
        // The comment form opens as a fragment in home, filled with the comment's text.
        UpdateFeedCommentFragment form = waitForFragment(home, UpdateFeedCommentFragment.class);
        EditText input = form.requireView().findViewById(R.id.feedUpdateCommentInput);
        assertEquals("Karl has it", input.getText().toString());
        input.setText("");
        // An empty text disables the form's update action, so it cannot be sent empty.
        assertTrue(AppTestSupport.waitUntil(() -> !form.menu.findItem(R.id.updateCommentAction).isEnabled()));
        // A non-empty text enables it again, and the changed comment must replace the old one in
        // the feed.
        input.setText("Anna has it");
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.updateCommentAction));
        assertTrue("comment changed", AppTestSupport.waitUntil(() -> {
            View text = newsFeed.findViewById(R.id.commentTextTextView);
            return text != null && text.isShown() && "Anna has it".equals(((TextView) text).getText().toString());
        }));

        // The writer deletes it again.
        newsFeed.findViewById(R.id.feedEntryCommentUpdateOrDeleteButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.deleteFeedCommentItem));
        // Deleting a comment also asks for confirmation first.
        tapPositive(home.getSupportFragmentManager(), SimpleDialog.class.getName() + ":DeleteFeedComment");
        // The comment counts as gone when its text view is removed from the page or no longer
        // shown.
        assertTrue("comment gone", AppTestSupport.waitUntil(() -> newsFeed.findViewById(R.id.commentTextTextView) == null
                || !newsFeed.findViewById(R.id.commentTextTextView).isShown()));
    }
}
