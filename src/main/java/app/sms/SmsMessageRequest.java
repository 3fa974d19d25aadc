package app.sms;

import com.application.hunting.dao.EHCalendarEvent;

/**
 * Asks the server for the SMS text that announces a calendar event. It carries the event as it
 * stands in the form, which may not be saved yet; a new event is sent with id 0.
 */
public class SmsMessageRequest {

    private long eventId;
    private String title;
    private String misc;
    private Long start;
    private Long end;
    private Long osaDate;
    private Long rem2Date;

    public SmsMessageRequest(EHCalendarEvent event) {
        Long id = event.getId();
        this.eventId = id != null ? id : 0L;
        this.title = event.getTitle();
        this.misc = event.getMisc();
        this.start = event.getStart();
        this.end = event.getEnd();
        this.osaDate = event.getOsaDate();
        this.rem2Date = event.getRem2Date();
    }

    public final void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
