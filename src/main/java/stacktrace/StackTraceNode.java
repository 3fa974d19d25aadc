package stacktrace;

/**
 * Holds two descriptive strings, a stack trace and a link to another node.
 */
public final class StackTraceNode {
    public final String className;

    public final String methodName;

    public final StackTraceElement[] stackTrace;

    public final StackTraceNode next;

    /**
     * Stores all four arguments as given, without checks; the array is kept by reference, not
     * copied.
     */
    public StackTraceNode(
            String className,
            String methodName,
            StackTraceElement[] stackTrace,
            StackTraceNode next) {

        this.className = className;
        this.methodName = methodName;
        this.stackTrace = stackTrace;
        this.next = next;
    }
}
