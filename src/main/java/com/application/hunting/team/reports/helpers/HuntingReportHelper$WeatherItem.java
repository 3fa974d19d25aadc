/*
 * Seven weather condition constants plus a separate WEATHER_NONE constant.
 */
package com.application.hunting.team.reports.helpers;

public enum HuntingReportHelper$WeatherItem {
    WEATHER_DRY,
    WEATHER_HUMID,
    WEATHER_SUNNY,
    WEATHER_SNOWING,
    WEATHER_CLOUDY,
    WEATHER_PARTLY_CLOUDY,
    WEATHER_WET,
    WEATHER_NONE
}
