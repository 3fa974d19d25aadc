package com.application.hunting.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import com.application.hunting.InMemoryAndroidKeyStore;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryDischargeStatsTest {

    @BeforeClass
    public static void installKeyStore() {
        InMemoryAndroidKeyStore.install();
    }

    @Test
    public void durationHoursDoNotWrapAtADay() {
        assertEquals("25:01:01", BatteryDischargeStats.formatDuration(90061000L));
    }

    @Test
    public void dischargeForecastScalesByLevel() {
        BatteryDischargeStats stats = new BatteryDischargeStats();
        stats.startLevel = 1f;
        stats.level = 0.5f;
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
        assertEquals("Battery: 50% | Charging", stats.buildSummary());
    }
}
