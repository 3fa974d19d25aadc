/*
 * Maps ConstraintAnchor.Type ordinals to small case numbers (LEFT 1, RIGHT 2, TOP 3, BASELINE 4,
 * BOTTOM 5) so that a switch can branch on them; any other type keeps 0.
 */
package constraints;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

// Lookup table from anchor type ordinals to switch case numbers.
public abstract class ConstraintAnchorTypeMap {
    /**
     * The array is sized from values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$solver$widgets$ConstraintAnchor$Type = new int[ConstraintAnchor.Type.values().length];

    static {
        // Each assignment sits in its own try, so a missing enum constant (NoSuchFieldError) skips
        // only that entry and leaves it at 0.
        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$ConstraintAnchor$Type[ConstraintAnchor.Type.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
