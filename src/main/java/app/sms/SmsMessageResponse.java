package app.sms;

/**
 * The server's SMS text announcing a calendar event, as asked for with SmsMessageRequest.
 */
public class SmsMessageResponse {

    private String message;

    public final String getMessage() {
        return message;
    }
}
