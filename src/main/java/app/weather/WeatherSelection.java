package app.weather;

import app.velvodex.adapters.ReportInfoAdapter;

import com.application.hunting.team.reports.helpers.HuntingReportHelper$WeatherRowEnum;

/**
 * A weather row of the report form together with the adapter that stores its value.
 */
public final class WeatherSelection {
    public final ReportInfoAdapter adapter;
    public final HuntingReportHelper$WeatherRowEnum row;

    public WeatherSelection(ReportInfoAdapter adapter, HuntingReportHelper$WeatherRowEnum row) {
        this.adapter = adapter;
        this.row = row;
    }
}
