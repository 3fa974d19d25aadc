package animation;

/**
 * Belongs to one AnimationContext and dispatches its frames.
 */
public final class DropTableExecutor {

    public final AnimationContext context;

    public DropTableExecutor(AnimationContext context) {
        this.context = context;
    }
}
