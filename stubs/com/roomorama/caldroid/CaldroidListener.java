package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Caldroid library's listener (not served): told when a day is tapped or held,
 * when the shown month changes and when the calendar's views exist.
 */
public abstract class CaldroidListener {

    public abstract void onSelectDate(Date date, View view);

    public void onLongClickDate(Date date, View view) {
    }

    /** month is 1 to 12. */
    public void onChangeMonth(int month, int year) {
    }

    public void onCaldroidViewCreated() {
    }
}
