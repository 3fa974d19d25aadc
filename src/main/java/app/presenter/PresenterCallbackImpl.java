package app.presenter;

import app.lifecycle.PresenterCallback;

/**
 * Passes a fragment's lifecycle on to its presenter: the presenter is attached when the view is
 * ready, started and stopped with the fragment, and stopped while the fragment is hidden.
 */
public final class PresenterCallbackImpl implements PresenterCallback {

    public EventBusSubscriber presenter;
    /** Whether the presenter outlives the fragment's view. */
    public boolean retained;
    /** Whether the fragment shows the presenter's errors. */
    public boolean showErrors;

    @Override
    public void onViewReady(boolean hidden) {
        if (presenter instanceof PresenterLifecycle) {
            ((PresenterLifecycle) presenter).onAttach();
        }
    }

    @Override
    public void onStart() {
        if (presenter instanceof PresenterLifecycle) {
            ((PresenterLifecycle) presenter).onStart();
        }
    }

    @Override
    public void onStop() {
        if (presenter instanceof PresenterLifecycle) {
            ((PresenterLifecycle) presenter).onStop();
        }
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        if (hidden) {
            onStop();
        } else {
            onStart();
        }
    }
}
