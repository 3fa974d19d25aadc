package com.application.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.enums.UserTrackingMode;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.move_object.MoveMapObjectFragment;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.Style;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Instant;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.hunting.messaging.MessageCounters;
import app.map3.MapConstants;
import app.gallery.GalleryAdapter;
import app.gallery.ImageViewHolder;
import app.map.events.SelectionListAdapter;
import app.map.markers.NoteMapItem;
import m5.HuntingGroundViewHolder;
import app.ui.dialogs.ChatDialogFragment;
import app.ui.dialogs.DogTrackerDialog;
import app.ui2.GameCameraDialogFragment;

import server.StandInServer;

/** The map screen with the team's map data, positions and chat (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void payForTeam() {
        server.setTeamPremium(10, true);
    }

    @After
    public void resetTeams() {
        server.setTeamPremium(10, false);
        server.setTeamPremium(11, false);
        server.store().selectTeam("hunter", 10);
        // The device's last fix is kept for the app's life; the next test class starts without one.
        MapConstants.styleHelper.owner = null;
        AppTestSupport.closeActivities();
    }

    /** The GeoJSON the map's style holds in the source, or "" while it has none. */
    private static String sourceData(MapActivity map, String sourceId) {
        Style style = map.mapFragment.mapView.getMapboxMap().getStyle();
        if (style == null || !style.styleSourceExists(sourceId)) {
            return "";
        }
        Object contents = style.getStyleSourceProperty(sourceId, "data").getValue().getContents();
        return contents == null ? "" : contents.toString();
    }

    /**
     * Jobs 41 and 42: the team's stand and game area from the server reach the map's sources at
     * their places, and so does anna's latest position.
     */
    @Test
    public void teamMapShowsItsObjectsAndPositions() throws Exception {
        server.store().maps.addStand(10, "Oak stand", 62.39, 17.30);
        server.store().maps.addGameArea(10, "North field", new double[][] {{62.40, 17.28}, {62.40, 17.33}, {62.38, 17.33}, {62.38, 17.28}});
        server.store().addPosition(10, "anna", 62.391, 17.301, "SHOOTER", Instant.now().getEpochSecond());
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        assertTrue("stand", AppTestSupport.waitUntil(() -> sourceData(map, "STANDS_SOURCE").contains("[17.3,62.39]")));
        assertTrue("game area", AppTestSupport.waitUntil(() -> sourceData(map, "GAME_AREAS_SOURCE").contains("[17.28,62.4],[17.33,62.4]")));
        assertTrue("anna's position", AppTestSupport.waitUntil(() -> sourceData(map, "USERS_SOURCE").contains("[17.301,62.391]")));
        // The add, zoom-in and zoom-out buttons each show a picture of their own.
        java.util.Set<Integer> pictures = new java.util.HashSet<>();
        for (int id : new int[] {R.id.add_object_image_button, R.id.zoom_in_image_button, R.id.zoom_out_image_button}) {
            pictures.add(Shadows.shadowOf(((android.widget.ImageButton) map.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(3, pictures.size());
    }

    /** Job 7 (issue 14): the open map polls the team's data, so anna's new position on the server reaches it. */
    @Test
    public void openMapPollsTheTeamsPositions() throws Exception {
        MapActivity map = openLoadedMap();
        server.store().addPosition(10, "anna", 62.401, 17.311, "SHOOTER", Instant.now().getEpochSecond());
        ShadowLooper.idleMainLooper(EasyhuntApp.timeoutMillis, TimeUnit.MILLISECONDS);
        assertTrue(AppTestSupport.waitUntil(() -> sourceData(map, "USERS_SOURCE").contains("[17.311,62.401]")));
    }

    /**
     * Job 57: anna's message counts as unread; the chat button shows the team's messages, which
     * then count as read on the server; a message written there reaches the server; the icon of
     * anna's message centres the map on her.
     */
    @Test
    public void teamChatShowsAndSendsMessages() throws Exception {
        server.store().hunts.addChatMessage(10, "anna", "Moose at the pass");
        server.store().addPosition(10, "anna", 62.395, 17.305, "SHOOTER", Instant.now().getEpochSecond());
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        assertTrue("chat enabled", AppTestSupport.waitUntil(() -> map.findViewById(R.id.chat_fab).isEnabled()));
        assertEquals(1, MessageCounters.getInstance().currentCounter.getChatCount());
        map.findViewById(R.id.chat_fab).performClick();
        DialogFragment chat = AppTestSupport.shownDialog(map.getSupportFragmentManager(), "m3.j");
        List messages = ((ChatDialogFragment) chat).chatMessages;
        assertTrue("anna's message", AppTestSupport.waitUntil(() -> messages.size() == 1));
        assertTrue("read", AppTestSupport.waitUntil(() -> server.store().unreadChat("hunter", 10) == 0));

        ((EditText) chat.getDialog().findViewById(R.id.messageEditText)).setText("On my way");
        chat.getDialog().findViewById(R.id.sendButton).performClick();
        assertTrue("sent", AppTestSupport.waitUntil(() -> server.store().hunts.chatMessages(10).contains("On my way")));

        View icon = chat.getDialog().findViewById(R.id.chatIcon);
        icon.performClick();
        assertTrue("the map shows anna", AppTestSupport.waitUntil(() -> {
            Point center = map.mapFragment.mapView.getMapboxMap().getCameraState().getCenter();
            return Math.abs(center.latitude() - 62.395) < 0.001 && Math.abs(center.longitude() - 17.305) < 0.001;
        }));
    }

    /** Opens the map of a paid team 10 and waits until the team's data is in (its FABs are enabled then). */
    private static MapActivity openLoadedMap() throws Exception {
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        assertTrue("map data", AppTestSupport.waitUntil(() -> map.findViewById(R.id.erase_tracks_fab).isEnabled()));
        return map;
    }

    /** Job 53: erasing the tracks, once confirmed, drops anna's track and keeps her latest position. */
    @Test
    public void eraseTracksDropsTheTracks() throws Exception {
        long now = Instant.now().getEpochSecond();
        server.store().addPosition(10, "anna", 62.380, 17.290, "SHOOTER", now - 600);
        server.store().addPosition(10, "anna", 62.391, 17.301, "SHOOTER", now);
        AppPreferences.getPreferences().edit().putBoolean("shootersTrackingPref", true).apply();
        MapActivity map = openLoadedMap();
        assertTrue("track", AppTestSupport.waitUntil(() -> sourceData(map, "USERS_TRACKS_SOURCE").contains("[17.29,62.38]")));
        map.findViewById(R.id.erase_tracks_fab).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("track erased", AppTestSupport.waitUntil(() -> !sourceData(map, "USERS_TRACKS_SOURCE").contains("[17.29,62.38]")));
        assertTrue(sourceData(map, "USERS_SOURCE").contains("[17.301,62.391]"));
    }

    /** Job 51: the map type dialog's northern Sweden map loads the style the server names for it. */
    @Test
    public void mapTypeLoadsItsStyle() throws Exception {
        MapActivity map = openLoadedMap();
        map.findViewById(R.id.map_type_fab).performClick();
        AppTestSupport.shownDialog(map.getSupportFragmentManager(), "m3.j1").getDialog().getWindow().getDecorView().findViewWithTag(5).performClick();
        assertTrue("norrland style", AppTestSupport.waitUntil(() -> map.mapFragment.mapView.getMapboxMap().getStyle() != null
                && map.mapFragment.mapView.getMapboxMap().getStyle().getStyleURI().endsWith("norrland.json")));
    }

    /** Job 52 without the location permission: follow me asks for it in the code's dialog. */
    @Test
    public void followMeWithoutLocationPermissionAsksForIt() throws Exception {
        MapActivity map = openLoadedMap();
        map.findViewById(R.id.camera_tracking_image_button).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> map.getSupportFragmentManager().findFragmentByTag("LOCATION_PERMISSIONS_REQUIRED_DIALOG_TAG") != null));
    }

    /** Job 52: zoom in and out move the kept camera a level each; follow me follows and shows it on its button. */
    @Test
    public void cameraZoomsAndFollows() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MapActivity map = openLoadedMap();
        double zoom = map.mapFragment.mapView.getMapboxMap().getCameraState().getZoom();
        ShadowLooper.idleMainLooper();
        int[] announced = new int[1];
        io.reactivex.disposables.Disposable watch = map.mapFragment.mapReadySubject.subject.subscribe(m -> announced[0]++);
        int announcedBefore = announced[0];
        map.findViewById(R.id.zoom_in_image_button).performClick();
        assertTrue("zoomed in", AppTestSupport.waitUntil(() -> map.mapFragment.mapView.getMapboxMap().getCameraState().getZoom() == zoom + 1));
        // The zoom settles with the centre unchanged, and the map's subscribers hear of it.
        assertTrue("announced", AppTestSupport.waitUntil(() -> announced[0] > announcedBefore));
        watch.dispose();
        map.findViewById(R.id.zoom_out_image_button).performClick();
        assertTrue("zoomed out", AppTestSupport.waitUntil(() -> map.mapFragment.mapView.getMapboxMap().getCameraState().getZoom() == zoom));

        TextView tracking = map.findViewById(R.id.camera_tracking_image_button);
        Drawable before = tracking.getCompoundDrawables()[2];
        tracking.performClick();
        assertEquals(UserTrackingMode.FOLLOWING, map.mapFragment.locationTracker.trackingMode);
        assertTrue("the button shows it", tracking.getCompoundDrawables()[2] != before);
    }

    /** Job 50: searching the map's stands finds the team's stand, and picking it moves the camera there. */
    @Test
    public void searchMovesTheCameraToTheStand() throws Exception {
        server.store().maps.addStand(10, "Birch stand", 62.45, 17.40);
        MapActivity map = openLoadedMap();
        map.findViewById(R.id.search_fab).performClick();
        SearchOnMapDialog[] search = new SearchOnMapDialog[1];
        assertTrue(AppTestSupport.waitUntil(() -> (search[0] = (SearchOnMapDialog) map.getSupportFragmentManager()
                .findFragmentByTag(SearchOnMapDialog.class.getName())) != null && search[0].getDialog() != null));
        search[0].getDialog().findViewById(R.id.stands_radio_button).performClick();
        RecyclerView found = search[0].getDialog().findViewById(R.id.found_objects_recycler_view);
        View[] row = new View[1];
        assertTrue("found", AppTestSupport.waitUntil(() -> {
            for (int i = 0; i < found.getChildCount(); i++) {
                TextView title = found.getChildAt(i).findViewById(R.id.title_text_view);
                if (title != null && title.getText().toString().contains("Birch stand")) {
                    row[0] = found.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        row[0].performClick();
        assertTrue("camera at the stand", AppTestSupport.waitUntil(() -> {
            Point center = map.mapFragment.mapView.getMapboxMap().getCameraState().getCenter();
            return Math.abs(center.latitude() - 62.45) < 0.001 && Math.abs(center.longitude() - 17.40) < 0.001;
        }));
    }

    /**
     * Job 55: the map settings' scale bar and property boundaries switches, kept when the form
     * closes, turn the map's scale bar and the team border's boundary layer off.
     */
    @Test
    public void mapSettingsTurnTheScaleBarAndBoundariesOff() throws Exception {
        long border = server.store().maps.addBorder(10, "Estate", new double[][] {{62.40, 17.28}, {62.40, 17.33}, {62.38, 17.33}});
        MapActivity map = openLoadedMap();
        String boundaries = "PROPERTY_BOUNDARY_LAYER_GRANSER_" + border + "_EMAP";
        assertTrue("boundaries", AppTestSupport.waitUntil(() -> "visible".equals(layerVisibility(map, boundaries))));
        ScaleBarPlugin scaleBar = map.mapFragment.mapView.getPlugin("MAPBOX_SCALEBAR_PLUGIN_ID");
        boolean shown = scaleBar.getEnabled();
        AppTestSupport.tapDrawerItem(map, R.id.menu_map_settings);
        assertTrue(AppTestSupport.waitUntilShown(map, R.id.scaleBarToggleButton));
        ((CompoundButton) map.findViewById(R.id.scaleBarToggleButton)).performClick();
        ((CompoundButton) map.findViewById(R.id.propertyBoundariesToggleButton)).performClick();
        map.onBackPressed();
        assertTrue("applied", AppTestSupport.waitUntil(() -> scaleBar.getEnabled() != shown));
        assertEquals(!shown, AppPreferences.getPreferences().getBoolean("scaleBarPref", shown));
        assertTrue("boundaries hidden", AppTestSupport.waitUntil(() -> "none".equals(layerVisibility(map, boundaries))));
    }

    /** Answers yes in the app's yes/no dialog shown under the SimpleDialog tag with that suffix. */
    private static void confirm(FragmentManager fragments, String tagSuffix) throws InterruptedException {
        DialogFragment dialog = AppTestSupport.shownDialog(fragments, SimpleDialog.class.getName() + ":" + tagSuffix);
        assertTrue(dialog.getDialog().findViewById(android.R.id.button1).performClick());
    }

    /** The latest dialog once it shows with the view. */
    private static android.app.AlertDialog shownDialogWith(int viewId) throws InterruptedException {
        assertTrue("dialog", AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(viewId) != null));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String layerVisibility(MapActivity map, String layerId) {
        Style style = map.mapFragment.mapView.getMapboxMap().getStyle();
        return style == null || !style.styleLayerExists(layerId) ? null
                : String.valueOf(style.getStyleLayerProperty(layerId, "visibility").getValue().getContents());
    }

    /**
     * Job 46: with two paid teams, the drawer's Switch team picks the other one: the server's
     * current team changes, the form closes, and the map shows that team's stand.
     */
    @Test
    public void switchTeamReloadsTheMap() throws Exception {
        server.setTeamPremium(11, true);
        server.store().maps.addStand(11, "Lake stand", 62.10, 16.90);
        FragmentActivity login = (FragmentActivity) AppTestSupport.openLoginForm();
        AppTestSupport.typeCredentials(login, "hunter", "hunter123");
        assertTrue(login.findViewById(R.id.loginButton).performClick());
        assertTrue(AppTestSupport.waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag(LoginActivity.selectTeamDialogTag) != null));
        RecyclerView teams = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag(LoginActivity.selectTeamDialogTag))
                .getDialog().findViewById(R.id.recycler_view);
        assertTrue(AppTestSupport.waitUntil(() -> teams.getChildCount() == 2));
        assertTrue(teams.getChildAt(1).performClick());
        FeedActivity home = AppTestSupport.keep(Robolectric.buildActivity(FeedActivity.class, AppTestSupport.waitForNextActivity(login)).setup()).get();
        assertTrue(home.findViewById(R.id.feedMapButton).performClick());
        MapActivity map = AppTestSupport.keep(Robolectric.buildActivity(MapActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup()).get();
        assertTrue("map data", AppTestSupport.waitUntil(() -> map.findViewById(R.id.erase_tracks_fab).isEnabled()));

        AppTestSupport.tapDrawerItem(map, R.id.menu_switch_team);
        assertTrue(AppTestSupport.waitUntilShown(map, R.id.teams_recycler_view));
        RecyclerView list = map.findViewById(R.id.teams_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_text_view);
            if ("Lakeside Moose Team".equals(title.getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue("switched", AppTestSupport.waitUntil(() -> server.store().user("hunter").getSelectedTeamId() == 11));
        assertTrue("form closed", AppTestSupport.waitUntil(() -> map.findViewById(R.id.teams_recycler_view) == null
                || !map.findViewById(R.id.teams_recycler_view).isShown()));
        assertTrue("the team's stand", AppTestSupport.waitUntil(() -> sourceData(map, "STANDS_SOURCE").contains("[16.9,62.1]")));
    }

    /**
     * Job 47: from the + menu at the map's centre, a stand numbered 7, a salt lick symbol and a
     * note, each saved from its form, are on the server and in their layers' sources; the note,
     * tapped and its deletion confirmed, is gone from both (job 48).
     */
    @Test
    public void mapObjectsAreAddedFromThePlusMenu() throws Exception {
        MapActivity map = openLoadedMap();
        AppTestSupport.pickPlusMenuPoint(map, R.id.menu_map_stand);
        android.app.AlertDialog form = shownDialogWith(R.id.editNumber);
        ((EditText) form.findViewById(R.id.editNumber)).setText("7");
        ((EditText) form.findViewById(R.id.editName)).setText("Ridge");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("stand", AppTestSupport.waitUntil(() -> sourceData(map, "STANDS_SOURCE").contains("\"text-field\":\"7\"")));

        AppTestSupport.pickPlusMenuPoint(map, R.id.menu_map_symbol);
        form = shownDialogWith(R.id.dialog_symbol_spinner);
        ((Spinner) form.findViewById(R.id.dialog_symbol_spinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.nameEditText)).setText("Old lick");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("symbol", AppTestSupport.waitUntil(() -> sourceData(map, "SYMBOLS_SOURCE").contains("salt-lick")));

        AppTestSupport.pickPlusMenuPoint(map, R.id.menu_map_note);
        form = shownDialogWith(R.id.noteEditText);
        ((EditText) form.findViewById(R.id.noteEditText)).setText("Moose crossed here");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("note sent", AppTestSupport.waitUntil(() -> server.store().hunts.chatMessages(10).contains("Moose crossed here")));
        assertTrue("note", AppTestSupport.waitUntil(() -> sourceData(map, "NOTES_SOURCE").contains("\"Point\"")));

        Matcher at = Pattern.compile("\"coordinates\":\\[([^,]+),([^\\]]+)\\]").matcher(sourceData(map, "NOTES_SOURCE"));
        assertTrue(at.find());
        tapMap(map, "NOTES_SOURCE", Point.fromLngLat(Double.parseDouble(at.group(1)), Double.parseDouble(at.group(2))));
        RecyclerView[] hits = new RecyclerView[1];
        assertTrue("features hit", AppTestSupport.waitUntil(() -> (hits[0] = (RecyclerView) AppTestSupport.shownView(R.id.clicked_features_recycler_view)) != null
                && hits[0].getChildCount() == 3));
        List<?> features = ((SelectionListAdapter) hits[0].getAdapter()).items;
        hits[0].getChildAt(features.indexOf(features.stream().filter(item -> item instanceof NoteMapItem).findFirst().get())).performClick();
        shownBubbleView(map, R.id.deleteMessageButton).performClick();
        confirm(map.getSupportFragmentManager(), "DeleteNote");
        assertTrue("note deleted", AppTestSupport.waitUntil(() -> !server.store().hunts.chatMessages(10).contains("Moose crossed here")
                && !sourceData(map, "NOTES_SOURCE").contains("\"Point\"")));
    }

    /**
     * Job 48: a tap on a stand shows its bubble, the bubble its details, Edit its form, and Delete,
     * once confirmed, removes it from the server and the map.
     */
    @Test
    public void tappedStandIsShownAndDeleted() throws Exception {
        server.store().maps.addStand(10, "Birch stand", 62.37, 17.25);
        MapActivity map = openLoadedMap();
        openStandForm(map, Point.fromLngLat(17.25, 62.37)).findViewById(R.id.deleteButton).performClick();
        confirm(map.mapFragment.getChildFragmentManager(), "DeleteMapObject");
        assertTrue("gone", AppTestSupport.waitUntil(() -> !sourceData(map, "STANDS_SOURCE").contains("[17.25,62.37]")));
    }

    /**
     * Job 48: a tapped stand moved from its form to a point picked on the map (the move question's
     * No) and saved is at that point on the server and in the map's stands.
     */
    @Test
    public void tappedStandIsMoved() throws Exception {
        server.store().maps.addStand(10, "Aspen stand", 62.36, 17.22);
        MapActivity map = openLoadedMap();
        openStandForm(map, Point.fromLngLat(17.22, 62.36)).findViewById(R.id.moveButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MoveMapObjectFragment[] picker = new MoveMapObjectFragment[1];
        assertTrue("point picker", AppTestSupport.waitUntil(() -> (picker[0] = (MoveMapObjectFragment) map.getSupportFragmentManager()
                .findFragmentByTag("k5.e")) != null && picker[0].mapFragment != null && picker[0].mapFragment.mapView != null));
        picker[0].mapFragment.mapView.getMapboxMap().setCamera(new CameraOptions.Builder().center(Point.fromLngLat(17.4, 62.5)).build());
        ((Toolbar) picker[0].requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        shownDialogWith(R.id.editNumber).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("moved", AppTestSupport.waitUntil(() -> sourceData(map, "STANDS_SOURCE").matches(".*\\[17\\.4(0*\\d?)?,62\\.5(0*\\d?)?\\].*")));
    }

    /**
     * Job 49: a tapped game camera's bubble opens its pictures, grouped by day: the newest 20, the
     * other 5 once the grid shows its end, and one picture large.
     */
    @Test
    public void gameCameraShowsItsPictures() throws Exception {
        long camera = server.store().maps.addGameCamera(10, "Brook camera", 62.35, 17.20);
        long now = Instant.now().getEpochSecond();
        for (int i = 0; i < 25; i++) {
            server.store().maps.addCameraImage(camera, now - i * 3600L, new byte[] {1, 2, 3});
        }
        MapActivity map = openLoadedMap();
        tapBubble(map, "GAME_CAMERAS_SOURCE", Point.fromLngLat(17.20, 62.35)).performClick();
        GameCameraDialogFragment[] pictures = new GameCameraDialogFragment[1];
        assertTrue("first page", AppTestSupport.waitUntil(() -> (pictures[0] = (GameCameraDialogFragment) map.mapFragment
                .getChildFragmentManager().findFragmentByTag("m3.i2")) != null && photoCount(pictures[0].imageAdapter) == 20));
        RecyclerView grid = pictures[0].imageList;
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        assertTrue("next page", AppTestSupport.waitUntil(() -> photoCount(pictures[0].imageAdapter) == 25));
        grid.scrollToPosition(1);
        assertTrue("first picture", AppTestSupport.waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null));
        ((ImageViewHolder) grid.findViewHolderForAdapterPosition(1)).imageView.performClick();
        assertTrue("large", AppTestSupport.waitUntil(() -> map.getSupportFragmentManager()
                .findFragmentByTag(GameCameraDialogFragment.BIG_IMAGE_FRAGMENT_TAG) != null));
    }

    private static int photoCount(GalleryAdapter pictures) {
        int count = 0;
        for (int i = 0; i < pictures.getItemCount(); i++) {
            count += pictures.getItemViewType(i);
        }
        return count;
    }

    /**
     * Job 56: from the map settings' offline maps, the team's game area is downloaded as an
     * offline region and removed again once confirmed.
     */
    @Test
    public void offlineMapIsDownloadedAndRemoved() throws Exception {
        server.store().maps.addGameArea(10, "South field", new double[][] {{62.30, 17.10}, {62.30, 17.14}, {62.28, 17.14}});
        MapActivity map = openLoadedMap();
        AppTestSupport.tapDrawerItem(map, R.id.menu_map_settings);
        assertTrue(AppTestSupport.waitUntilShown(map, R.id.download_map_item));
        map.findViewById(R.id.download_map_item).performClick();
        HuntingGroundViewHolder[] row = new HuntingGroundViewHolder[1];
        assertTrue("grounds", AppTestSupport.waitUntil(() -> (row[0] = groundRow(map, "South field")) != null));
        String download = row[0].button.getText().toString();
        row[0].button.performClick();
        assertTrue("downloaded", AppTestSupport.waitUntil(() -> groundRow(map, "South field") != null
                && ((HuntingGroundItem) groundRow(map, "South field").item).getDownloadStatus() == DownloadStatus.DOWNLOADED));
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        groundRow(map, "South field").button.performClick();
        assertTrue("confirm", AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick());
        assertTrue("removed", AppTestSupport.waitUntil(() -> groundRow(map, "South field") != null
                && download.equals(groundRow(map, "South field").button.getText().toString())));
    }

    /** The shown row of the offline maps' list for the hunting ground, or null. */
    private static HuntingGroundViewHolder groundRow(MapActivity map, String name) {
        RecyclerView grounds = (RecyclerView) AppTestSupport.shownView(R.id.hunting_grounds_recycler_view);
        for (int i = 0; grounds != null && i < grounds.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = grounds.getChildViewHolder(grounds.getChildAt(i));
            if (holder instanceof HuntingGroundViewHolder && name.equals(((HuntingGroundViewHolder) holder).titleText.getText().toString())) {
                return (HuntingGroundViewHolder) holder;
            }
        }
        return null;
    }

    /** Taps the stand at the point on the map, then its bubble, then Edit in its details; returns its form. */
    /** A dog of team 10 that wears hunter's paid tracker, which has sent a fix with the battery given. */
    private static void dogWearingATracker(String deviceId, double latitude, double longitude, int battery) {
        long dogId = server.store().memberData.addDog(10, "Rex " + deviceId, "Drever", null);
        server.store().trackers.addDevice(deviceId, "+4670" + deviceId.substring(8), "MINI");
        server.store().trackers.addTracker("hunter", deviceId, "Rex's collar");
        server.store().trackers.setPaid(deviceId, true);
        server.store().trackers.share(deviceId, 10, dogId);
        server.store().trackers.share(deviceId, 11, server.store().memberData.addDog(11, "Rex " + deviceId, "Drever", null));
        server.store().trackers.report(deviceId, latitude, longitude, battery);
    }

    /** Taps the dog on the map, then its bubble: the owner's tracker dialog, once the server's settings are in. */
    private static DogTrackerDialog openTrackerDialog(MapActivity map, Point dog) throws InterruptedException {
        tapBubble(map, "DOGS_SOURCE", dog).performClick();
        DogTrackerDialog dialog = (DogTrackerDialog) AppTestSupport.shownDialog(map.mapFragment.getChildFragmentManager(), "fragment_dog_info_dialog");
        // The device's live status (its GPS level) shows once the server's answer is in, with
        // both teams the tracker is shared with; a paid tracker is not marked inactive.
        assertTrue("settings", AppTestSupport.waitUntil(() -> dialog.teamsRecyclerView.getChildCount() == 2
                && Shadows.shadowOf(dialog.gpsImage.getDrawable()).getCreatedFromResId() == R.drawable.gps_level_2));
        assertFalse(dialog.getDialog().findViewById(R.id.inactive_text_view).isShown());
        return dialog;
    }

    /**
     * Job 60: a team dog that wears a shared tracker shows on the map at the tracker's fix, with
     * the low-battery icon; its dialog's switch follows the tracker.
     */
    @Test
    public void dogWithATrackerShowsOnTheMapAndIsFollowed() throws Exception {
        dogWearingATracker("356938035643820", 62.393, 17.303, 15);
        MapActivity map = openLoadedMap();
        assertTrue("on the map, low battery", AppTestSupport.waitUntil(() -> sourceData(map, "DOGS_SOURCE").contains("[17.303,62.393]")
                && sourceData(map, "DOGS_SOURCE").contains("eh_icon_dog_w_low-battery")));
        DogTrackerDialog dialog = openTrackerDialog(map, Point.fromLngLat(17.303, 62.393));
        dialog.followSwitch.setChecked(true);
        assertEquals("356938035643820", map.mapFragment.trackerFollower.selectedDeviceId);
    }

    /**
     * Job 61: from the owner's tracker dialog, the call button dials the tracker's SIM, restart is
     * sent once confirmed, and a new interval, track colour and the team's visibility are saved.
     */
    @Test
    @Config(qualifiers = "h740dp") // a phone's height, where the dialog's content above the teams leaves room for one row
    public void trackerSettingsAreSavedFromItsDialog() throws Exception {
        dogWearingATracker("356938035643821", 62.45, 17.45, 80);
        MapActivity map = openLoadedMap();
        Point dog = Point.fromLngLat(17.45, 62.45);
        DogTrackerDialog dialog = openTrackerDialog(map, dog);
        dialog.callButton.performClick();
        android.content.Intent dial = Shadows.shadowOf(map).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+46705643821", dial.getData().getSchemeSpecificPart());
        dialog.restartButton.performClick();
        assertTrue(AppTestSupport.shownDialog(dialog.getChildFragmentManager(), SimpleDialog.class.getName() + "RestartETrack")
                .getDialog().findViewById(android.R.id.button1).performClick());
        assertTrue("restarted", AppTestSupport.waitUntil(() -> server.store().trackers.settingsOf("356938035643821").contains("restarts=1")));
        // The dialog opened next shows the same dog, whose team list then waits for that dialog's
        // own answer from the server (which sets the controls).
        dialog.dog.getTracker().setIsVisibleForTeams(null);
        dialog.dismiss();
        ShadowLooper.idleMainLooper();

        dialog = openTrackerDialog(map, dog);
        dialog.updateFrequencySpinner.setSelection(3);
        dialog.trackColorSpinner.setSelection(0);
        ((CompoundButton) dialog.teamsRecyclerView.getChildAt(1).findViewById(R.id.selected_switch)).toggle();
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String color = new java.util.ArrayList<>(dialog.trackColorMap.keySet()).get(0).getColorName();
        String saved = "interval=120 color=" + color + " bark=ALL hidden=[11] restarts=1 on=true";
        AppTestSupport.waitUntil(() -> server.store().trackers.settingsOf("356938035643821").equals(saved));
        assertEquals(saved, server.store().trackers.settingsOf("356938035643821"));
    }

    private static android.app.AlertDialog openStandForm(MapActivity map, Point stand) throws InterruptedException {
        tapBubble(map, "STANDS_SOURCE", stand).performClick();
        shownDialogWith(R.id.towerIconView).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        android.app.AlertDialog form = shownDialogWith(R.id.deleteButton);
        // The server's stands are ground stands, and their form says so.
        assertTrue(((CompoundButton) form.findViewById(R.id.groundRadioButton)).isChecked());
        return form;
    }

    /** Taps the map at the point once the source has a feature there; returns the details view of the bubble shown. */
    private static View tapBubble(MapActivity map, String sourceId, Point point) throws InterruptedException {
        tapMap(map, sourceId, point);
        return shownBubbleView(map, R.id.info_image_view);
    }

    /** Taps the map, zoomed in on the point, once the source has a feature there. */
    private static void tapMap(MapActivity map, String sourceId, Point point) throws InterruptedException {
        assertTrue("on the map", AppTestSupport.waitUntil(() -> sourceData(map, sourceId)
                .contains("[" + point.longitude() + "," + point.latitude() + "]")));
        MapView mapView = map.mapFragment.mapView;
        mapView.getMapboxMap().setCamera(new CameraOptions.Builder().center(point).zoom(16.0).build());
        ScreenCoordinate at = mapView.getMapboxMap().pixelForCoordinate(point);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mapView.onTouchEvent(MotionEvent.obtain(0, 0, action, (float) at.getX(), (float) at.getY(), 0));
        }
    }

    /** The view of that id in the map's shown bubble. */
    private static View shownBubbleView(MapActivity map, int viewId) throws InterruptedException {
        View[] found = new View[1];
        assertTrue("bubble", AppTestSupport.waitUntil(() -> map.mapFragment.mapView.getViewAnnotationManager().getAnnotations().keySet()
                .stream().anyMatch(bubble -> (found[0] = bubble.findViewById(viewId)) != null)));
        return found[0];
    }
}
