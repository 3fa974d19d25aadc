/*
 * Five weather row kinds: type, temperature, air pressure, wind direction, wind speed.
 */
package com.application.hunting.team.reports.helpers;

public enum HuntingReportHelper$WeatherRowEnum {
    WEATHER_TYPE,
    WEATHER_TEMPERATURE,
    WEATHER_AIR_PRESSURE,
    WEATHER_WIND_DIRECTION,
    WEATHER_WIND_SPEED
}
