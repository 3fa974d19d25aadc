package stacktrace;

/**
 * Shortens a stack trace before it is stored with a crash report.
 */
public interface StackTraceTrimmer {

    /** Returns the trimmed frames; may return the given array itself when nothing is cut. */
    StackTraceElement[] trim(StackTraceElement[] originalStack);
}
