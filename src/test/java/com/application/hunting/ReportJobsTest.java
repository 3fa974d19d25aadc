package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.team.reports.HuntingReportListFragment;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Instant;

import app.database.HuntingDb;
import app.velvodex.adapters.HuntingCommentViewHolder;
import app.velvodex.adapters.HuntingReportViewHolder;
import app.velvodex.ui.HuntingReportCreateFragment;
import app.velvodex.ui.ReportInfoFragment;
import app.velvodex.adapters.CommentViewHolder;
import server.StandInServer;

/** Hunting reports under the home screen's TEAM tab, REPORTS (issue 11). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReportJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test begins with no reports, as reports of today decide what the map's + menu offers. */
    @Before
    public void clearReports() {
        server.store().hunts.clear(10);
        server.setTeamPremium(10, true);
    }

    @After
    public void resetTeams() {
        server.setTeamPremium(10, false);
        AppTestSupport.closeActivities();
    }

    /** TEAM tab, then the team screen's REPORTS tab, once laid out. */
    private static HuntingReportListFragment openReports(FeedActivity home) throws Exception {
        assertTrue(home.findViewById(R.id.feedTeamTab).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> home.currentFragment() instanceof TeamFragment
                && home.currentFragment().getView() != null));
        TabLayout tabs = home.currentFragment().requireView().findViewById(R.id.team_menu_tab_layout);
        assertTrue(tabs.getTabAt(TeamNavigationTabs.REPORTS.getPosition()).view.performClick());
        Fragment[] page = new Fragment[1];
        assertTrue(AppTestSupport.waitUntil(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HuntingReportListFragment && fragment.getView() != null && fragment.getUserVisibleHint()) {
                    page[0] = fragment;
                    return true;
                }
            }
            return false;
        }));
        return (HuntingReportListFragment) page[0];
    }

    /** The laid-out row of the list's holder type whose text view shows the text, or null. */
    private static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, Class<T> type, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            TextView view = holder.itemView.findViewById(textId);
            if (type.isInstance(holder) && view != null && text.equals(view.getText().toString())) {
                return type.cast(holder);
            }
        }
        return null;
    }

    private static <T extends Fragment> T shown(FeedActivity home, Class<T> type) throws InterruptedException {
        assertTrue(type.getSimpleName() + " shown", AppTestSupport.waitUntil(() -> type.isInstance(home.currentFragment())
                && home.currentFragment().getView() != null && home.currentFragment().isResumed()));
        return type.cast(home.currentFragment());
    }

    private static void tapPositive(FeedActivity home, String tag) throws InterruptedException {
        ((AlertDialog) AppTestSupport.shownDialog(home.getSupportFragmentManager(), tag).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Job 39: the team's report is listed and opens with its details; a comment written on its
     * comments tab is shown; the report's menu deletes it on the server and closes it.
     */
    @Test
    public void reportIsOpenedCommentedAndDeleted() throws Exception {
        long now = Instant.now().getEpochSecond();
        long report = server.store().hunts.addReport(10, "hunter", "Moose drive by the lake", "DRIVE", now - 7200, now, "moose");
        FeedActivity home = AppTestSupport.openHome("hunter", "hunter123").get();
        RecyclerView list = openReports(home).huntingReportsRecyclerView;
        assertTrue("listed", AppTestSupport.waitUntil(() -> row(list, HuntingReportViewHolder.class,
                R.id.hunting_report_text_view, "Moose drive by the lake") != null));
        row(list, HuntingReportViewHolder.class, R.id.hunting_report_text_view, "Moose drive by the lake")
                .itemView.findViewById(R.id.hunting_report_item_layout).performClick();

        ReportInfoFragment info = shown(home, ReportInfoFragment.class);
        assertEquals("Moose drive by the lake", info.titleTextView.getText().toString());
        TabLayout tabs = info.requireView().findViewById(R.id.report_tab_layout);
        tabs.getTabAt(ReportInfoTabMenuHelper$ReportInfoTabBarEnum.COMMENTS.getPosition()).select();
        CommentViewHolder[] input = new CommentViewHolder[1];
        assertTrue("comment row", AppTestSupport.waitUntil(() -> {
            for (int i = 0; i < info.itemsRecyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = info.itemsRecyclerView.getChildViewHolder(info.itemsRecyclerView.getChildAt(i));
                if (holder instanceof CommentViewHolder) {
                    input[0] = (CommentViewHolder) holder;
                }
            }
            return input[0] != null;
        }));
        input[0].commentInput.setText("Two calves seen at the pass");
        input[0].commentButton.performClick();
        assertTrue("comment shown", AppTestSupport.waitUntil(() -> row(info.itemsRecyclerView, HuntingCommentViewHolder.class,
                R.id.commentTextTextView, "Two calves seen at the pass") != null));
        // The comment's writer gets the update-or-delete menu, not straight the delete question.
        row(info.itemsRecyclerView, HuntingCommentViewHolder.class, R.id.commentTextTextView,
                "Two calves seen at the pass").menuButton.performClick();
        assertNotNull("update or delete menu", ShadowPopupMenu.getLatestPopupMenu());
        ShadowPopupMenu.getLatestPopupMenu().dismiss();

        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_delete));
        tapPositive(home, SimpleDialog.class.getName() + ":DeleteReportEvent");
        assertTrue("deleted", AppTestSupport.waitUntil(() -> server.store().hunts.title(report) == null));
        assertTrue("closed", AppTestSupport.waitUntil(() -> !(home.currentFragment() instanceof ReportInfoFragment)));
    }

    /** The id of the team's stored report with the title, or null. */
    private static Long reportTitled(String title) {
        for (long id : server.store().hunts.reportIds(10)) {
            if (title.equals(server.store().hunts.title(id))) {
                return id;
            }
        }
        return null;
    }

    /**
     * Job 39: the list's Create new report asks for a title before anything is sent; the report
     * saved with a title and a hunt type from the list reaches the server and the list; its Edit
     * changes the title on the server.
     */
    @Test
    public void reportIsCreatedAndEdited() throws Exception {
        FeedActivity home = AppTestSupport.openHome("hunter", "hunter123").get();
        HuntingReportListFragment reports = openReports(home);
        assertTrue(AppTestSupport.waitUntil(() -> reports.requireView().findViewById(R.id.create_new_report_button) != null
                && reports.requireView().findViewById(R.id.create_new_report_button).isShown()));
        reports.requireView().findViewById(R.id.create_new_report_button).performClick();
        HuntingReportCreateFragment form = shown(home, HuntingReportCreateFragment.class);
        assertTrue("hunt types", AppTestSupport.waitUntil(() -> form.huntTypeSpinner.getAdapter() != null
                && form.huntTypeSpinner.getAdapter().getCount() > 0));
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_save));
        assertEquals(View.VISIBLE, form.errorTitleTextView.getVisibility());

        form.titleEditText.setText("Roe deer stalk");
        form.requireView().findViewById(R.id.hunt_type_button).performClick();
        form.huntTypeSpinner.setSelection(1);
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_save));
        assertTrue("created", AppTestSupport.waitUntil(() -> reportTitled("Roe deer stalk") != null));
        RecyclerView list = reports.huntingReportsRecyclerView;
        assertTrue("the form closes and the list shows it", AppTestSupport.waitUntil(() -> !(home.currentFragment() instanceof HuntingReportCreateFragment)
                && row(list, HuntingReportViewHolder.class, R.id.hunting_report_text_view, "Roe deer stalk") != null));
        long id = reportTitled("Roe deer stalk");

        row(list, HuntingReportViewHolder.class, R.id.hunting_report_text_view, "Roe deer stalk")
                .itemView.findViewById(R.id.hunting_report_item_layout).performClick();
        shown(home, ReportInfoFragment.class);
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_edit));
        HuntingReportCreateFragment edit = shown(home, HuntingReportCreateFragment.class);
        assertTrue(AppTestSupport.waitUntil(() -> "Roe deer stalk".equals(edit.titleEditText.getText().toString())));
        edit.titleEditText.setText("Roe deer stalk at dawn");
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_save));
        assertTrue("changed", AppTestSupport.waitUntil(() -> "Roe deer stalk at dawn".equals(server.store().hunts.title(id))));
    }

    /** The shown view of the window tree that has the id, or null. */
    /**
     * Opens the map, which stores the team once its data is loaded (the item form names its
     * writer from it), and picks the + menu's Shot game point at the map's centre.
     */
    private static MapActivity pickGamePointOnTheMap() throws Exception {
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        assertTrue("team stored", AppTestSupport.waitUntil(() -> HuntingDb.findUserByUsernameOrEmail("hunter") != null));
        AppTestSupport.pickPlusMenuPoint(map, R.id.menu_map_game);
        return map;
    }

    /** Waits for the map's item form, lets the change pick its fields and saves it; then waits for it to close. */
    private static void saveItemForm(MapActivity map, java.util.function.Consumer<HuntingReportItemCreateFragment> change) throws Exception {
        String formTag = HuntingReportItemCreateFragment.class.getName();
        assertTrue("item form", AppTestSupport.waitUntil(() -> map.getSupportFragmentManager().findFragmentByTag(formTag) != null
                && map.getSupportFragmentManager().findFragmentByTag(formTag).isResumed()));
        HuntingReportItemCreateFragment form = (HuntingReportItemCreateFragment) map.getSupportFragmentManager().findFragmentByTag(formTag);
        change.accept(form);
        form.toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        assertTrue("form closed", AppTestSupport.waitUntil(() -> map.getSupportFragmentManager().findFragmentByTag(formTag) == null));
    }

    /**
     * Job 40: the map's + menu, Shot game, with a report of today: the report picked from today's
     * list gets the shot saved from the item form on the server, and the team chat its notice.
     */
    @Test
    public void shotIsReportedFromTheMapOnTodaysReport() throws Exception {
        long now = Instant.now().getEpochSecond();
        long report = server.store().hunts.addReport(10, "anna", "Evening stalk", "STALK", now - 3600, now + 3600);
        int notices = server.store().hunts.chatMessages(10).size();
        MapActivity map = pickGamePointOnTheMap();
        assertTrue("today's reports", AppTestSupport.waitUntil(() -> AppTestSupport.shownView(R.id.reports_recycler_view) != null
                && ((RecyclerView) AppTestSupport.shownView(R.id.reports_recycler_view)).getChildCount() == 1));
        ((RecyclerView) AppTestSupport.shownView(R.id.reports_recycler_view)).getChildAt(0).performClick();
        saveItemForm(map, form -> { });
        assertEquals(java.util.Arrays.asList("SHOOTING moose 1"), server.store().hunts.itemSummaries(report));
        assertTrue("notice", AppTestSupport.waitUntil(() -> server.store().hunts.chatMessages(10).size() == notices + 1));
    }

    /**
     * Job 40 with no report of today: the observation saved from the item form goes into a new
     * report of today on the server, and the team chat gets its notice.
     */
    @Test
    public void observationFromTheMapStartsTodaysReport() throws Exception {
        int notices = server.store().hunts.chatMessages(10).size();
        MapActivity map = pickGamePointOnTheMap();
        saveItemForm(map, form -> form.gameType.setSelection(1));
        assertEquals(1, server.store().hunts.reportIds(10).size());
        assertEquals(java.util.Arrays.asList("OBSERVATION moose 1"), server.store().hunts.itemSummaries(server.store().hunts.reportIds(10).get(0)));
        assertTrue("notice", AppTestSupport.waitUntil(() -> server.store().hunts.chatMessages(10).size() == notices + 1));
    }
}
