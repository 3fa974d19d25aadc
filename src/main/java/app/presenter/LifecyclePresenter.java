package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public abstract class LifecyclePresenter extends BasePresenter implements EventBusSubscriber, LifecycleObserver {

    public Lifecycle lifecycle;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @SuppressWarnings("unused")
    private void onViewDestroyed() {
        // The observer is removed first so no further events arrive, then the view is cleared
        // before detach unsubscribes.
        lifecycle.removeObserver(this);
        lifecycle = null;
        clearView();
        detach();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @SuppressWarnings("unused")
    private void onViewPaused() {
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @SuppressWarnings("unused")
    private void onViewResumed() {
        onResume();
    }

    /**
     * The view is set before observing, because addObserver replays earlier events at once, such
     * as ON_RESUME when already resumed.
     */
    public final void attach(PresenterView view, Lifecycle lifecycle) {
        this.view = view;
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    /** First load after attach: runs onAttach, where each presenter starts loading its data. */
    public final void load() {
        onAttach();
    }

    /** Called when the view starts or becomes visible again: runs onStop, each presenter's refresh. */
    public final void refresh() {
        onStop();
    }

    /** Starts following connectivity changes while the view is shown. */
    public final void refreshState() {
        startLifecycle();
    }

    /** Cancels the presenter's pending requests; the base holds none, so subclasses add theirs. */
    public void cancelRequest() {
    }

    /** Stops following connectivity changes once the view is hidden or cleared. */
    public final void clearState() {
        stopLifecycle();
    }

}
