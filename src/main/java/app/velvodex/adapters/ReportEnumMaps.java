/*
 * Lookup tables that map enum ordinals to small case numbers. Each array is sized to its enum's
 * values(), so every ordinal is a valid index. Listed constants get 1, 2, 3 and so on in order,
 * while unlisted ones stay 0. Both tables are filled once, when the class is first initialized.
 */
package app.velvodex.adapters;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;

// Ordinal lookup tables used by switches over the report tab and weather row enums
public abstract class ReportEnumMaps {

    /**
     * Example: table[AWARDS.ordinal()] is 1, USERS gives 2, WEATHER gives 3, and any other
     * constant reads 0 because new int arrays start zeroed.
     */
    public static final int[] $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum = new int[ReportInfoTabMenuHelper$ReportInfoTabBarEnum.values().length];
    /**
     * Assigned in the static block after the first table, since field initializers and static
     * blocks run in textual order.
     */
    public static final int[] $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum;

    static {
        try {
            // NoSuchFieldError is thrown if this constant is absent from the enum at run time;
            // catching it leaves that slot at 0 and lets the remaining entries still be set.
            $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum[ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum[ReportInfoTabMenuHelper$ReportInfoTabBarEnum.USERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$ReportInfoTabMenuHelper$ReportInfoTabBarEnum[ReportInfoTabMenuHelper$ReportInfoTabBarEnum.WEATHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum = new int[HuntingReportHelper$WeatherRowEnum.values().length];
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper$WeatherRowEnum.WEATHER_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper$WeatherRowEnum.WEATHER_TEMPERATURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper$WeatherRowEnum.WEATHER_AIR_PRESSURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_SPEED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_DIRECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
