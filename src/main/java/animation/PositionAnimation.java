/*
 * Final animation type with no members beyond AbstractAnimation.
 */
package animation;

public final class PositionAnimation extends AbstractAnimation {
}
