/*
 * Three input error kinds: an empty title, a start later than the end, and an empty hunt type.
 */
package com.application.hunting.team.reports.enums;

public enum EditHuntingReportInputError {
    EMPTY_TITLE,
    START_LATER_THAN_END,
    EMPTY_HUNT_TYPE,
}
