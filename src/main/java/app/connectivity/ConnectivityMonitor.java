/*
 * Tracks whether the network login manager reports being online and tells a listener when that
 * flips. subscribe attaches a ConnectivityObserver to the manager's state stream, delivered on the
 * main thread, and unsubscribe disposes it. Each call checks the current subscription first, so
 * repeated calls are harmless.
 */
package app.connectivity;

import app.functional.EmptyInstances;
import app.login.NetworkLoginManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ConnectivityMonitor {
    /**
     * Seeded from the manager at construction, so the first reported change is measured against
     * the state known then.
     */
    public volatile boolean connected = NetworkLoginManager.getInstance().isOnline();
    public final ConnectivityListener listener;
    public Disposable subscription;

    public ConnectivityMonitor(ConnectivityListener listener) {
        this.listener = listener;
    }

    public final void subscribe() {
        Disposable disposable = this.subscription;
        // A live subscription is kept as it is, so repeated calls do not stack observers.
        if (disposable == null || disposable.isDisposed()) {
            this.subscription = NetworkLoginManager.getInstance().stateSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConnectivityObserver(this), EmptyInstances.ERROR_CONSUMER);
        }
    }

    public final void unsubscribe() {
        Disposable disposable = this.subscription;
        if (disposable != null && !disposable.isDisposed()) {
            this.subscription.dispose();
        }
        this.subscription = null;
    }
}
