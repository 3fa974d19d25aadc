/*
 * Holds a calendar position (year, month and selected date) as a serializable value.
 * CalendarFragment builds one from its calendar view and stores it as JSON in preferences when it
 * is destroyed.
 */
package com.application.hunting.team.calendar;

import java.io.Serializable;
import java.util.Date;

public class CalendarData implements Serializable {
    /**
     * Stores whatever ints the caller passes. No range check is made here.
     */
    private int year;
    private int month;
    private Date selectedDate;

    public CalendarData(int year, int month, Date selectedDate) {
        this.year = year;
        this.month = month;
        this.selectedDate = selectedDate;
    }

    public int getMonth() {
        return month;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public int getYear() {
        return year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
