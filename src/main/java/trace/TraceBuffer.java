/*
 * Shared state for log tracing: the lower-cased filter and its compiled pattern from the current
 * config, the queue of parsed traces, the listeners to notify and the last flush time. shouldLog
 * decides which raw lines enter the queue. LogcatReaderThread fills and flushes the queue, and
 * TraceDispatchTask sets lastFlushTime after each dispatch.
 */
package trace;

import com.github.pedrovgs.lynx.LynxConfig;
import com.github.pedrovgs.lynx.model.TraceLevel;

import java.util.LinkedList;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class TraceBuffer {
    public long lastFlushTime;
    public final KeyAgreementFactory platform;
    public final LinkedList listeners = new LinkedList();
    public final LinkedList traces = new LinkedList();
    public Pattern filterPattern;
    public LogcatReaderThread logcatThread;
    public LynxConfig config = new LynxConfig();
    public String filter = "";
    public final MainThreadPoster mainHandler;

    public TraceBuffer(LogcatReaderThread logcatThread, MainThreadPoster handler, KeyAgreementFactory platfformWrapper) {
        this.logcatThread = logcatThread;
        this.mainHandler = handler;
        this.platform = platfformWrapper;
        // The filter is lower-cased before compiling; a pattern that fails to compile leaves
        // filterPattern null, so only plain substring matching applies.
        this.filter = this.config.getFilter().toLowerCase();
        Pattern pattern = null;
        try {
            pattern = Pattern.compile(this.filter);
        } catch (PatternSyntaxException e) {
        }
        this.filterPattern = pattern;
    }

    /**
     * Synchronized with the filter check in shouldLog, so config, filter and pattern change
     * together while the check reads them.
     */
    public final synchronized void setConfig(LynxConfig lynxConfig) {
        this.config = lynxConfig;
        this.filter = lynxConfig.getFilter().toLowerCase();
        Pattern pattern = null;
        try {
            pattern = Pattern.compile(this.filter);
        } catch (PatternSyntaxException e) {
        }
        this.filterPattern = pattern;
    }

    public final boolean shouldLog(String str) {
        if (this.config.hasFilter()) {
            boolean matches;
            synchronized (this) {
                // The line is lower-cased to match the lower-cased filter; a plain substring hit
                // skips the regex.
                String lowerCase = str.toLowerCase();
                boolean contains = lowerCase.contains(this.filter);
                if (!contains) {
                    Pattern pattern = this.filterPattern;
                    if (pattern != null) {
                        contains = pattern.matcher(lowerCase).find();
                    }
                }
                if (contains) {
                    TraceLevel filterTraceLevel = this.config.getFilterTraceLevel();
                    // Index 19 holds the level letter, the same position TraceEntry.parse reads.
                    // VERBOSE accepts every level; otherwise the line's level must rank at least
                    // the filter's. A matching line shorter than 20 characters throws
                    // StringIndexOutOfBoundsException.
                    matches = filterTraceLevel.equals(TraceLevel.VERBOSE)
                            || TraceLevel.getTraceLevel(str.charAt(19)).ordinal() >= filterTraceLevel.ordinal();
                } else {
                    matches = false;
                }
            }
            return matches;
        }
        // With no filter configured, every line is accepted.
        return true;
    }
}
