/*
 * Robolectric tests for BatteryDischargeStats. One test sends a sticky ACTION_BATTERY_CHANGED
 * broadcast to the test application, polls the stored preference text for the level and checks
 * that no notification with id 101 was posted. The other tests set fields by hand and call
 * formatDuration or buildSummary directly.
 */
package com.application.hunting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.Date;
import com.application.hunting.AppPreferences;
import com.application.hunting.AppTestSupport;
import com.application.hunting.InMemoryAndroidKeyStore;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BatteryDischargeStatsTest {

    @BeforeClass
    public static void installKeyStore() {
        InMemoryAndroidKeyStore.install();
    }

    /**
     * Job 10: the battery's state reaches the app from its start; the discharge summary is kept,
     * and the usage notification stays off, as R.bool.battery_state_show_notification is false.
     */
    @Test
    public void batteryStateIsKeptFromTheAppsStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Level 40 on scale 100 must be stored as 0.4; the broadcast is sticky, so a receiver
        // registered after it is sent still gets it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertTrue(AppTestSupport.waitUntil(() -> AppPreferences.prefs.getString("batteryStateDetailsPref", "").contains("\"level\":0.4")));
        assertNull(Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101));
    }

    @Test
    public void durationHoursDoNotWrapAtADay() {
        // 90061000 ms is 90061 s, which is 25 h (90000 s), 1 min and 1 s, so hours past 24 must
        // stay in the first field.
        assertEquals("25:01:01", BatteryDischargeStats.formatDuration(90061000L));
    }

    @Test
    public void dischargeForecastScalesByLevel() {
        BatteryDischargeStats stats = new BatteryDischargeStats();
        stats.startLevel = 1f;
        stats.level = 0.5f;
        // Starting one hour before now gives buildSummary about an hour of elapsed time to scale
        // the used half by.
        stats.startTime = new Date(System.currentTimeMillis() - 3600_000L);
        String summary = stats.buildSummary();
        // Half used in an hour: 2 hours for a full discharge, 1 hour left at 50 %.
        assertEquals(true, summary.contains("Time left 50% --> 0%: 01:00:00"));
        assertEquals(true, summary.contains("100% --> 0%: 02:00:00"));
    }

    @Test
    public void chargingShowsLevelOnly() {
        BatteryDischargeStats stats = new BatteryDischargeStats();
        stats.level = 0.5f;
        stats.charging = true;
        // While charging, the summary is only the level (0.5 shown as 50%) and the state, with no
        // forecast lines.
        assertEquals("Battery: 50% | Charging", stats.buildSummary());
    }
}
