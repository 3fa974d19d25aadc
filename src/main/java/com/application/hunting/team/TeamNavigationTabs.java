/*
 * Lists the team screen tabs in display order, each with an icon drawable and an inset padding. A
 * tab's position is its ordinal, so reordering the constants reorders the tabs. Positions or names
 * that match no constant fall back to FEED.
 */
package com.application.hunting.team;

import com.application.hunting.R;

public enum TeamNavigationTabs {
    FEED(R.drawable.tab_bar_news, 2),
    MEMBERS(R.drawable.tab_bar_group, 2),
    GUEST_CODES(R.drawable.tab_bar_temporary_user, 2),
    REPORTS(R.drawable.tab_bar_crosshair, 0),
    CALENDAR(R.drawable.tab_bar_teams, 0);

    /**
     * Pixels of inset that setupTabIcons adds around the icon; 0 means no inset.
     */
    private int tabIconPadding;
    private int tabIconResId;

    private TeamNavigationTabs(int tabIconResId, int tabIconPadding) {

        this.tabIconResId = tabIconResId;
        this.tabIconPadding = tabIconPadding;
    }

    /**
     * Linear search by ordinal; e.g. 4 gives CALENDAR, while -1 or 5 give FEED.
     */
    public static TeamNavigationTabs fromPosition(int position) {
        TeamNavigationTabs[] tabs = values();
        int count = tabs.length;

        for(int index = 0; index < count; ++index) {
            TeamNavigationTabs tab = tabs[index];
            if (tab.getPosition() == position) {
                return tab;
            }
        }

        return getDefault();
    }

    /**
     * Matches the exact constant name, case-sensitively; null, "feed" or unknown names give FEED.
     */
    public static TeamNavigationTabs fromString(String value) {
        TeamNavigationTabs[] tabs = values();
        int count = tabs.length;

        for(int index = 0; index < count; ++index) {
            TeamNavigationTabs tab = tabs[index];
            if (tab.getString().equals(value)) {
                return tab;
            }
        }

        return getDefault();
    }

    public static TeamNavigationTabs getDefault() {
        return FEED;
    }

    public final int getPosition() {
        return this.ordinal();
    }

    public final String getString() {
        return this.name();
    }

    public final int getTabIconPadding() {
        return this.tabIconPadding;
    }

    public final int getTabIconResId() {
        return this.tabIconResId;
    }
}
