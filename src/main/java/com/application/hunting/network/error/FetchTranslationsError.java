/*
 * Records when a translation fetch failed, with its error type and message, plus a reminder time
 * that decides whether the failure should be raised again. Being Serializable, it can be written
 * with Java serialization.
 */
package com.application.hunting.network.error;

import com.application.hunting.utils.DateFormatUtils;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class FetchTranslationsError implements Serializable {
    private Long time;
    private EHAPIErrorType errorKind;
    private String errorMessage;
    private Long remindTime;

    public FetchTranslationsError(Long time, EHAPIErrorType errorKind, String errorMessage) {
        this.time = time;
        this.errorKind = errorKind;
        this.errorMessage = errorMessage;
        // The reminder starts at the failure time, so shouldRemind is true as soon as the clock
        // has moved past it.
        this.remindTime = time;
    }

    public FetchTranslationsError(EHAPIError error) {
        this(DateTime.now().getMillis(), error.getErrorType(), error.getMessage());
    }

    public EHAPIErrorType getErrorKind() {
        return errorKind;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public Long getTime() {
        return time;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public boolean shouldRemind() {
        // A remind time of zero or less turns reminders off; a time in the future postpones them.
        return remindTime > 0 && remindTime < DateTime.now().getMillis();
    }

    @Override
    public String toString() {
        // The failure time is printed in UTC whatever the device time zone.
        return "Time: " + DateFormatUtils.printDateTime(new DateTime(time), DateFormatUtils.dateTimeFormat.withZone(DateTimeZone.UTC))
                + ", Kind: " + errorKind
                + ", Message: " + errorMessage;
    }
}
