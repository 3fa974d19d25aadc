package app.transition;

import android.graphics.Rect;

/**
 * Base class with helpers for computing positions during a transition.
 */
public abstract class PositionMath {

    public abstract Rect getEpicenter();

    /**
     * Returns {@code start} moved by half of {@code center} when {@code child} is positive.
     */
    public static float centeredPosition(float start, float center, int child) {
        // Example: start 4, center 10, child 1 gives 9.
        return (child > 0) ? start + (center / 2f) : start;
    }

    /**
     * Returns {@code center} moved by half of {@code size} when {@code child} is positive, else {@code start}.
     */
    public static float centeredPositionWithSize(float start, float center, float size, int child) {
        return (child > 0) ? center + (size / 2f) : start;
    }

    /**
     * Returns {@code start} moved by {@code offset} for every child after the first.
     */
    public static float spacedPosition(float start, float offset, int child) {
        // Child 0 and child 1 both give start. Start 10, offset 5, child 3 gives 10 + 5 × 2 = 20.
        return start + offset * Math.max(0, child - 1);
    }
}
