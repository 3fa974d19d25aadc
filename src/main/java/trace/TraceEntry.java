/*
 * parse requires a slash at index 20, reads the level from the character before it, and rebuilds
 * the message from the first 18 characters, a space and everything after the slash. equals and
 * hashCode both use level and message, so equal entries hash alike.
 */
package trace;

import com.github.pedrovgs.lynx.exception.IllegalTraceException;
import com.github.pedrovgs.lynx.model.TraceLevel;

/**
 * A logcat trace parsed into its level and its message.
 */
public final class TraceEntry {
    public final TraceLevel level;
    public final String message;

    public TraceEntry(TraceLevel traceLevel, String str) {
        this.level = traceLevel;
        this.message = str;
    }

    public static TraceEntry parse(String str) throws IllegalTraceException {
        // At least 21 characters are needed so index 20 exists, and that also guarantees index 19
        // for the level.
        if (str.length() < 21 || str.charAt(20) != '/') {
            throw new IllegalTraceException("You are trying to create a Trace object from a invalid String. Your trace have to be something like: '02-07 17:45:33.014 D/Any debug trace'.");
        }
        String substring = str.substring(21, str.length());
        TraceLevel traceLevel = TraceLevel.getTraceLevel(str.charAt(19));
        // Example: "xx-xx xx:xx:xx.xxx W/Tag: msg" gives the level for 'W' and the message "xx-xx
        // xx:xx:xx.xxx Tag: msg".
        return new TraceEntry(traceLevel, str.substring(0, 18) + " " + substring);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceEntry)) {
            return false;
        }
        TraceEntry trace = (TraceEntry) obj;
        TraceLevel traceLevel = this.level;
        TraceLevel traceLevel2 = trace.level;
        return traceLevel == traceLevel2 && this.message.equals(trace.message);
    }

    @Override
    public final int hashCode() {
        // Combines the level hash weighted by 31 with the message hash, the same two fields equals
        // compares.
        return this.message.hashCode() + (this.level.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Trace{level=");
        sb.append(this.level);
        sb.append(", message='");
        sb.append(this.message);
        sb.append("'}");
        return sb.toString();
    }
}
