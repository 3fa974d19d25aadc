package animation;

/**
 * A damped spring whose position and velocity are computed over time.
 */
public final class SpringModel {
    /**
     * Default is sqrt(1500), about 38.73 rad/s.
     */
    public double naturalFrequency = Math.sqrt(1500);
    /**
     * With a ratio of 0.5, update takes the underdamped branch by default.
     */
    public double dampingRatio = 0.5f;
    public boolean initialized = false;
    /**
     * Double.MAX_VALUE marks the position as unset, and update throws until it is replaced.
     */
    public double finalPosition = Double.MAX_VALUE;
    public double initialPosition, initialVelocity, root1, root2, dampedFrequency;
    public final SpringState outputState = new SpringState();

    public SpringModel() {
    }

    public SpringModel(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Updates the animation state (i.e., position and velocity) based on the given delta time
     * elapsed since the previous update call.
     *
     * @param value              the current position/value of the animation
     * @param velocity           the current velocity of the animation
     * @param deltaT             the time elapsed in millisecond since the last frame
     * @return the new state of the animation after updating it based on the given delta time
     */
    public final SpringState update(double value,
                                double velocity,
                                long deltaT) {
        // The roots and damped frequency are cached on the first call. After changing dampingRatio
        // or naturalFrequency, reset initialized so they are recomputed.
        if (!initialized) {
            if (finalPosition == Double.MAX_VALUE)
                throw new IllegalStateException(
                        "Error: Final position of the spring must be set before the animation"
                                + " starts");
            // Verify: If the damping ratio > 1 then the discriminant > 0
            if (dampingRatio > 1) {
                // Both roots are negative. For example, a ratio of 2 and a frequency of 10 give
                // about -2.68 and -37.32.
                root1 =
                        -dampingRatio * naturalFrequency
                                + naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
                root2 =
                        -dampingRatio * naturalFrequency
                                - naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
            } else if (dampingRatio >= 0 && dampingRatio < 1) {
                dampedFrequency =
                        naturalFrequency * Math.sqrt(1 - dampingRatio * dampingRatio);
            }
            initialized = true;
        }
        // deltaT is in milliseconds, so 16 ms becomes 0.016 s.
        double dt = (double) deltaT / 1000;
        // The motion is solved relative to the target, and finalPosition is added back when the
        // result is written.
        double finalPositionDistance = value - finalPosition;
        double newValue;
        double newVelocity;
        // Exact equality with 1 selects critical damping, so a ratio of 1.0000001 falls into the
        // overdamped branch.
        if (dampingRatio > 1) {
            // Overdamped
            double coefficientC1 =
                    (root2 * finalPositionDistance - velocity) / (root2 - root1);
            double coefficientC2 = finalPositionDistance - coefficientC1;
            newValue =
                    coefficientC1 * Math.pow(Math.E, (root1 * dt))
                            + coefficientC2 * Math.pow(Math.E, (root2 * dt));
            newVelocity =
                    coefficientC1 * root1 * Math.pow(Math.E, (root1 * dt))
                            + coefficientC2 * root2 * Math.pow(Math.E, (root2 * dt));

        } else if (dampingRatio == 1) {
            // Critical damping
            double coefficientC1 = finalPositionDistance;
            double coefficientC2 = velocity + naturalFrequency * coefficientC1;
            newValue =
                    (coefficientC1 + coefficientC2 * dt) * Math.pow(Math.E, (-naturalFrequency * dt));
            newVelocity =
                    -naturalFrequency
                            * ((coefficientC1 + coefficientC2 * dt) * Math.pow(
                            Math.E, (-naturalFrequency * dt)))
                            + Math.pow(Math.E, (-naturalFrequency * dt)) * coefficientC2;

        } else {
            // Underdamped
            double dampedPosition = finalPositionDistance;
            double coefficientC1 = dampedPosition;
            double coefficientC2 =
                    (velocity + dampingRatio * naturalFrequency * dampedPosition) * (1 / dampedFrequency);
            newValue =
                    Math.pow(Math.E, (-dampingRatio * naturalFrequency * dt))
                            * (coefficientC1 * Math.cos(dampedFrequency * dt)
                            + coefficientC2 * Math.sin(dampedFrequency * dt));
            newVelocity =
                    -naturalFrequency * newValue * dampingRatio
                            + Math.pow(Math.E, (-dampingRatio * naturalFrequency * dt))
                            * (-dampedFrequency
                            * coefficientC1
                            * Math.sin(dampedFrequency * dt)
                            + dampedFrequency * coefficientC2 * Math.cos(dampedFrequency * dt));
        }

        // The same outputState is overwritten on every call, so copy it before calling update
        // again.
        outputState.position = (float) (newValue + finalPosition);
        outputState.velocity = (float) newVelocity;

        return outputState;
    }
}
