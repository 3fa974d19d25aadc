/*
 * Exercises own dogs and trackers from the map's drawer against a test server that is started once
 * for the class and keeps its store across tests. Each test seeds the store, opens the map through
 * login and taps a drawer item. It then fills forms through their views and polls the store, the
 * shown list or the phone's Room tables until they agree. form waits until the drawer's current
 * form has a given class and a view. shownDogs and shownTrackers turn the laid-out rows into
 * strings, storedTrackers reads the Room copy on a worker thread, and openUnit opens the first
 * handheld row. Activities are closed after each test, so every test starts again from login.
 */
package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;
import com.application.hunting.ui.map.menu_forms.ZalvoTorDogListFragment;
import com.application.hunting.ui.map.menu_forms.ZalvoTorListFragment;

import app.strings.TranslationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.brilario.db.EHRoomDao;
import app.devices2.GarminDeviceDetailsFragment;
import app.brilario.db.LoadAllETrackers;
import app.quaterel.EditOwnDogFragment;
import app.quaterel.OwnDogListFragment;
import server.StandInServer;

/**
 * Dogs and trackers from the map's drawer, run from the app's start as a user does: login, the
 * home screen's map button, the drawer's item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DogJobsTest {
    /**
     * Shared by every test; created in startServer and stopped in stopServer, so whatever one test
     * stores remains for the tests after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @After
    public void closeActivities() {
        // Closing the activities after each test makes the next test start from login with a fresh
        // map.
        AppTestSupport.closeActivities();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The form the drawer shows now, once it is of that class. */
    private static <T extends Fragment> T form(MapActivity map, Class<T> type) throws InterruptedException {
        // Each poll idles the main looper for 300 ms so that pending UI work and fragment
        // transactions run; the form must both be of the requested class and have a view.
        assertTrue(type.getSimpleName() + " shown", AppTestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            Fragment form = map.activeMenuFragment.getFormFragment();
            return type.isInstance(form) && form.getView() != null;
        }));
        // The form is read again after the wait rather than reused from inside the lambda.
        return type.cast(map.activeMenuFragment.getFormFragment());
    }

    /** The names the own-dog list shows, once it is laid out. */
    private static String shownDogs(MapActivity map) {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Fragment form = map.activeMenuFragment.getFormFragment();
        // null means the own-dog list is not the current form or has no view yet. This is distinct
        // from the empty string of a list with no rows, which the delete test waits for.
        if (!(form instanceof OwnDogListFragment) || form.getView() == null) {
            return null;
        }
        RecyclerView list = ((OwnDogListFragment) form).recyclerView;
        StringBuilder names = new StringBuilder();
        // Only laid-out child rows are read, joined by commas, e.g. "Bella" for one row or
        // "Bella,Bella Star" for two.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(names.length() == 0 ? "" : ",")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.own_dog_name_text_view)).getText());
        }
        return names.toString();
    }

    /** Taps the own-dog row of that name. */
    private static void tapDog(MapActivity map, String name) {
        RecyclerView list = ((OwnDogListFragment) map.activeMenuFragment.getFormFragment()).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares against the shown CharSequence without converting it to a
            // String.
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.own_dog_name_text_view)).getText())) {
                AppTestSupport.tap(list.getChildAt(i));
                return;
            }
        }
        // Fails the test when no laid-out row shows that name.
        throw new AssertionError("no row " + name);
    }


    /**
     * Job 58: my dogs from the drawer. The list's add opens the form; a dog is saved with the
     * photo picked from the gallery; the row opens its details, whose menu edits it and whose
     * delete button removes it after the confirmation.
     */
    @Test
    public void addEditAndDeleteMyDog() throws Exception {
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        AppTestSupport.tapDrawerItem(map, R.id.menu_own_dogs);
        form(map, OwnDogListFragment.class);
        // On the own-dog list, the header action opens the add form.
        AppTestSupport.clickHeaderAction(map);

        EditOwnDogFragment add = form(map, EditOwnDogFragment.class);
        add.nameEditText.setText("Bella");
        add.breedEditText.setText("Beagle");
        assertTrue(add.dogImageButton.performClick());
        AppTestSupport.tapPopupItem(R.id.action_choose_from_gallery);
        // Robolectric records the gallery request instead of launching it; the recorded intent
        // identifies the request that receives the result below.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(map).getNextStartedActivityForResult();
        File picked = AppTestSupport.writePicture(new File(map.getCacheDir(), "bella.jpg"));
        // Delivers RESULT_OK with the written picture's file URI to the map, as the gallery would
        // for that request.
        Shadows.shadowOf(map).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppTestSupport.clickHeaderAction(map);
        assertTrue("added with its photo", AppTestSupport.waitUntil(() ->
                server.store().memberData.ownDogNames("hunter").equals(Collections.singletonList("Bella (photo)"))));
        assertTrue("listed", AppTestSupport.waitUntil(() -> "Bella".equals(shownDogs(map))));

        tapDog(map, "Bella");
        assertTrue("details", AppTestSupport.waitUntilShown(map, R.id.delete_button));
        // The details' header action opens a menu: it shows its icon, with no "Save" beside it.
        assertEquals("", ((TextView) map.activeMenuFragment.getFormFragment().requireView().findViewById(R.id.action_button)).getText().toString());
        AppTestSupport.clickHeaderAction(map);
        AppTestSupport.tapPopupItem(R.id.action_edit);
        EditOwnDogFragment edit = form(map, EditOwnDogFragment.class);
        assertEquals("Bella", edit.nameEditText.getText().toString());
        edit.nameEditText.setText("Bella Star");
        AppTestSupport.clickHeaderAction(map);
        assertTrue("renamed", AppTestSupport.waitUntil(() ->
                server.store().memberData.ownDogNames("hunter").equals(Collections.singletonList("Bella Star (photo)"))));
        assertTrue("list shows the new name", AppTestSupport.waitUntil(() -> "Bella Star".equals(shownDogs(map))));

        tapDog(map, "Bella Star");
        assertTrue("details", AppTestSupport.waitUntilShown(map, R.id.delete_button));
        assertTrue(map.findViewById(R.id.delete_button).performClick());
        ((AlertDialog) AppTestSupport.shownDialog(map.activeMenuFragment.getChildFragmentManager(),
                "com.application.hunting.dialogs.SimpleDialog:DeleteDog").getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("deleted", AppTestSupport.waitUntil(() -> server.store().memberData.ownDogNames("hunter").isEmpty()));
        // Back from the details returns to the list before it is checked for the deleted dog.
        map.onBackPressed();
        // The empty string, not null, means the list form is shown with no rows.
        assertTrue("gone from the list", AppTestSupport.waitUntil(() -> "".equals(shownDogs(map))));
    }

    /** Job 58: a dog without a name is refused by the server, and the app's invalid-data message is shown on the form. */
    @Test
    public void aDogWithoutANameGetsTheServersMessage() throws Exception {
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        AppTestSupport.tapDrawerItem(map, R.id.menu_own_dogs);
        form(map, OwnDogListFragment.class);
        AppTestSupport.clickHeaderAction(map);
        form(map, EditOwnDogFragment.class).breedEditText.setText("Beagle");
        AppTestSupport.clickHeaderAction(map);
        // The expected text goes through TranslationManager, the same lookup the app uses to show
        // it, and the form is searched for any shown view with that text.
        assertTrue("message", AppTestSupport.waitUntil(() -> !AppTestSupport.shownViewsWithText(
                TranslationManager.getInstance().translateResource(R.string.error_invalid_data_message)).isEmpty()));
        // The refused dog must not be stored, and the form must stay open so the user can correct
        // it.
        assertTrue(server.store().memberData.ownDogNames("hunter").isEmpty());
        assertNotNull("form stays", map.activeMenuFragment.getFormFragment());
    }
    /** The Room rows of the trackers the phone keeps, read off the main thread as Room wants. */
    @SuppressWarnings("unchecked")
    private static List<ZalvoTor> storedTrackers() throws Exception {
        // getDataDao's result is cast to EHRoomDao to reach its database for the blocking query.
        EHRoomDao dao = (EHRoomDao) ApiClient.getDataDao();
        // Room rejects queries on the main thread, so the load runs through supplyAsync on another
        // thread while get() blocks the test until it finishes.
        return CompletableFuture.supplyAsync(() ->
                (List<ZalvoTor>) DBUtil.performBlocking(dao.database, true, false, new LoadAllETrackers(dao))).get();
    }

    /** The tracker rows the list shows, as "name" or "name (inactive)". */
    private static List<String> shownTrackers(MapActivity map) {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        List<String> rows = new ArrayList<>();
        Fragment form = map.activeMenuFragment.getFormFragment();
        if (form instanceof ZalvoTorListFragment && form.getView() != null) {
            RecyclerView list = form.requireView().findViewById(R.id.etrackers_recycler_view);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Each row becomes its name, with " (inactive)" appended when the inactive label
                // is visible, e.g. "Forest collar (inactive)" before payment and "Forest collar"
                // after.
                rows.add(((TextView) row.findViewById(R.id.zalvotor_name_text_view)).getText()
                        + (row.findViewById(R.id.inactive_label_text_view).getVisibility() == View.VISIBLE ? " (inactive)" : ""));
            }
        }
        return rows;
    }

    /** Opens my trackers from the drawer, once the list and the new tracker's template are in. */
    private static ZalvoTorListFragment openTrackers(MapActivity map) throws InterruptedException {
        AppTestSupport.tapDrawerItem(map, R.id.menu_brilario);
        ZalvoTorListFragment list = form(map, ZalvoTorListFragment.class);
        // The list is usable only once selectedZalvoTor is set; callers rely on that before
        // opening the add menu or reading rows.
        assertTrue("template", AppTestSupport.waitUntil(() -> list.selectedZalvoTor != null));
        return list;
    }

    /**
     * Job 59: a tracker is added from my trackers' menu: its device number is looked up from the
     * id typed, and it stays inactive until it is paid. Once paid, its editor shares it with a
     * team, with a dog of the team, and saves a new name. Room keeps what the server sent.
     */
    @Test
    public void addATrackerThenShareItOncePaid() throws Exception {
        // Registers a device on the server so that the id typed in the form can be looked up, with
        // its phone number and model.
        server.store().trackers.addDevice("356938035643809", "+46701112233", "MINI");
        // addDog returns the dog's id, which later appears in the tracker's entry for team 10.
        long bella = server.store().memberData.addDog(10, "Bella", "Beagle", null);
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        openTrackers(map);
        AppTestSupport.clickHeaderAction(map);
        AppTestSupport.tapPopupItem(R.id.action_add_etrack);
        View add = form(map, EditZalvoTorFragment.class).requireView();
        ((EditText) add.findViewById(R.id.zalvotor_name_edit_text)).setText("Forest collar");
        ((EditText) add.findViewById(R.id.device_id_edit_text)).setText("356938035643809");
        // Typing the device id starts a lookup; the number field fills with the phone number
        // registered for that device above.
        assertTrue("number looked up", AppTestSupport.waitUntil(() ->
                "+46701112233".contentEquals(((EditText) add.findViewById(R.id.device_number_edit_text)).getText())));
        assertEquals(map.getString(R.string.text_phone_number), ((TextView) add.findViewById(R.id.device_number_label)).getText().toString());
        AppTestSupport.clickHeaderAction(map);
        // describe gives one entry per tracker of the user; a name followed by a bare colon means
        // the tracker is shared with no team yet.
        assertTrue("saved", AppTestSupport.waitUntil(() -> server.store().trackers.describe("hunter").equals(Collections.singletonList("Forest collar:"))));
        assertTrue("listed, inactive", AppTestSupport.waitUntil(() -> shownTrackers(map).equals(Collections.singletonList("Forest collar (inactive)"))));

        // Payment changes on the server only; leaving the list and opening it again makes the app
        // fetch the new state.
        server.store().trackers.setPaid("356938035643809", true);
        map.onBackPressed();
        ZalvoTorListFragment list = openTrackers(map);
        assertTrue("active", AppTestSupport.waitUntil(() -> shownTrackers(map).equals(Collections.singletonList("Forest collar"))));
        // The Room copy follows the server's list too: the tracker no longer needs a subscription.
        assertFalse(storedTrackers().get(0).isNeedSubscription());
        RecyclerView rows = list.requireView().findViewById(R.id.etrackers_recycler_view);
        assertTrue(rows.getChildAt(0).findViewById(R.id.edit_button).performClick());
        RecyclerView teams = form(map, EditZalvoTorFragment.class).requireView().findViewById(R.id.zalvotor_teams_recycler_view);
        // The user belongs to two teams, so the editor lists two team rows; the row for team 10 is
        // found by its name.
        assertTrue(AppTestSupport.waitUntil(() -> teams.getChildCount() == 2));
        View northwood = null;
        for (int i = 0; i < 2; i++) {
            View row = teams.getChildAt(i);
            if ("Northwood Hunting Club".contentEquals(((TextView) row.findViewById(R.id.team_name_text_view)).getText())) {
                northwood = row;
            }
        }
        // Switching the team on stores a share for team 10 with no dog yet, which describe shows
        // as 10=0.
        northwood.findViewById(R.id.selected_switch).performClick();
        assertTrue("shared", AppTestSupport.waitUntil(() -> server.store().trackers.describe("hunter").equals(Collections.singletonList("Forest collar: 10=0"))));
        assertTrue(northwood.findViewById(R.id.dog_name_button).performClick());
        ZalvoTorDogListFragment dogs = form(map, ZalvoTorDogListFragment.class);
        assertTrue(AppTestSupport.waitUntil(() -> dogs.dogsRecyclerView.getChildCount() == 1));
        assertTrue(dogs.dogsRecyclerView.getChildAt(0).performClick());
        // Picking the team's only dog replaces the 0 with the id that addDog returned.
        assertTrue("with its dog", AppTestSupport.waitUntil(() -> server.store().trackers.describe("hunter").equals(Collections.singletonList("Forest collar: 10=" + bella))));

        ((EditText) form(map, EditZalvoTorFragment.class).requireView().findViewById(R.id.zalvotor_name_edit_text)).setText("Bella's collar");
        AppTestSupport.clickHeaderAction(map);
        assertTrue("renamed", AppTestSupport.waitUntil(() -> server.store().trackers.describe("hunter").equals(Collections.singletonList("Bella's collar: 10=" + bella))));
        assertTrue("listed", AppTestSupport.waitUntil(() -> shownTrackers(map).equals(Collections.singletonList("Bella's collar"))));
        // The Room copy takes the new name from the server's list.
        assertEquals("Bella's collar", storedTrackers().get(0).getName());
    }

    /** Job 59: the phone keeps the trackers of the server's last list; one removed there leaves it too. */
    @Test
    public void aTrackerRemovedOnTheServerLeavesThePhone() throws Exception {
        server.store().trackers.addDevice("356938035643810", "+46701112244", "PRO");
        // A tracker added directly on the server without payment, so the list shows it as
        // inactive.
        server.store().trackers.addTracker("hunter", "356938035643810", "Old collar");
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        openTrackers(map);
        assertTrue("listed", AppTestSupport.waitUntil(() -> shownTrackers(map).contains("Old collar (inactive)")));
        assertTrue(storedTrackers().stream().anyMatch(tracker -> "Old collar".equals(tracker.getName())));

        // Removed on the server only; the phone learns of it on its next fetch.
        server.store().trackers.removeTracker("356938035643810");
        map.onBackPressed();
        ZalvoTorListFragment list = openTrackers(map);
        // Waits for the reopened list to hold fetched trackers before checking that both the row
        // and the Room entry are gone.
        assertTrue("fetched again", AppTestSupport.waitUntil(() -> list.etrackers != null));
        assertFalse(shownTrackers(map).contains("Old collar (inactive)"));
        // Room drops the tracker as well, so the phone keeps only what the server's last list
        // contains.
        assertTrue(storedTrackers().stream().noneMatch(tracker -> "Old collar".equals(tracker.getName())));
    }

    /**
     * Job 59: a Garmin handheld is added from my trackers' menu; its form shows the collar the
     * server pairs with it and saves a new name; opened again, it is deleted after the confirmation.
     */
    @Test
    public void addRenameAndDeleteAGarminHandheld() throws Exception {
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        ZalvoTorListFragment list = openTrackers(map);
        AppTestSupport.clickHeaderAction(map);
        AppTestSupport.tapPopupItem(R.id.action_add_garmin_handheld);
        View add = form(map, GarminDeviceDetailsFragment.class).requireView();
        ((EditText) add.findViewById(R.id.device_number_edit_text)).setText("3312345678");
        ((EditText) add.findViewById(R.id.handheld_name_edit_text)).setText("Alpha");
        AppTestSupport.clickHeaderAction(map);
        assertTrue("added", AppTestSupport.waitUntil(() -> server.store().trackers.unitNames("hunter").equals(Collections.singletonList("Alpha"))));
        // The collar is attached on the server after the handheld exists, keyed by the handheld's
        // device number, so the details opened next must list it.
        server.store().trackers.addCollar("hunter", 3312345678L, "GC-1", "Ruff's collar");

        // Reopens the handheld from the list so that its form loads the collar just added.
        View details = openUnit(map, list, GarminDeviceDetailsFragment.class);
        RecyclerView collars = details.findViewById(R.id.garmin_collars_recycler_view);
        assertTrue("its collar", AppTestSupport.waitUntil(() -> collars.getChildCount() == 1 && "Ruff's collar".contentEquals(
                ((TextView) collars.getChildAt(0).findViewById(R.id.zalvotor_name_text_view)).getText())));
        ((EditText) details.findViewById(R.id.handheld_name_edit_text)).setText("Alpha Two");
        AppTestSupport.clickHeaderAction(map);
        assertTrue("renamed", AppTestSupport.waitUntil(() -> server.store().trackers.unitNames("hunter").equals(Collections.singletonList("Alpha Two"))));

        View again = openUnit(map, list, GarminDeviceDetailsFragment.class);
        // Waits for the delete button to have a listener and be enabled, because performClick does
        // nothing useful on a button without a listener.
        assertTrue(AppTestSupport.waitUntil(() -> again.findViewById(R.id.delete_button).hasOnClickListeners()
                && again.findViewById(R.id.delete_button).isEnabled()));
        assertTrue(again.findViewById(R.id.delete_button).performClick());
        ((AlertDialog) AppTestSupport.shownDialog(map.activeMenuFragment.getChildFragmentManager(),
                "com.application.hunting.dialogs.SimpleDialog:DeleteGarminDevice").getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty unitNames list shows that the handheld was removed for the user.
        assertTrue("deleted", AppTestSupport.waitUntil(() -> server.store().trackers.unitNames("hunter").isEmpty()));
    }

    /** Job 59: a connected Garmin LTE unit opens its tracker's details, where the tracker is deleted with its unit. */
    @Test
    public void aGarminLteTrackerIsDeletedFromItsDetails() throws Exception {
        // Seeds a connected LTE unit together with its tracker, which the list shows as a handheld
        // row.
        server.store().trackers.addLteUnit("hunter", 4412345678L, "LTE-1", "Astro collar");
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        View details = openUnit(map, openTrackers(map), GarminTrackerDetailsFragment.class);
        assertEquals("Astro collar", ((EditText) details.findViewById(R.id.zalvotor_name_edit_text)).getText().toString());
        assertTrue(details.findViewById(R.id.delete_button).performClick());
        ((AlertDialog) AppTestSupport.shownDialog(map.activeMenuFragment.getChildFragmentManager(),
                "com.application.hunting.dialogs.SimpleDialog:DeleteGarminTracker").getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the unit and the tracker named after it must be gone from the store.
        assertTrue("deleted", AppTestSupport.waitUntil(() -> server.store().trackers.unitNames("hunter").isEmpty()
                && server.store().trackers.describe("hunter").stream().noneMatch(tracker -> tracker.startsWith("Astro collar"))));
    }

    /** Opens the Garmin unit the list shows, once the list is back; the view of the form of that class. */
    private static View openUnit(MapActivity map, ZalvoTorListFragment list, Class<? extends Fragment> type) throws InterruptedException {
        // Requires the same list instance to be the current form again, with exactly one handheld
        // row laid out.
        assertTrue("listed", AppTestSupport.waitUntil(() -> form(map) == list && list.getView() != null && ((RecyclerView)
                list.getView().findViewById(R.id.garmin_handhelds_recycler_view)).getChildCount() == 1));
        RecyclerView units = list.requireView().findViewById(R.id.garmin_handhelds_recycler_view);
        // button_1 of the first handheld row opens that unit's form; its class depends on the kind
        // of unit, so the caller passes it.
        assertTrue(units.getChildAt(0).findViewById(R.id.button_1).performClick());
        return form(map, type).requireView();
    }

    /**
     * Unlike the generic form, this overload idles the looper once and returns whatever form is
     * current, possibly null, without waiting for any class.
     */
    private static Fragment form(MapActivity map) {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return map.activeMenuFragment.getFormFragment();
    }
}
