package stacktrace;

/**
 * A stack trace trimmer which applies the first of {@link StackTraceTrimmerChain#trimmers} to
 * stacks that are longer than the cutoff size.
 *
 * <p>A final {@code fallback} trimmer is used to ensure the stack trace is always shorter than
 * the cutoff.
 */
public final class StackTraceTrimmerChain implements StackTraceTrimmer {
    public final StackTraceTrimmer[] trimmers;
    public final StackTraceHeadTailTrimmer fallback;

    /**
     * At least one trimmer is needed: a stack over 1024 frames reads trimmers[0], so an empty
     * array throws ArrayIndexOutOfBoundsException.
     */
    public StackTraceTrimmerChain(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        fallback = new StackTraceHeadTailTrimmer();
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] originalStack) {
        // Stacks of up to 1024 frames come back as the same array, untrimmed.
        if (originalStack.length <= 1024) {
            return originalStack;
        }

        StackTraceElement[] trimmedStack = originalStack;

        // Only the first trimmer is applied
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmer trimmer = trimmers[i];
            // If trimmed stack is short enough, stop
            if (trimmedStack.length <= 1024) {
                break;
            }

            trimmedStack = trimmer.trim(originalStack);
        }

        // If, even after trimming, the stack is too long, use the final fallback to definitely get
        // the stack under the correct bounds. This uses the head and tail of the stack to create a
        // new max size stack.
        if (trimmedStack.length > 1024) {
            // The fallback caps the result at 1024 frames whatever the first trimmer returned.
            trimmedStack = fallback.trim(trimmedStack);
        }

        return trimmedStack;
    }
}
