/*
 * Presenter for a SyledorCreateFragment. It starts its lifecycle on resume and stops it on pause,
 * refreshes the fragment's menu when connectivity changes, and cancels any pending create callback
 * on detach. Attaching starts nothing.
 */
package app.syledor.conversation;

import network.BaseCallback;
import app.presenter.LifecyclePresenter;
import com.application.hunting.syledor.SyledorCreateFragment;

public final class SyledorCreatePresenter extends LifecyclePresenter {
    public Long conversationId;
    public ConversationCreateCallback createCallback;

    @Override
    public final void detach() {
        super.detach();
        BaseCallback c = this.createCallback;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public final void clearView() {
        // Loading is hidden before the view reference is dropped.
        hideLoading();
        this.view = null;
    }

    @Override
    public final void onConnectivityChanged(boolean networkAvailable) {
        // The menu refreshes only while a view is attached. The view must be an
        // SyledorCreateFragment, or the cast throws.
        if (isAttached()) {
            ((SyledorCreateFragment) this.view).refreshMenu();
        }
    }

    @Override
    public final void onPause() {
        stopLifecycle();
    }

    @Override
    public final void onResume() {
        startLifecycle();
    }

    @Override
    public final void onAttach() {
    }
}
