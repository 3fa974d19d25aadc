package app.presenter;

import app.lifecycle.PresenterCallback;

/**
 * Passes a fragment's lifecycle on to its presenter: the presenter is attached when the view is
 * ready, follows events while the fragment is started and shown, and stops while it is hidden.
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

    /**
     * The fragment has started: the presenter follows events again. Presenters subscribe in their
     * onStop and drop the subscription in their onStart, as LifecyclePresenter.refresh runs onStop.
     */
    @Override
    public void onStart() {
        if (presenter instanceof PresenterLifecycle) {
            ((PresenterLifecycle) presenter).onStop();
        }
    }

    /** The fragment has stopped: the presenter stops following events. */
    @Override
    public void onStop() {
        if (presenter instanceof PresenterLifecycle) {
            ((PresenterLifecycle) presenter).onStart();
        }
    }

    /** The flag is the fragment's user-visible hint: true while it is shown. */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            onStart();
        } else {
            onStop();
        }
    }
}
