/*
 * Stores a date so that its wall-clock reading, not its instant, survives a change of the system
 * time zone. set takes the local fields of the given date in the system zone and stores them as
 * the same fields in UTC. get reverses this, so a date set as 09:00 reads back as 09:00 in
 * whatever zone is then current. Null round-trips as null.
 */
package com.application.hunting.utils;

import java.io.Serializable;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
    A local Date instance fixed to UTC timeline
 */
public class EHDateUtils$FixedLocalDate implements Serializable {
    private Date utcTime = null;

    public EHDateUtils$FixedLocalDate() { }


    public boolean isNull() {
        return utcTime == null;
    }
    public Date get() {
        Date localTime = null;
        Date utcDate = utcTime;
        if (utcDate != null) {
            final DateTimeZone utc = DateTimeZone.UTC;
            org.joda.time.DateTime javaDate = new DateTime(utcDate, utc).toLocalDateTime().toDateTime(DateFormatUtils.getSystemTimeZone());
            localTime = new Date(javaDate.getMillis());
        }
        return localTime;
    }
    public void set(Date localTime) {
        Date utcDate = null;
        if (localTime != null) {
            final DateTimeZone utc = DateTimeZone.UTC;
            org.joda.time.DateTime javaDate = new DateTime(localTime, DateFormatUtils.getSystemTimeZone()).toLocalDateTime().toDateTime(utc);
            utcDate = new Date(javaDate.getMillis());
        }
        utcTime = utcDate;
    }
}
