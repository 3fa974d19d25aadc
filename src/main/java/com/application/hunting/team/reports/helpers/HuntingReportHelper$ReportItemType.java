/*
 * Three report item kinds: shot, observed, and game not found.
 */
package com.application.hunting.team.reports.helpers;

public enum HuntingReportHelper$ReportItemType {
    HUNT_ITEM_SHOT,
    HUNT_ITEM_OBSERVED,
    HUNT_ITEM_NOT_FOUND_GAME
}
