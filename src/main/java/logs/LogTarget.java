package logs;

/**
 * The tag a log line is written under.
 */
public final class LogTarget {

    public final String tag;

    public LogTarget(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
