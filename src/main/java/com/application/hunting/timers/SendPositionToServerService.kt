/*
 * Runs a foreground service that tracks the device position and uploads it to the server on each
 * TimerTickEvent while the checks in canRunService pass. The companion's updateServiceState starts
 * or stops the service and its keep-alive alarm and periodic workers. onCreate builds the
 * LocationRequester and tunes it to foreground or background use. onStartCommand takes a partial
 * wake lock and registers the location observer, and onDestroy undoes both. The static running
 * flag and stateSubject report the service state, and onTaskRemoved tears down the shared sync and
 * login state when the task is swiped away.
 */
package com.application.hunting.timers

import android.app.Notification
import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.hunting.background.LocationLifecycleObserver
import app.hunting.background.LocationTimers
import app.hunting.background.PositionUploadTask
import background.ServiceRunningChangedEvent
import background.ServiceStateEvent
import com.application.hunting.AppPreferences
import com.application.hunting.EasyhuntApp
import com.application.hunting.PreferenceWriter
import com.application.hunting.R
import com.application.hunting.map.location.LocationPriority
import com.application.hunting.utils.ForegroundServiceErrors
import media.compat.ForegroundServiceHelper
import events.TimerTickEvent
import app.functional.Checks
import app.injection.AppComponent
import locationsource.LocationSource
import app.login.NetworkLoginManager
import com.mapbox.common.location.Location
import app.tracking.StyleLoadedListener
import notifications.NotificationHelper
import app.permissions.BackgroundLocationPermissionHelper
import app.permissions.LocationPermissionHelper
import app.map.location.LocationRequester
import app.map.location.PositionSyncManager
import io.reactivex.schedulers.Schedulers
import app.strings.TranslationManager
import app.map3.SharedMapState
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SendPositionToServerService : Service() {

    /**
     * Built in onCreate only when canRunService passes, so it stays null if the service stops
     * itself at once; cleared again in onDestroy.
     */
    @JvmField
    var locationUpdater: LocationRequester? = null

    /**
     * Created once in onStartCommand and released in onDestroy, so repeated start commands reuse
     * one lock.
     */
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Added to the shared map lifecycle in onCreate and removed in onDestroy.
     */
    @JvmField
    val subscriber = LocationLifecycleObserver(this)

    @JvmField
    var lastLocation: Location? = null

    @JvmField
    var lastSendTime: Long = 0

    /**
     * Requires locationUpdater to be set, so it can only be called after onCreate has built it.
     * The observer gap is minimumInterval times 1,000,000, so 1000 gives 1,000,000,000. Displacement is
     * 5 in the foreground and 70 in the background.
     */
    fun applyLocationSettings(isActivityInForeground: Boolean) {
        if (isActivityInForeground) {
            locationUpdater!!.apply {
                startLocationUpdates = EasyhuntApp.shortDelayMillis.toLong()
                minimumInterval = EasyhuntApp.oneSecondMillis.toLong()
                observer.lastTimestamp = minimumInterval * 1000000L
                displacement = 5f
                requestDeviceProvider()
            }
        } else {
            locationUpdater!!.apply {
                startLocationUpdates = EasyhuntApp.connectTimeoutMillis.toLong()
                minimumInterval = EasyhuntApp.mediumDelayMillis.toLong()
                observer.lastTimestamp = minimumInterval * 1000000L
                displacement = 70f
                requestDeviceProvider()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the canRunService check, so a refused start still reports running until
        // stopSelf leads to onDestroy, which clears it again.
        running = true
        stateSubject.onNext(true)
        AppComponent.getInstance().getEventBus().post(ServiceRunningChangedEvent())
        // The same check updateServiceState uses; conditions may have changed between the start
        // request and this call.
        if (canRunService()) {
            SharedMapState.instance.lifecycle.addObserver(subscriber)
            val notification: Notification =
                NotificationHelper.buildNotification(
                    this, getString(R.string.app_name), TranslationManager.getInstance()
                        .translateResource(R.string.notification_text_service_started)
                )
            try {
                // The id 100 is also cancelled in onDestroy, so both places must use the same
                // value.
                startForeground(100, notification)
            } catch (e: RuntimeException) {
                // On Android 12 and later a start that the system refuses is swallowed, so the
                // service goes on tracking without a foreground notification; any other runtime
                // error is rethrown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundServiceErrors.isForegroundServiceStartNotAllowed(
                        e
                    )
                ) {
                    // starting in the foreground is not allowed at this moment; ignored
                } else {
                    throw e
                }
            }

            // These first values (10000 and the -1 entries) are replaced right away by
            // applyLocationSettings, so requestDeviceProvider runs twice.
            val locationSource = LocationSource(this)
            locationUpdater = LocationRequester(locationSource).apply {
                locationSink = StyleLoadedListener()
                startLocationUpdates = 10000L
                minimumInterval = -1L
                observer.lastTimestamp = -1L * 1000000L
                buildLocationRequest = LocationPriority.HIGH_ACCURACY
                displacement = -1f
                requestDeviceProvider()
            }

            // Determine the location settings based on whether the app is in the background
            val isInBackground =
                !SharedMapState.instance.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            applyLocationSettings(!isInBackground)
            // Registers the onEvent handler, so upload ticks reach this service only after setup
            // has finished.
            EasyhuntApp.eventBus.register(this)
        } else {
            stopSelf()
        }
    }

    override fun onDestroy() {
        // Detaches the listener and observer before the updater reference is dropped, so no
        // location callback reaches a destroyed service.
        locationUpdater?.apply {
            locationListener = null
            deviceProvider?.removeLocationObserver(observer)
        }
        locationUpdater = null
        wakeLock?.apply {
            release()
            wakeLock = null
        }
        EasyhuntApp.eventBus.unregister(this)
        // Removes the notification; the cancel of id 100 below covers a notification left behind
        // if startForeground was refused.
        stopForeground(true)
        val notificationManager = NotificationHelper.getNotificationManager()
        notificationManager?.cancel(100)
        SharedMapState.instance.lifecycle.removeObserver(subscriber)
        running = false
        stateSubject.onNext(false)
        AppComponent.getInstance()
            .getEventBus().post(ServiceRunningChangedEvent())
        super.onDestroy()
    }

    /**
     * Runs for each TimerTickEvent once onCreate has registered the service. The upload is
     * fire-and-forget on the io scheduler and is skipped while offline.
     */
    fun onEvent(event: TimerTickEvent?) {
        if (NetworkLoginManager.getInstance().isOnline) {
            val scheduler = Schedulers.io()
            val uploadCompletable =
                Completable.fromRunnable(PositionUploadTask())
            Checks.requireNonNull(scheduler, "scheduler is null")
            uploadCompletable.subscribeOn(scheduler).subscribe()
        }

        // For android api 28 and above: check the app standby bucket and remember when it is worse than "active"
        var bucket = -1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Get UsageState Service
            val usageStatsManager =
                AppComponent.getInstance().getContext()
                    .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            bucket = usageStatsManager.appStandbyBucket
        }
        // Larger bucket values are more restricted, so any bucket other than active sets the
        // preference. This code only sets it to true and never clears it.
        if (bucket > UsageStatsManager.STANDBY_BUCKET_ACTIVE) {
            PreferenceWriter.putBoolean2(AppPreferences.prefs, "wrongAppStandbyBucketPref", true)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Check if this is a sticky service start
        val isStickyStart = intent?.getBooleanExtra(START_STICKY_EXTRA, true) ?: true

        if (!isStickyStart) {
            stopSelf()
            return START_NOT_STICKY
        }

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "SendPositionToServerService:WakeLock1"
            )
        }

        // Checks isHeld first, because each acquire of a reference-counted lock would need its own
        // release, and onDestroy releases only once.
        if (!wakeLock!!.isHeld) {
            wakeLock!!.acquire()
        }

        // Request location updates if the location updater is initialized
        locationUpdater?.registerObserver()

        return START_STICKY
    }

    // Handle app being swiped from recent apps panel
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Disable allowance
        AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", false)
            .apply()
        AppPreferences.setBooleanPref("huntingStartedPref", false)

        // Stop position sync
        val positionSyncManager: PositionSyncManager =
            PositionSyncManager.getInstance()
        positionSyncManager.disposeTimer()
        // Drops the singleton after its timer is disposed, so the next getInstance builds a fresh
        // one.
        PositionSyncManager.instance = null

        // Stop network monitoring and dispose its subscriptions
        val networkLoginManager: NetworkLoginManager = NetworkLoginManager.getInstance()
        networkLoginManager.retryTimer.stop()
        if (networkLoginManager.credentialsLoginCallback != null) {
            networkLoginManager.credentialsLoginCallback = null
        }
        networkLoginManager.guestLoginCallback = null
        val networkSubscription = networkLoginManager.networkSubscription
        // Disposes each subscription only when it exists and is still live, then nulls the field
        // in every case.
        if (networkSubscription != null && !networkSubscription.isDisposed) {
            networkSubscription.dispose()
        }
        networkLoginManager.networkSubscription = null
        val stateSubscription = networkLoginManager.stateSubscription
        if (stateSubscription != null && !stateSubscription.isDisposed) {
            stateSubscription.dispose()
        }
        networkLoginManager.stateSubscription = null

        // Disable SendPositionToServerService
        val spareIntent = LocationTimers.spareIntent
        if (spareIntent != null) {
            EasyhuntApp.appContext!!.stopService(spareIntent)
        }

        // Cancel alarm manager
        val iAmAliveIntent = LocationTimers.iAmAliveIntent
        if (iAmAliveIntent != null) {
            LocationTimers.getAlarmManager().cancel(iAmAliveIntent)
            LocationTimers.iAmAliveIntent = null
        }

        // Cancel "android work manager"
        val context: Context? = EasyhuntApp.appContext
        if (context != null) {
            // Cancels every WorkManager request of the app, not only the keep-alive ones.
            WorkManagerImpl.getInstance(context).cancelAllWork()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * canRunService returns this constant when all its conditions hold.
         */
        const val ENABLED = true

        // Log tag; as a constant it is a static field that Java callers read directly.
        const val TAG = "SendPositionToServerService"

        /**
         * Kept in step with onCreate and onDestroy; updateServiceState reads it to decide whether
         * to start or stop.
         */
        @JvmField
        var running: Boolean = false

        // Publishes whether SendPositionToServerService is running
        @JvmField
        val stateSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

        @JvmStatic
        fun canRunService(): Boolean {
            // Every condition must hold: an app context, location and background location
            // permissions, a premium user, both preference flags set, and no test mode.
            if (EasyhuntApp.appContext != null
                && LocationPermissionHelper.hasLocationPermissions(EasyhuntApp.appContext)
                && AppPreferences.isUserPremium() && BackgroundLocationPermissionHelper.hasBackgroundLocationPermission(
                    EasyhuntApp.appContext
                )
                && AppPreferences.prefs.getBoolean("sendPositionServiceAllowedToRunPref", false)
                && AppPreferences.getPreferences().getBoolean("huntingStartedPref", false)
                && !EasyhuntApp.isTestMode()
            ) {
                return ENABLED
            }
            return false
        }

        @JvmField
        val START_STICKY_EXTRA: String = SendPositionToServerService::class.java
            .getCanonicalName() + ".EXTRA_START_STICKY"

        @JvmStatic
        fun updateServiceState() {
            // Compares the wanted state with the running flag. Start and stop run only on a
            // change, and the last branch posts ServiceStateEvent when nothing needs to change.
            val canRun = canRunService()
            if (canRun && !running) {
                // Start service
                val appContext = EasyhuntApp.appContext!!
                val notifyServiceIntent = Intent(appContext,
                    SendPositionToServerService::class.java)
                LocationTimers.spareIntent = notifyServiceIntent
                notifyServiceIntent.putExtra(START_STICKY_EXTRA, true)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // Tries a plain start first; startForegroundService is used only when this
                        // throws IllegalStateException.
                        appContext.startService(notifyServiceIntent)
                    } catch (e: IllegalStateException) {
                        // startService fails while the app is in the background
                        try {
                            ForegroundServiceHelper.startForegroundService(
                                appContext,
                                notifyServiceIntent
                            )
                        } catch (ex: RuntimeException) {
                            // Below Android 12 every failure is rethrown; from 12 on, only a
                            // refused foreground start is ignored.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                                || !ForegroundServiceErrors.isForegroundServiceStartNotAllowed(ex)
                            ) {
                                throw ex
                            }
                        }
                    }
                } else {
                    appContext.startService(notifyServiceIntent)
                }
                LocationTimers.scheduleIamAliveAlarm()
                val keepAliveSeparationMin = 15
                val keepAliveStep = EasyhuntApp.keepAliveStepMinutes
                val context: Context? = EasyhuntApp.appContext
                if (context != null) {
                    // Cancel "android work manager" before enqueuing the keep-alive workers again
                    WorkManagerImpl.getInstance(context).cancelAllWork()
                    val epochTo: TimeUnit =
                        TimeUnit.MINUTES
                    val requestList: MutableList<PeriodicWorkRequest> = ArrayList()
                    var codeIndex = 0
                    // Enqueues one 15-minute periodic request per step, with initial delays 0,
                    // step, 2×step and so on below 15. With a step of 5 that gives delays 0, 5 and
                    // 10 minutes, so three workers run at offsets within each period.
                    while (codeIndex < keepAliveSeparationMin) {
                        val workRequest: PeriodicWorkRequest =
                            PeriodicWorkRequest.Builder(KeepAppAliveWorker::class.java, 15L, epochTo)
                                .setInitialDelay(codeIndex.toLong(), epochTo)
                                .addTag("KEEP_APP_ALIVE_REQUEST_TAG")
                                .build()
                        requestList.add(workRequest)
                        codeIndex += keepAliveStep
                    }
                    WorkManagerImpl.getInstance(context).enqueue(requestList)
                }
            } else if (!canRun && running) {
                // Stop service
                val spareIntent = LocationTimers.spareIntent
                if (spareIntent != null) {
                    EasyhuntApp.appContext!!.stopService(spareIntent)
                }
                // Cancel alarm manager
                val iAmAliveIntent = LocationTimers.iAmAliveIntent
                if (iAmAliveIntent != null) {
                    LocationTimers.getAlarmManager().cancel(iAmAliveIntent)
                    LocationTimers.iAmAliveIntent = null
                }
                // Cancel "android work manager"
                val context: Context? = EasyhuntApp.appContext
                if (context != null) {
                    WorkManagerImpl.getInstance(context).cancelAllWork()
                }
            } else {
                EasyhuntApp.eventBus.post(ServiceStateEvent())
            }
        }
    }
}
