/*
 * Base for screen presenters. The constructor takes the context, event bus and request queue from
 * AppComponent, and creates a ConnectivityMonitor that reports back through onConnectivityChanged.
 * A presenter counts as attached while view is non-null, and every view call checks this, so calls
 * made after clearView do nothing. onAttach registers on the bus, while detach unregisters and
 * stops the connectivity subscription.
 */
package app.presenter;

import android.content.Context;

import app.connectivity.ConnectivityListener;
import app.connectivity.ConnectivityMonitor;
import app.injection.AppComponent;
import app.login.NetworkLoginManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import network.RequestQueue;

import app.errors.ErrorReporter;

public abstract class BasePresenter implements PresenterLifecycle, ConnectivityListener {

    public final Context context;
    public final eventbus.EventHub registry;
    public final RequestQueue networkHelper;
    public final ConnectivityMonitor lifecycleHelper;
    public PresenterView view;

    public BasePresenter() {
        int i = EasyhuntApp.timeoutMillis;
        this.context = AppComponent.getInstance().getContext();
        this.registry = AppComponent.getInstance().getEventBus();
        this.networkHelper = AppComponent.getInstance().networkHelper();
        // Passes this presenter as the listener, so startLifecycle and stopLifecycle switch
        // onConnectivityChanged calls on and off.
        this.lifecycleHelper = new ConnectivityMonitor(this);
    }

    @Override
    public boolean isAttached() {
        return view != null;
    }

    @Override
    public void onAttach() {
        register();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void detach() {
        // Unregistering here pairs with the register in onAttach, so a detached presenter no
        // longer receives bus events.
        unregister();
        stopLifecycle();
    }

    public void clearView() {
        // Clearing the view makes isAttached false, so the later loading, error and empty-state
        // calls become no-ops.
        this.view = null;
    }

    public final void showProgress() {
        if (isAttached()) {
            view.showLoading();
        }
    }

    /** Same as showProgress; presenters call it under both names. */
    public final void showLoading() {
        showProgress();
    }

    public final void hideLoading() {
        if (isAttached()) {
            view.hideLoading();
        }
    }

    public final boolean isNetworkAvailable() {
        return NetworkLoginManager.getInstance().isOnline();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    // Subscribes this presenter unless it is already registered.
    public final void register() {
        eventbus.EventHub registry = this.registry;
        // A null bus is skipped. The check keeps repeated onAttach calls from registering the
        // presenter twice.
        if (registry != null) {
            boolean registered;
            synchronized (registry) {
                registered = registry.isRegistered(this);
            }
            if (!registered) {
                registry.register(this);
            }
        }
    }

    public final void showStatus(int status) {
        if (isAttached()) {
            // Loading is hidden before the error code is shown, so the spinner does not stay over
            // the error.
            view.hideLoading();
            view.showErrorCode(status);
        }
    }

    public void onError(EHAPIError error) {
        // The false flag is passed on to ErrorReporter; subclasses can override this method to
        // handle errors differently.
        showError(error, false);
    }

    public final void showError(EHAPIError error, boolean flag) {
        if (isAttached()) {
            ErrorReporter.report(error, view, flag);
        }
    }

    public void onEmpty() {
        if (isAttached()) {
            view.showEmptyState();
        }
    }

    public final void startLifecycle() {
        lifecycleHelper.subscribe();
    }

    // Unsubscribes this presenter if it is registered.
    public final void unregister() {
        // A null bus or an unregistered presenter is skipped, so detach is harmless when called
        // twice.
        eventbus.EventHub eventBus = this.registry;
        if (eventBus != null) {
            boolean registered;
            synchronized (eventBus) {
                registered = eventBus.isRegistered(this);
            }
            if (registered) {
                eventBus.unregister(this);
            }
        }
    }

    public final void stopLifecycle() {
        lifecycleHelper.unsubscribe();
    }

}
