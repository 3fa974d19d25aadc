package app.transition;

import androidx.transition.Transition;

/**
 * Dispatches the start callback to a transition listener.
 */
public final class TransitionStartDispatcher implements TransitionListenerDispatcher {

    @Override
    public void dispatch(TransitionListener listener, Transition transition) {
        // Goes through the default method, so onTransitionStartImpl runs unless that is
        // overridden.
        listener.onTransitionStart(transition);
    }
}
