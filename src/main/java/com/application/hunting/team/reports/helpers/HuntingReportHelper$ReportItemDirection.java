/*
 * Eight compass directions, listed counter-clockwise from north so their ordinals step that way,
 * plus DIRECTION_NONE.
 */
package com.application.hunting.team.reports.helpers;

public enum HuntingReportHelper$ReportItemDirection {
    DIRECTION_N,
    DIRECTION_NW,
    DIRECTION_W,
    DIRECTION_SW,
    DIRECTION_S,
    DIRECTION_SE,
    DIRECTION_E,
    DIRECTION_NE,
    DIRECTION_NONE
}
