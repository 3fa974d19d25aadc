/*
 * Restarts the periodic upload stream after it fails, but only for premium users. The manager's
 * flags go back to the values its constructor sets, unsent positions are marked again on an io
 * thread, and a new timer starts.
 */
package app.map.location;

import com.application.hunting.AppPreferences;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;

public final class PositionSyncErrorHandler implements Consumer {
    public final PositionSyncManager target;
    
    public PositionSyncErrorHandler(PositionSyncManager target) {
        this.target = target;
    }
    
    @Override
    public final void accept(Object error) {
        // The restart waits one full period, 300 000 ms, before its first tick, instead of the
        // shorter initial delay.
        long delay = PositionSyncManager.maxPeriodMillis;
        PositionSyncManager manager = this.target;
        // For other users nothing runs, so the failed stream stays stopped until
        // schedulePeriodicSend is called again.
        if (AppPreferences.isUserPremium()) {
            // Disposing first leaves timerDisposable null, and schedulePeriodicSend needs that
            // before it builds a new pipeline.
            manager.disposeTimer();
            manager.active.set(true);
            manager.paused.set(false);
            manager.scheduled.set(true);
            manager.hasSentPositions.set(false);
            manager.uploading.set(false);
            Runnable runnable = () -> manager.syncUnsentPositions();
            Scheduler scheduler = Schedulers.io();
            Completable completable =
                    Completable.fromRunnable(runnable);
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            completable.subscribeOn(scheduler).subscribe();
            manager.schedulePeriodicSend(delay);
        }
    }
}
