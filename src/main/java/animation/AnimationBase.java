package animation;

/**
 * Common base of the animated properties (alpha, position, rotation, scale, translation,
 * velocity). It declares no members.
 */
public abstract class AnimationBase {
}
