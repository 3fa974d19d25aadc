/*
 * Keeps one AtomicInteger behind a lazily made singleton. reset sets it back to zero and, while
 * doing so, may signal the login manager's auth subject.
 */
package network;

import app.login.NetworkLoginManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedCounter {
    public static SharedCounter instance;
    public final Object counter;

    public void reset() {
        // reset casts the counter to AtomicInteger, so the Object constructor must be given one or
        // reset throws ClassCastException.
        AtomicInteger counter = (AtomicInteger) this.counter;
        counter.set(0);
        NetworkLoginManager loginManager = NetworkLoginManager.getInstance();
        // compareAndSet emits TRUE on authSubject only when the server was marked unavailable;
        // other resets only zero the counter.
        if (loginManager.hasAuthToken.compareAndSet(false, true)) {
            loginManager.authSubject.onNext(Boolean.TRUE);
        }
        counter.get();
    }

    public SharedCounter() {
        this.counter = new AtomicInteger(0);
    }

    public SharedCounter(Object obs_comment) {
        this.counter = obs_comment;
    }

    /**
     * Synchronized so that concurrent first calls share one counter instead of each creating its
     * own.
     */
    public static synchronized SharedCounter getInstance() {
        if (SharedCounter.instance == null) {
            SharedCounter.instance = new SharedCounter();
        }
        return SharedCounter.instance;
    }

}
