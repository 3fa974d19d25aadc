/*
 * Coordinates periodic upload of the logged-in user's stored positions. One shared instance holds
 * the RxJava timer subscription in timerDisposable and five atomic flags.
 * PositionSyncErrorHandler, PositionUploader and the pipeline stages read and write these flags
 * from io threads. schedulePeriodicSend builds a pipeline only when no live one exists, so
 * disposeTimer must run first to replace it. syncUnsentPositions reads the database and sets
 * hasSentPositions when it changed anything.
 */
package app.map.location;

import app.database.HuntingDb;
import app.text.CharSequenceUtils;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.UserInfo;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.schedulers.Schedulers;

public final class PositionSyncManager {
    
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    public static PositionSyncManager instance;
    
    /**
     * 10 seconds, which is 10 000 ms, assigned in the static block.
     */
    public static final long initialDelayMillis;
    
    /**
     * 300 seconds, which is 300 000 ms. It is the interval between ticks and also the restart
     * delay used by the error handler.
     */
    public static final long maxPeriodMillis;
    
    /**
     * Null when no pipeline has been built or after disposeTimer. Otherwise it holds the
     * subscription of the current pipeline.
     */
    public Disposable timerDisposable;
    
    /**
     * PositionUploader reads this flag and sends nothing while it is false.
     */
    public final AtomicBoolean active = new AtomicBoolean();
    
    public final AtomicBoolean paused = new AtomicBoolean();
    
    public final AtomicBoolean scheduled = new AtomicBoolean();
    
    public final AtomicBoolean hasSentPositions = new AtomicBoolean();
    
    public final AtomicBoolean uploading = new AtomicBoolean();
    
    static {
        TimeUnit unit = TimeUnit.SECONDS;
        initialDelayMillis = unit.toMillis(10L);
        maxPeriodMillis = unit.toMillis(300L);
    }
    
    /**
     * The error handler resets the flags to these same values before it restarts the timer.
     */
    public PositionSyncManager() {
        this.active.set(true);
        this.paused.set(false);
        this.scheduled.set(true);
        this.hasSentPositions.set(false);
        this.uploading.set(false);
    }
    
    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized PositionSyncManager getInstance() {
        if (instance == null) {
            instance = new PositionSyncManager();
        }
        return instance;
    }
    
    public final void disposeTimer() {
        Disposable it = this.timerDisposable;
        if (it != null && !it.isDisposed()) {
            this.timerDisposable.dispose();
        }
        
        // The field is cleared even when the subscription was already disposed, so the next
        // schedulePeriodicSend sees no timer.
        this.timerDisposable = null;
    }
    
    // Starts the periodic upload pipeline unless one is already running.
    public final void schedulePeriodicSend(long initialDelay) {
        Disposable current = this.timerDisposable;
        if (current == null || current.isDisposed()) {
            TimeUnit tu = TimeUnit.MILLISECONDS;
            Scheduler s = Schedulers.io();
            ObjectHelper.requireNonNull(tu, "unit is null");
            ObjectHelper.requireNonNull(s, "scheduler is null");
            // The first tick comes after initialDelay, then one tick every maxPeriodMillis. For
            // example, with initialDelayMillis the ticks fall at 10 s, 310 s, 610 s and so on.
            Observable switchObservable = Observable.interval(initialDelay, maxPeriodMillis, tu, s);
            Observable mainObservable = switchObservable.subscribeOn(s);
            Observable conditionalMain = mainObservable.doOnNext(new ProfileLoadSubscriber(this));
            Observable alwaysSendCondition = conditionalMain.filter(new ClipboardContentCommitter(this));
            // A false result from either filter skips only that tick. An error from any stage ends
            // the stream and goes to PositionSyncErrorHandler.
            this.timerDisposable = alwaysSendCondition.filter(new TrackingModeCondition(this))
                .flatMap(new UserPositionLoader(this))
                .subscribe(new LoadingStateAccepter(this), new PositionSyncErrorHandler(this));
        }
    }
    
    // Marks the current user's stored positions that have no sent flag yet as not sent, so the
    // periodic upload picks them up.
    public final void syncUnsentPositions() {
        UserInfo userInfo = AppPreferences.getLoggedUser();
        String username;
        if (userInfo != null) {
            username = userInfo.getUsername();
        } else {
            username = null;
        }
        List positions;
        // With no logged-in user or an empty name the query is skipped, and the empty list makes
        // the method do nothing.
        if (CharSequenceUtils.isNotEmpty(username)) {
            positions = HuntingDb.unsentUserPositionsQuery(username).list();
        } else {
            positions = Collections.emptyList();
        }
        positions.size();
        if (!positions.isEmpty()) {
            for (EHUserPosition position : (List<EHUserPosition>) positions) {
                position.setSent(Boolean.FALSE);
            }
            if (!positions.isEmpty()) {
                // updateInTx writes every changed row in one transaction.
                HuntingDb.openSession().getEHUserPositionDao().updateInTx(positions);
            }
            // Set only when at least one position was found. With no positions the flag keeps its
            // previous value.
            this.hasSentPositions.set(true);
        }
    }
}
