/*
 * Keeps a single login manager that tracks network connectivity and a paused flag for server
 * requests, and logs in again when the network returns. Events from a NetworkMonitor update
 * networkState and feed networkStateSubject. That subject is combined with authSubject into a
 * NetworkStatus delivered to onConnectivityChanged on the main thread; the same method also runs
 * on app foregrounding and when the retry timer fires. onConnectivityChanged then retries an
 * automatic login, selects the stored team, or flips the paused flag, whose changes are published
 * on stateSubject. Credentials and guest-code logins each keep one pending callback, cancelling
 * the previous one.
 */
package app.login;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.ObjectHelper;
import app.injection.AppComponent;
import app.map.copyright.CopyrightRequestFactory;
import app.map.copyright.CopyrightRequestFilter;
import app.network.NetworkCleanupTask;
import app.network.NetworkMonitor;
import app.network.NetworkStateCallback;
import app.strings.TranslationManager;
import app.user.UserInfo;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.LoginResultHandler;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.events.login.LoginWithGuestCodeEvent$LogIn;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.LoginRequest;
import com.application.hunting.network.retrofit2.AuthTokenCallback;
import com.application.hunting.network.retrofit2.LoginResponseHandler;
import com.application.hunting.network.retrofit2.LogErrorConsumer2;
import com.application.hunting.network.retrofit2.LoginCall;
import com.application.hunting.network.retrofit2.AuthTokenCallback2;
import com.application.hunting.network.retrofit2.GuestLoginConsumer;
import com.application.hunting.network.retrofit2.ErrorLogConsumer;
import com.application.hunting.network.retrofit2.SendCodeCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.timers.SimpleTimer;

import app.events.NetworkEvent;

import io.reactivex.disposables.Disposable;

import helpers.ClipHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import network.BaseCallback;
import network.NetworkStatus;
import login.LoginStatus;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import app.text.CharSequenceUtils;

import view.MapUtils;

/**
 * Singleton that watches the network state, logs in again when the network becomes
 * available and pauses sending requests until then.
 */
public final class NetworkLoginManager implements LifecycleObserver {

    /**
     * Created lazily by getInstance, which is synchronized.
     */
    public static NetworkLoginManager instance;
    /**
     * Retry delays: the short one applies while MapUtils reports an activity started, the long one
     * otherwise; see scheduleRetry.
     */
    public static final long SHORT_RETRY_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static final long LONG_RETRY_MILLIS = TimeUnit.SECONDS.toMillis(60);
    /**
     * Re-runs onConnectivityChanged with the current state when it fires; each
     * onConnectivityChanged cancels it first.
     */
    @NonNull public final SimpleTimer retryTimer;
    @NonNull public final TranslationManager appSettings;

    /**
     * True while requests are held back. Starts true and changes in this class only through
     * setPaused, which publishes each change on stateSubject.
     */
    @NonNull public final AtomicBoolean paused;
    /**
     * Passed by currentNetworkState as the server-available part of the status, and seeds
     * authSubject.
     */
    @NonNull public final AtomicBoolean hasAuthToken;
    /**
     * While true, onConnectivityChanged only sets paused from whether the device is online, and
     * scheduleRetry does nothing.
     */
    public volatile boolean loginInProgress = false;
    /**
     * Once true, a reconnect selects the stored team instead of running tryAutoLogin again.
     */
    public volatile boolean autoLoginAttempted;
    /**
     * Written by NetworkStateListener from each network event; CONNECTED is the only state treated
     * as having network.
     */
    @NonNull public volatile NetworkInfo.State networkState;
    /**
     * Holds the latest network state and is combined with authSubject in subscribeToAuthState.
     */
    @NonNull public final BehaviorSubject networkStateSubject;
    /**
     * Emits a LoginStatus for the initial paused state and for each later change.
     */
    @NonNull public final BehaviorSubject stateSubject;
    @NonNull public final BehaviorSubject authSubject;
    @NonNull public final Context context;

    /**
     * Kept so repeated getInstance calls do not subscribe twice while a subscription is live.
     */
    public Disposable networkSubscription;
    public Disposable stateSubscription;
    @Nullable public NetworkMonitor networkMonitor;
    /**
     * The pending callback of each login kind; a new login of the same kind cancels it first.
     */
    @Nullable public LoginCallback credentialsLoginCallback;
    @Nullable public LoginResultHandler guestLoginCallback;

    /**
     * Reads the active network state once to seed networkState, using UNKNOWN when there is no
     * active network. The subjects are then seeded so subscribers get a value at once. Observing
     * the process lifecycle makes onAppForegrounded run on each ON_START.
     */
    public NetworkLoginManager() {
        NetworkInfo networkInfo =
                AppComponent.getInstance().getContext()
                        .getSystemService(ConnectivityManager.class)
                        .getActiveNetworkInfo();
        networkState = networkInfo != null
                ? networkInfo.getState()
                : NetworkInfo.State.UNKNOWN;

        hasAuthToken = new AtomicBoolean(false);
        // Requests start paused until a login or a connectivity check unpauses them.
        paused = new AtomicBoolean(true);

        networkStateSubject = BehaviorSubject.createDefault(networkState);
        authSubject = BehaviorSubject.createDefault(hasAuthToken.get());
        stateSubject = BehaviorSubject.createDefault(new LoginStatus(paused.get()));

        autoLoginAttempted = false;

        paused.get();

        context = AppComponent.getInstance().getContext();
        appSettings = TranslationManager.getInstance();
        retryTimer = new SimpleTimer(new Runnable() {
            @Override
            public void run() {
                onConnectivityChanged(currentNetworkState());
            }
        }, SHORT_RETRY_MILLIS, false, "Try to perform the onNetworkStateChanged() method again", true);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Subscriptions are checked on every call, not only the first. Each subscribe method returns
     * early while its subscription is live, so only a missing or disposed one is created again.
     */
    public static synchronized NetworkLoginManager getInstance() {
        if (instance == null) {
            instance = new NetworkLoginManager();
        }

        // Subscribe to the combined network and auth state
        instance.subscribeToAuthState();

        // Initialize network monitoring
        instance.subscribeToNetworkState();

        return instance;
    }

    /**
     * Perform auto login with the stored login method, if an auth token is stored.
     *
     * @param loginView For callbacks
     */
    public void tryAutoLogin(@NonNull final LoginView loginView) {
        final SecurePreferences securePreferences = SecurePreferences.instance;
        CharSequenceUtils.isEmpty(securePreferences.getString2("X_AUTH_TOKEN", ""));
        AppPreferences.hasValidAuthToken();

        // When no token is stored, nothing happens, not even a callback to loginView.
        if (!CharSequenceUtils.isEmpty(securePreferences.getString2("X_AUTH_TOKEN", ""))) {
            if (networkState == NetworkInfo.State.CONNECTED) {
                // Method 0 replays the stored username and password, and 2 replays the pending
                // guest login if one is saved. -1 (unset) and any other value do nothing.
                final int loginMethod = AppPreferences.prefs.getInt("loginMethodPref", -1);
                if (loginMethod == 0) {
                    loginWithCredentials(AppPreferences.getUsername(),
                            securePreferences.getString2("PASSWORD", ""), loginView);
                } else if (loginMethod == 2) {
                    final LoginWithGuestCodeEvent$LogIn pendingGuestLogin = AppPreferences.getPendingGuestLogin();
                    if (pendingGuestLogin != null) {
                        loginWithGuestCode(
                                pendingGuestLogin.getGuestCode(),
                                pendingGuestLogin.getEmail(),
                                pendingGuestLogin.getFirstName(),
                                pendingGuestLogin.getLastName(),
                                loginView);
                    }
                }
            } else {
                // There's a stored token but no working network
                if (AppPreferences.hasValidAuthToken()) {
                    // Offline, a still-valid token keeps requests paused and reports the login as
                    // started; an expired one reports a failure with all nulls.
                    setPaused(true);
                    loginView.onLoginStarted();
                } else {
                    loginView.onLoginFailed(null, null, null);
                }
            }
        }
    }

    /**
     * Built from the latest network state and hasAuthToken for callers outside the Rx stream, such
     * as the retry timer and onAppForegrounded.
     */
    @NonNull
    public NetworkStatus currentNetworkState() {
        return new NetworkStatus(networkState == NetworkInfo.State.CONNECTED, hasAuthToken.get());
    }

    /**
     * A failed login is for the user to try again while the device has a network, unless requests
     * are paused on a valid stored session: then the app goes on offline with what it has stored.
     */
    public boolean canRetry() {
        // For example, connected and paused with a valid token gives false, while connected and
        // not paused gives true; without CONNECTED it is always false.
        return networkState == NetworkInfo.State.CONNECTED
                && (!paused.get() || !AppPreferences.hasValidAuthToken());
    }

    /**
     * Online here means only that requests are not paused, whatever the network state.
     */
    public boolean isOnline() {
        return !paused.get();
    }

    /**
     * Login to the server using the guest code.
     *
     * @param guestCode The guest code to authorize on the server
     * @param email The email provided in the guest code login dialog
     * @param firstName The first name provided in the guest code login dialog
     * @param lastName The last name provided in the guest code login dialog
     * @param loginView For callbacks
     */
    public void loginWithGuestCode(
            @NonNull final String guestCode,
            @NonNull final String email,
            @NonNull final String firstName,
            @NonNull final String lastName,
            @NonNull final LoginView loginView) {
        // Only one guest login callback is kept: the earlier one is cancelled and dropped before
        // the new one is made.
        final BaseCallback previousCallback = guestLoginCallback;
        if (previousCallback != null) {
            previousCallback.cancel();
            guestLoginCallback = null;
        }

        final String deviceId = AppComponent.getDeviceId();
        final String language = AppPreferences.getAppLanguage();
        final UserInfo userInfo = new UserInfo(email, firstName, lastName, deviceId, language);

        guestLoginCallback = new LoginResultHandler(this, loginView);
        // onLoginPending is reported before the stored token is cleared and the call is queued.
        loginView.onLoginPending();

        final ApiClient syncManager = EasyhuntApp.syncManager;
        final LoginResultHandler callback = guestLoginCallback;
        // Drop the stored token before logging in again
        final SecurePreferences securePreferences = SecurePreferences.instance;
        // The old token is read before the token and its expiry time are removed from storage, and
        // it is handed to the call.
        final String previousToken = securePreferences.getString2("X_AUTH_TOKEN", "");
        securePreferences.removeValue("X_AUTH_TOKEN");
        AppPreferences.getPreferences().edit().remove("xAuthTokenExpirationTime").apply();
        final AuthTokenCallback2 call = new AuthTokenCallback2(syncManager, callback,
                new GuestLoginConsumer(syncManager, guestCode, userInfo), previousToken);
        call.errorConsumer = new ErrorLogConsumer();
        call.applyErrorListenerEnabled(false);
        // The request and the AuthTokenCallback2 wrapping the GuestLoginConsumer are queued
        // together with the LoginResultHandler that reports to loginView.
        RequestUtilsKt.enqueueCall(new SendCodeCallable(syncManager, guestCode, userInfo), call, callback);
    }

    /**
     * Login to the server using a username and password. Fails right away if either is empty.
     *
     * @param username The username to use
     * @param password The password to use
     * @param loginView For callbacks
     */
    public void loginWithCredentials(@Nullable final String username,
                                     @Nullable final String password,
                                     @NonNull final LoginView loginView) {
        // An empty or null username or password fails through onLoginFailed with the empty-form
        // strings. The earlier login is not cancelled and the stored token is left in place.
        if (CharSequenceUtils.isEmpty(username) || CharSequenceUtils.isEmpty(password)) {
            final Context context = this.context;
            loginView.onLoginFailed(
                    null,
                    context.getString(R.string.error_form_fields_empty_title),
                    context.getString(R.string.error_form_fields_empty_message));
            return;
        }

        final BaseCallback previousCallback = credentialsLoginCallback;
        if (previousCallback != null) {
            previousCallback.cancel();
            credentialsLoginCallback = null;
        }

        credentialsLoginCallback = new LoginCallback(this, loginView);
        loginView.onLoginPending();

        final ApiClient syncManager = EasyhuntApp.syncManager;
        final LoginCallback callback = credentialsLoginCallback;
        // Request parameters in order: username, password, device id, app language.
        final String[] params = {username, password, AppComponent.getDeviceId(),
                AppPreferences.getAppLanguage()};
        // Drop the stored token before logging in again
        final SecurePreferences securePreferences = SecurePreferences.instance;
        final String previousToken = securePreferences.getString2("X_AUTH_TOKEN", "");
        securePreferences.removeValue("X_AUTH_TOKEN");
        AppPreferences.getPreferences().edit().remove("xAuthTokenExpirationTime").apply();
        final LoginRequest request = new LoginRequest(0, params);
        final AuthTokenCallback call = new AuthTokenCallback(syncManager, callback,
                new LoginResponseHandler(syncManager, request), previousToken);
        call.errorConsumer = new LogErrorConsumer2();
        call.applyErrorListenerEnabled(false);
        request.toString();
        RequestUtilsKt.enqueueCall(new LoginCall(syncManager, request), call, callback);
    }

    /**
     * Monitor connectivity and restore any pending login sessions.
     *
     * @param networkStatus The current network status.
     */
    @MainThread
    public void onConnectivityChanged(@NonNull final NetworkStatus networkStatus) {
        // Cancelling first keeps a pending retry from running after this fresh check;
        // scheduleRetry may start it again below.
        retryTimer.cancel();

        final boolean networkConnected = networkStatus.networkConnected;
        // Online needs both network and server availability; for example, connected with
        // serverAvailable false counts as offline.
        final boolean isOnline = networkConnected && networkStatus.serverAvailable;

        paused.get();

        // Order of cases: an in-progress login only syncs paused to online. Otherwise a connected
        // but paused app restores its session. Otherwise an app that is offline but not yet paused
        // pauses.
        if (loginInProgress) {
            setPaused(!isOnline);
        } else if (networkConnected && paused.get()) {
            // The first reconnect runs an automatic login reported to a LoginResponder. Later ones
            // only re-select the stored team, or unpause when the team id is 0.
            if (!autoLoginAttempted) {
                tryAutoLogin(new LoginResponder(this));
            } else {
                final int teamId = AppPreferences.getTeamId();
                if (teamId != 0) {
                    EasyhuntApp.syncManager.selectTeam(teamId,
                            new TeamLoginCallback(this));
                } else {
                    setPaused(false);
                }
            }
        } else if (!isOnline && !paused.get()) {
            // Losing the network only pauses. With network but no server, a retry is also
            // scheduled, carrying a server-unavailable error.
            setPaused(true);

            if (networkConnected) {
                scheduleRetry(new EHAPIError(EHAPIErrorType.SERVER_UNAVAILABLE_ERROR, null));
            }
        }
    }

    /**
     * Schedules nothing for a null error, for other error kinds, or while a login is in progress.
     * The delay is 10 seconds while MapUtils reports an activity started and 60 otherwise, and it
     * is written into the shared timer before starting it.
     */
    public void scheduleRetry(@Nullable final EHAPIError error) {
        if (!loginInProgress && error != null && error.isNetworkOrServerError()) {
            final long delayMillis = MapUtils.isActivityStarted()
                    ? SHORT_RETRY_MILLIS : LONG_RETRY_MILLIS;
            final SimpleTimer retryTimer = this.retryTimer;
            retryTimer.delayMillis = delayMillis;
            retryTimer.start();
        }
    }

    public void setPaused(final boolean nextPaused) {
        // compareAndSet from the opposite value makes a repeated call a no-op, so stateSubject
        // emits only real changes; for example, setPaused(true) while already paused emits
        // nothing.
        if (paused.compareAndSet(!nextPaused, nextPaused)) {
            stateSubject.onNext(new LoginStatus(nextPaused));
        }
    }

    /**
     * Combines the latest network state and auth flag through ClipHelper into a NetworkStatus. It
     * emits once both subjects have a value, which their defaults supply at once, and again when
     * either changes. Each status goes to onConnectivityChanged on the main thread.
     */
    public void subscribeToAuthState() {
        final Disposable subscription = this.stateSubscription;
        if (subscription == null || subscription.isDisposed()) {
            final ClipHelper clipHelper = new ClipHelper();
            final BehaviorSubject source1 = networkStateSubject;
            ObjectHelper.requireNonNull(source1, "source1 is null");
            final BehaviorSubject source2 = authSubject;
            ObjectHelper.requireNonNull(source2, "source2 is null");
            final Observable combined = Observable.combineLatest(source1, source2, clipHelper);
            final NetworkStateIgnorer ignorer = new NetworkStateIgnorer();
            stateSubscription = combined.doOnNext(ignorer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> onConnectivityChanged((NetworkStatus) status));
        }
    }

    /**
     * Registers a default network callback and a receiver for device idle mode changes on a new
     * NetworkMonitor, and turns its state into a stream. The stream starts with the current event
     * read from the context, runs on the io scheduler, and delivers each change to
     * NetworkStateListener on the main thread. Cancelling the stream runs NetworkCleanupTask.
     */
    public void subscribeToNetworkState() {
        final Disposable subscription = this.networkSubscription;
        if (subscription == null || subscription.isDisposed()) {
            final NetworkMonitor monitor = new NetworkMonitor();
            networkMonitor = monitor;
            final Context context = this.context;
            if (context == null) {
                throw new IllegalArgumentException("context == null");
            }
            final ConnectivityManager connectivityManager =
                    context.getSystemService(ConnectivityManager.class);
            connectivityManager.registerDefaultNetworkCallback(
                    monitor.callback = new NetworkStateCallback(monitor, context));
            final IntentFilter filter = new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED");
            context.registerReceiver(monitor.receiver, filter);
            final Flowable changes = monitor.stateSubject.toFlowable(BackpressureStrategy.LATEST);
            final NetworkCleanupTask cleanupTask =
                    new NetworkCleanupTask(monitor, connectivityManager, context);
            final Flowable cleanedChanges = changes.doOnCancel(cleanupTask);
            final NetworkEvent initialEvent = NetworkEvent.fromContext(context);
            final Publisher[] publishers = {Flowable.just(initialEvent), cleanedChanges};
            // The initial event comes first, so the listener gets the current state before any
            // monitor change arrives.
            final Flowable concatenated = Flowable.concatArray(publishers);
            // Repeated equal events are dropped.
            final Flowable merged = concatenated.distinctUntilChanged();
            final Observable observable = merged.toObservable();
            final Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            final Observable subscribed = observable.subscribeOn(scheduler);
            final CopyrightRequestFactory requestFactory = new CopyrightRequestFactory();
            final Observable logged = subscribed.doOnNext(requestFactory);
            final CopyrightRequestFilter requestFilter = new CopyrightRequestFilter();
            // An event passes only when its data differs from the previous event's data.
            networkSubscription = logged.distinctUntilChanged(requestFilter)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetworkStateListener(this));
        }
    }

    /**
     * Runs on each process ON_START, so returning to the foreground rechecks connectivity and may
     * restore the session.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        onConnectivityChanged(currentNetworkState());
    }
}
