/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number, which switch
 * statements over three report and calendar enums use. Each array is sized to its enum's value
 * count, so entries for constants that are not listed stay 0. The static block fills every table
 * once, when the class is first used.
 */
package app.velvodex.ui;

import com.application.hunting.team.calendar.enums.DateInputField;
import com.application.hunting.team.reports.enums.EditHuntingReportInputError;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum = new int[HuntingReportHelper$WeatherRowEnum.values().length];
    public static final int[] $SwitchMap$com$application$hunting$team$reports$enums$EditHuntingReportInputError;
    public static final int[] $SwitchMap$com$application$hunting$team$calendar$enums$DateInputField;

    static {
        try {
            // Each assignment sits in its own try block. If a constant is absent from the enum at
            // run time, the NoSuchFieldError skips only that entry and the other entries still
            // load.
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper$WeatherRowEnum.WEATHER_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$helpers$HuntingReportHelper$WeatherRowEnum[HuntingReportHelper$WeatherRowEnum.WEATHER_WIND_DIRECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // This table and the date table are final fields with no initializer, so they are assigned
        // here in the static block. The weather table is sized where it is declared.
        $SwitchMap$com$application$hunting$team$reports$enums$EditHuntingReportInputError = new int[EditHuntingReportInputError.values().length];
        try {
            $SwitchMap$com$application$hunting$team$reports$enums$EditHuntingReportInputError[EditHuntingReportInputError.EMPTY_TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$enums$EditHuntingReportInputError[EditHuntingReportInputError.START_LATER_THAN_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$reports$enums$EditHuntingReportInputError[EditHuntingReportInputError.EMPTY_HUNT_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$application$hunting$team$calendar$enums$DateInputField = new int[DateInputField.values().length];
        try {
            $SwitchMap$com$application$hunting$team$calendar$enums$DateInputField[DateInputField.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$team$calendar$enums$DateInputField[DateInputField.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
