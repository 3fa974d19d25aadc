/*
 * Transition callback contract whose default start and end methods forward to the Impl variants,
 * so implementers that override those defaults bypass the Impl methods.
 */
package app.transition;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

public interface TransitionListener {

    void onTransitionPause();

    void onTransitionResumeImpl();

    void onTransitionEndImpl(Transition transition);

    void onTransitionStartImpl(Transition transition);

    void onTransitionCancel(Transition transition);

    default void onTransitionStart(@NonNull Transition transition) {
        onTransitionStartImpl(transition);
    }

    default void onTransitionEnd(@NonNull Transition transition) {
        onTransitionEndImpl(transition);
    }
}
