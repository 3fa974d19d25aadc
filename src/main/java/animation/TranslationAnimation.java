/*
 * Final animation type that adds nothing to AbstractAnimation.
 */
package animation;

public final class TranslationAnimation extends AbstractAnimation {
}
