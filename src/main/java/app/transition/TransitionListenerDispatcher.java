package app.transition;

import androidx.transition.Transition;

/**
 * One kind of transition event (start, end, pause...) delivered to a listener.
 */
public interface TransitionListenerDispatcher {

    /** Calls the listener method for this event with the transition it concerns. */
    void dispatch(TransitionListener listener, Transition transition);
}
