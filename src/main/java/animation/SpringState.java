package animation;

/**
 * The position and velocity of a physics-based animation.
 */
public final class SpringState {
    /**
     * SpringModel.update fills both fields with float values narrowed from double.
     */
    public float position;
    public float velocity;
}
