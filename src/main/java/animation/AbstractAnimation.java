/*
 * Empty abstract base over AnimationBase that the animation classes here extend.
 */
package animation;

public abstract class AbstractAnimation extends AnimationBase {
}
