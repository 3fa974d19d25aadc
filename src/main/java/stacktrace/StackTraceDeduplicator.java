package stacktrace;

import java.util.HashMap;

/**
 * StackTraceTrimmer which removes duplicate block values from a stack trace.
 */
public final class StackTraceDeduplicator implements StackTraceTrimmer {
    /**
     * Keeps a repeating block at most 10 times in a row; e.g. A B repeated 20 times (40 frames)
     * returns A B 10 times (20 frames).
     */
    @Override
    public StackTraceElement[] trim(StackTraceElement[] originalStack) {
        HashMap<StackTraceElement, Integer> map = new HashMap<>();

        StackTraceElement[] trimmedStack = new StackTraceElement[originalStack.length];
        int trimmedIndex = 0;

        int numDups = 1;
        for (int currentIndex = 0; currentIndex < originalStack.length; currentIndex += 1) {
            StackTraceElement currentElement = originalStack[currentIndex];
            Integer lastIndex = map.get(currentElement);

            boolean duplicatedStackFragment = false;
            int skipLength = 0;

            if (lastIndex != null) {
                int lookbackLength = currentIndex - lastIndex;

                // Search to see if stack fragment has been duplicated. If not, skip this block.
                if (currentIndex + lookbackLength <= originalStack.length) {
                    duplicatedStackFragment = true;

                    for (int i = 0; i < lookbackLength; i++) {
                        StackTraceElement oldElement = originalStack[lastIndex + i];
                        StackTraceElement newElement = originalStack[currentIndex + i];
                        if (!oldElement.equals(newElement)) {
                            duplicatedStackFragment = false;
                            break;
                        }
                    }

                    if (duplicatedStackFragment) {
                        // Lookback we found a duplicated code. The stack fragment between the
                        // first duplicated lines
                        int dupsStartIndex = lastIndex;
                        int dupsEndIndex = currentIndex;
                        int dupsLen = dupsEndIndex - dupsStartIndex;

                        // numDups is 1 for the first occurrence, so at most 9 repeats are copied
                        // after it.
                        if (numDups < 10) {
                            // Add this block of duplicated code
                            System.arraycopy(originalStack, currentIndex, trimmedStack,
                                    trimmedIndex, dupsLen);
                            trimmedIndex += dupsLen;
                            numDups++;
                        }

                        // Skip ahead of the duplicated stack fragment
                        skipLength = dupsLen - 1;
                    }
                }
            }

            if (!duplicatedStackFragment) {
                // Add current element to trimmed stack and update the map
                trimmedStack[trimmedIndex++] = originalStack[currentIndex];
                // Any frame outside a repeat resets the count.
                numDups = 1;
            }

            // Update index state
            map.put(currentElement, currentIndex);
            // Together with the loop increment this moves ahead one whole block, dupsLen frames.
            currentIndex += skipLength;
        }

        // When nothing was removed, including for an empty stack, the original array itself is
        // returned.
        if (trimmedIndex < originalStack.length) {
            StackTraceElement[] destTrimmedStack = new StackTraceElement[trimmedIndex];
            System.arraycopy(trimmedStack, 0, destTrimmedStack, 0, trimmedIndex);
            return destTrimmedStack;
        }

        return originalStack;
    }
}
