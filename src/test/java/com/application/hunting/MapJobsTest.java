package com.application.hunting;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.application.hunting.activities.MapActivity;
import com.mapbox.maps.Style;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.util.List;

import app.ui.dialogs.ChatDialogFragment;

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
    }

    /** Job 57: the chat button shows the team's messages, and a message written there reaches the server. */
    @Test
    public void teamChatShowsAndSendsMessages() throws Exception {
        server.store().hunts.addChatMessage(10, "anna", "Moose at the pass");
        MapActivity map = AppTestSupport.openMap("hunter", "hunter123").get();
        assertTrue("chat enabled", AppTestSupport.waitUntil(() -> map.findViewById(R.id.chat_fab).isEnabled()));
        map.findViewById(R.id.chat_fab).performClick();
        DialogFragment[] chat = new DialogFragment[1];
        assertTrue("chat shown", AppTestSupport.waitUntil(() -> (chat[0] = (DialogFragment) map.getSupportFragmentManager()
                .findFragmentByTag("m3.j")) != null && chat[0].getDialog() != null));
        List messages = ((ChatDialogFragment) chat[0]).chatMessages;
        assertTrue("anna's message", AppTestSupport.waitUntil(() -> messages.size() == 1));

        ((EditText) chat[0].getDialog().findViewById(R.id.messageEditText)).setText("On my way");
        chat[0].getDialog().findViewById(R.id.sendButton).performClick();
        assertTrue("sent", AppTestSupport.waitUntil(() -> server.store().hunts.chatMessages(10).contains("On my way")));
    }
}
