/*
 * Receives the report info tab chosen in ReportInfoTabLayoutHelper.
 */
package app.velvodex.ui;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;

public interface ReportInfoTabListener {

    void onTabSelected(ReportInfoTabMenuHelper$ReportInfoTabBarEnum tab);
}
