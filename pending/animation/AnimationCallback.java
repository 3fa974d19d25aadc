package animation;

/**
 * Called once a step has completed, such as new layer data being set.
 */
public interface AnimationCallback {

    void onComplete();
}
