package logs;

/**
 * The text of one log line.
 */
public final class LogMessage {

    public final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
