/*
 * Four tabs of the report-info tab bar, each placed by its ordinal. fromPosition maps a position
 * back to its tab, for example 2 to WEATHER, while -1 or 4 fall back to AWARDS.
 */
package com.application.hunting.team.reports;

public enum ReportInfoTabMenuHelper$ReportInfoTabBarEnum {
    AWARDS,

    USERS,

    WEATHER,

    COMMENTS;

    public static ReportInfoTabMenuHelper$ReportInfoTabBarEnum fromPosition(int position) {
        for(ReportInfoTabMenuHelper$ReportInfoTabBarEnum reportInfoTabImageEnum : ReportInfoTabMenuHelper$ReportInfoTabBarEnum.values()) {
            if (reportInfoTabImageEnum.getPosition() == position) {
                return reportInfoTabImageEnum;
            }
        }
        // Unknown positions fall back to the default tab
        return getDefault();
    }

    public static ReportInfoTabMenuHelper$ReportInfoTabBarEnum getDefault() {
        return AWARDS;
    }

    /**
     * The position is the declaration order, so reordering the constants changes every tab's
     * position.
     */
    public int getPosition() {
        return ordinal();
    }
}
