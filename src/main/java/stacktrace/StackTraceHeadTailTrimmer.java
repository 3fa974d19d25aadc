package stacktrace;

/**
 * StackTraceTrimmer which takes the first and last side of stack trace values and creates a new
 * stack trace value with it.
 */
public final class StackTraceHeadTailTrimmer implements StackTraceTrimmer {
    @Override
    public StackTraceElement[] trim(StackTraceElement[] originalStack) {
        if (originalStack.length <= 1024) {
            return originalStack;
        }

        // Keeps the first 512 and the last 512 frames; for 2000 frames that is 0..511 and
        // 1488..1999.
        StackTraceElement[] trimmed = new StackTraceElement[1024];

        // Add items from start and end of stack trace
        System.arraycopy(originalStack, 0, trimmed, 0, 512);
        System.arraycopy(originalStack, originalStack.length - 512,
                trimmed, 512, 512);
        return trimmed;
    }
}
