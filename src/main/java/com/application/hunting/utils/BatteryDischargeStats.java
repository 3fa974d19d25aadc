/*
 * Holds a discharge baseline (startTime, startLevel) plus the latest level and charge state, and
 * turns them into a text summary. Levels are fractions and are printed times 100 as percentages.
 * While charging, the summary shows only the level. Otherwise it derives a drain rate from the
 * time elapsed since startTime and uses it to forecast the time left and the length of a full
 * discharge.
 */
package com.application.hunting.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class BatteryDischargeStats {
    public Date startTime;
    public float startLevel;
    
    public float level;
    public boolean charging;

    public final String buildSummary() {
        final float level0 = level;
        
        String result = null;
        
        if (charging)  {
            result = String.format("Battery: %.0f%% | Charging", level0 * (float)100);
        }
        else {
            final float consumed = startLevel - level0;

            final Calendar calendar = Calendar.getInstance();
            final long currentTimeMillis = calendar.getTimeInMillis();
            // startTime must be set whenever charging is false; the charging branch does not use
            // it.
            final long uptime = currentTimeMillis - startTime.getTime();
            // Gives milliseconds per whole battery. For example, 0.1 consumed over 3 600 000 ms
            // gives 36 000 000 ms (10 h), and at level 0.5 the predicted time left is 18 000 000
            // ms (5 h). No consumption yields 0 instead of dividing by zero.
            long totalUptime = (consumed != 0) ? (long) (uptime/consumed) : 0;

            final String uptimeString = formatDuration(uptime);
            final String predictedTime = formatDuration( (long)(totalUptime * level0) );

            final String stats0 = String.format("Battery: %.0f%%\n" +
                "Uptime: %s\n", level0 * 100, uptimeString);

            final String zeroTime = String.format("Time left %.0f%% --> 0%%: %s", level0 * 100, predictedTime);

            final String zeroEstimate = String.format("Started discharging from %.0f%%\n" +
                "Forecast Uptime for 100%% --> 0%%: %s", startLevel * 100, formatDuration(totalUptime) );

            result = stats0 + "----\n" + zeroTime + "\n----\n" + zeroEstimate;
        }
        
        return result;
    }

    /**
     * Formats milliseconds as hours:minutes:seconds, with hours not wrapped at 24. For example, 3
     * 723 000 ms gives 01:02:03.
     */
    public static String formatDuration(long duration) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }
}
