/*
 * Two constants that tell a select-all header for users from one for dogs.
 */
package com.application.hunting.team.reports.adapters;

public enum HuntingReportEditingAdapter$SelectAllHeaderType {
    SELECT_ALL_USERS,
    SELECT_ALL_DOGS
}
