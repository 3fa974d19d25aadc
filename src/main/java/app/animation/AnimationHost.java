package app.animation;

/**
 * Told by TransitionEndListener each time an animation it listens to ends.
 */
public interface AnimationHost {

    void onAnimationFinished();
}
