/*
 * Application entry point that builds process-wide state. On creation it configures crash
 * reporting, preferences, base URLs, the shared event bus, the api client, translations and
 * notification channels. It then registers itself on the bus so it can react to refetch, shut-off,
 * logout and battery events. The companion holds the shared singletons and the duration constants
 * that other code reads statically. Its lateinit fields are filled in by the constructor, onCreate
 * and refreshTranslations, so they can only be read after those have run. In test mode onCreate
 * stops early and syncManager stays unset.
 */
package com.application.hunting

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import androidx.multidex.MultiDexApplication
import app.errors2.ErrorHolder
import app.errors2.ThrowableHolder
import app.map.location.PositionSyncManager
import com.application.hunting.activities.ShutOffLifecycleCallbacks
import com.application.hunting.dao.translation.DaoMaster
import com.application.hunting.network.error.EHAPIError
import com.application.hunting.network.retrofit2.ApiCallback
import com.application.hunting.network.retrofit2.ApiConfig
import com.application.hunting.network.retrofit2.ApiServiceConfig
import com.application.hunting.network.retrofit2.ConsumeCompletableFunction
import com.application.hunting.network.retrofit2.ApiClient
import com.application.hunting.network.retrofit2.LazyRepositoryHolder
import com.application.hunting.network.retrofit2.LoadHolderCallable
import com.application.hunting.network.retrofit2.SaveTranslationsConsumer
import com.application.hunting.network.retrofit2.ToApiErrorFunction
import com.application.hunting.network.retrofit2.ChainedCallWrapper
import com.application.hunting.network.retrofit2.enqueueCall
import com.application.hunting.utils.ActivityErrorUtils
import com.application.hunting.utils.BatteryDischargeStats
import com.application.hunting.utils.BatteryState
import com.application.hunting.utils.BatteryStateReceiver
import com.application.hunting.utils.LanguageUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.database.TranslationDb
import eventbus.EventHub
import app.errors.ErrorTypeHolder
import notifications.NotificationHelper
import refetch.FetchAgainEvent
import view.RxErrorHandler
import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.hunting.background.LocationTimers
import shutoff.ShutOffTimer
import app.hunting.background.ShutOffEvent
import app.injection.AppComponent
import app.strings.TranslationManager
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Function
import org.joda.time.DateTime

/**
 * Abstract, so only a concrete subclass can be instantiated; the constructor publishes each
 * created instance to the companion's instance field before onCreate runs.
 */
abstract class EasyhuntApp : MultiDexApplication {

    // Data members
    @JvmField
    val sessionStore: TranslationManager = TranslationManager.getInstance()

    companion object {
        // 1000*60*60*24 is 86,400,000 and still fits in Int; multiplying by the Long 36500 makes
        // the result Long, about 3.15e12 ms.
        const val foreverMillis: Long = 1000 * 60 * 60 * 24 * 36500.toLong() // 36500 days.
        // 86,400,000 × 7 = 604,800,000 ms; refreshTranslations refetches once at least this much
        // time has passed since the stored last-fetch time.
        const val translationRefetchMillis: Long = 1000 * 60 * 60 * 24 * 7.toLong() // 7 days.
        const val ninetyDaysMillis: Long = 1000 * 60 * 60 * 24 * 90.toLong() // 90 days.
        const val oneDayMillis: Long = 1000 * 60 * 60 * 24.toLong() // 1 day.

        const val oneHourMillis: Long = 1000 * 60 * 60.toLong() // 1 hour.
        const val dailyMillis: Long = 1000 * 60 * 60 * 24.toLong() // 1 day (minute * hour * day).

        @JvmField
        var timeoutMillis = 30000 // 30 seconds.
        const val connectTimeoutMillis: Int = 30000 // 30 seconds.
        const val shortDelayMillis: Int = 5000 // 5 seconds.
        const val mediumDelayMillis: Int = 10000 // 10 seconds.
        const val oneSecondMillis: Int = 1000
        const val maxRetries = 3
        const val nineMinutesMillis: Int = 9 * 60 * 1000 // 9 minutes.
        const val reconnectIntervalMillis: Int = 60 * 60 * 1000 // 1 hour.
        const val tenMinutesMillis: Int = 10 * 60 * 1000 // 10 minutes.
        const val keepAliveStepMinutes = 5 // Keep-alive workers start 5 minutes apart.
        const val sessionTimeoutMillis: Int = 60 * 60 * 1000 // 1 hour.

        // 36 hours.
        const val thirtySixHoursSeconds = 60 * 60 * 36

        // 2 × 86,400,000 = 172,800,000, which still fits in Int, whose maximum is about 2.147e9.
        const val twoDaysMillis: Int = 2 * 24 * 60 * 60 * 1000 // 2 days.

        @JvmField
        val eventBus: EventHub

        // The null check is repeated under the EventHub class lock, so a default hub that already
        // exists is reused rather than replaced.
        init {
            if (EventHub.defaultInstance == null) {
                synchronized(EventHub::class.java) {
                    if (EventHub.defaultInstance == null) {
                        EventHub.defaultInstance = EventHub()
                    }
                }
            }
            eventBus = EventHub.defaultInstance
        }

        @JvmField
        val gson: Gson = Gson()

        @JvmStatic
        fun hasVersionChanged(): Boolean {
            return try {
                val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                val newVersionCode = packageInfo.versionCode
                val versionCode = AppPreferences.prefs.getInt("localVersionCodePref", 0)
                AppPreferences.prefs.edit().putInt("localVersionCodePref", newVersionCode).apply()
                versionCode < newVersionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.message
                false
            }
        }

        @JvmStatic
        val versionName: String
            get() = try {
                val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                "v${packageInfo.versionName}"
            } catch (e: PackageManager.NameNotFoundException) {
                e.message
                ""
            }

        // A test run is detected by the presence of the instrumented test class.
        @Synchronized
        @JvmStatic
        fun isTestMode(): Boolean {
            // The first call computes the answer and caches it in testMode, and later calls reuse
            // it. Setting testMode beforehand skips the class lookup. @Synchronized keeps two
            // first callers from both computing it.
            if (testMode == null) {
                var isTest = false
                try {
                    Class.forName("com.application.hunting.ExampleInstrumentedTest")
                    isTest = true
                } catch (e: ClassNotFoundException) {
                }
                testMode = AtomicBoolean(isTest)
            }
            return testMode!!.get()
        }

        // Replaced on each refreshTranslations call; reading it before the first call throws
        // UninitializedPropertyAccessException.
        lateinit var apiManager: LazyRepositoryHolder
        lateinit var instance: EasyhuntApp
        // Set at the start of onCreate; hasVersionChanged, versionName and CanceledRequestMessages
        // all read it, so they must not be used earlier.
        lateinit var appContext: Context

        @JvmField
        var testMode: AtomicBoolean? = null

        // The one data manager. Java code reads this field; Kotlin code also reaches it as dataManager.
        lateinit var syncManager: ApiClient

        val dataManager: ApiClient
            get() = syncManager
    }

    constructor() {
        instance = this
    }

    fun refreshTranslations() {
        // Each call creates a fresh config and holder, so the request below and any later readers
        // of apiManager use the newest one.
        val config = ApiConfig()
        apiManager = LazyRepositoryHolder(config)

        val language = LanguageUtils.getCurrentLanguage()

        // When cached translations exist, the manager is switched on with the current language
        // right away, before any refetch completes.
        if (!TranslationDb.isEmpty()) {
            val tracker = sessionStore
            tracker.enabled = true
            tracker.setLanguage(language)
        }

        val timestampInMs = DateTime.now().millis
        val lastFetchTranslationTimePref = AppPreferences.prefs.getLong("lastFetchTranslationTimePref", 0L)
        // Example: a last-fetch pref still at 0 makes the elapsed time equal to the current epoch
        // millis, far above 604,800,000, so a fetch starts. A fetch 3 days ago, 259,200,000 ms,
        // does not trigger one unless the table is empty.
        val refetchAfterMs = timestampInMs - lastFetchTranslationTimePref

        if ((TranslationDb.isEmpty() || refetchAfterMs >= translationRefetchMillis) && !isTestMode()) {
            val holder = apiManager
            // The handler is the parent callback for both the ApiCallback and enqueueCall, so it
            // receives the call handle and any mapped error.
            val request = LoginResultHandler(this, language)
            val consumer = SaveTranslationsConsumer()
            @Suppress("UNCHECKED_CAST")
            val mappedFunction = ConsumeCompletableFunction(consumer as java.util.function.Consumer<Any?>)
            val callback: ApiCallback = ChainedCallWrapper(request, mappedFunction, null)
            val errorMapper = holder.provider
            // Non-success responses are mapped by holder.provider. errorListener stays null, so
            // errors reach only the errorConsumer and the request.
            callback.responseErrorMapper = Function<Response<*>, EHAPIError?> { r -> errorMapper.toApiError(r) }
            val networkErrorMapper = ToApiErrorFunction()
            @Suppress("UNCHECKED_CAST")
            callback.networkErrorMapper = networkErrorMapper as Function<Throwable?, EHAPIError?>
            callback.errorListener = null
            // enqueueCall builds the Retrofit call from the holder, hands a wrapper of it to the
            // request, and then enqueues it. If building or enqueuing throws, the exception is
            // caught there and no callback fires.
            enqueueCall(LoadHolderCallable(holder), callback, request)
        }
    }

    override fun onCreate() {
        super.onCreate()

        val crashlyticsEnabled = resources.getBoolean(R.bool.firebase_crashlytics_enabled)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(crashlyticsEnabled)

        // Must come before the string lookups below and before any companion helper that reads
        // appContext.
        appContext = applicationContext ?: throw RuntimeException("EasyhuntApp.applicationContext is null")
        AppPreferences.initPreferences()

        // The two string resources are joined directly, with no separator added between them.
        val baseUrl = appContext.getString(R.string.easyhunt_base_url) + appContext.getString(R.string.easyhunt_mobile_path_prefix)
        DropTableExecutor.baseUrl = baseUrl
        DropTableExecutor.translationUrl = appContext.getString(R.string.easyhunt_translation_url)
        StringBuilder("\n----\nClient Platform: Android\nClient Version:")
            .append(Build.VERSION.RELEASE)
            .append("\n")
        versionName
        ActivityErrorUtils.errorHandler = RxErrorHandler()

        // If running from a test, skip api client config.
        if (isTestMode()) return

        // In test mode syncManager stays uninitialised, and reading it throws
        // UninitializedPropertyAccessException.
        syncManager = ApiClient(ApiServiceConfig(), eventBus)
        // The event methods of this class receive bus events only after this registration, so in
        // test mode none of them run.
        eventBus.register(this)
        // The battery's level and charging state reach the BatteryState handler below.
        registerReceiver(BatteryStateReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        // After an upgrade the translation tables are dropped and recreated, and the user is
        // logged out. This happens before refreshTranslations below reads the translation table.
        if (hasVersionChanged()) {
            TranslationDb.getHelper().databaseName
            val db = TranslationDb.getHelper().writableDatabase
            DaoMaster.dropAllTables(db, true)
            DaoMaster.createAllTables(db, true)
            syncManager.logout(false, null)
        }

        val shutOffLifecycleCallbacks = ShutOffLifecycleCallbacks()
        // Both counters start at zero before the callbacks are registered.
        shutOffLifecycleCallbacks.startedCount = 0
        shutOffLifecycleCallbacks.stoppedCount = 0
        shutOffLifecycleCallbacks.tracker = TranslationManager.getInstance()
        registerActivityLifecycleCallbacks(shutOffLifecycleCallbacks)

        refreshTranslations()
        AppComponent.getInstance().ensureInitialized()
        // Both channel helpers do nothing below Android 8.0 (API 26), which has no notification
        // channels.
        createDefaultNotificationChannel()
        createFirebaseDefaultNotificationChannel()

        val cleanupTask = PositionSyncManager.getInstance()
        // Flags are forced to a started, idle state. One run of syncUnsentPositions() is submitted
        // on the Rx io scheduler, and the periodic send is scheduled after it.
        if (AppPreferences.isLoggedIn()) {
            cleanupTask.disposeTimer()
            cleanupTask.active.set(true)
            cleanupTask.paused.set(false)
            cleanupTask.scheduled.set(true)
            cleanupTask.hasSentPositions.set(false)
            cleanupTask.uploading.set(false)
            val runnable = Runnable { cleanupTask.syncUnsentPositions() }
            val scheduler = Schedulers.io()
            // subscribe() returns at once, so the periodic send below is scheduled while the first
            // sync may still be running.
            Completable.fromRunnable(runnable).subscribeOn(scheduler).subscribe()
            cleanupTask.schedulePeriodicSend(PositionSyncManager.initialDelayMillis)
        }
    }

    private fun createFirebaseDefaultNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = appContext
            val channelId = context.getString(R.string.default_fcm_notification_channel_id)
            val channelName = context.getString(R.string.default_fcm_notification_channel_name)
            val notificationManager = NotificationHelper.getNotificationManager()
            // A channel is created only if none exists with that id, so an existing channel keeps
            // its settings; a null manager skips creation.
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(chan)
            }
        }
    }

    private fun createDefaultNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val defaultChannelName = StringBuilder()
                .append(appContext.getString(R.string.app_name))
                .append(" Default")
                .toString()
            // The battery handler checks this same id before posting, so battery notifications
            // follow this channel's enabled state.
            val defaultChannelId = "EH_DEFAULT_NOTIFICATION_CHANNEL"

            // Create a NotificationChannel
            val notificationManager = NotificationHelper.getNotificationManager()
            if (notificationManager != null && notificationManager.getNotificationChannel(defaultChannelId) == null) {
                val defaultNotificationChannel =
                    NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(defaultNotificationChannel)
            }

        }
    }

    fun onEvent(unhandledRetrofitErrorEvent: ThrowableHolder) {
        unhandledRetrofitErrorEvent.cause.toString()
    }

    fun onEventMainThread(fetchAgain: FetchAgainEvent?) {
        // The 7-day and empty-table checks still apply, so this event may not start a fetch.
        refreshTranslations()
    }

    fun onEventMainThread(shutOffTimerEvent: ShutOffEvent?) {
        // Remember whether sending the position was allowed before the app gets killed.
        val beforeKillingApp = AppPreferences.prefs.getBoolean(
            "sendPositionServiceAllowedToRunPref",
            false
        )
        AppPreferences.getPreferences().edit()
            .putBoolean(
                "sendPositionServiceAllowedToRunBeforeKillingAppPref",
                beforeKillingApp
            ).apply()
        ShutOffTimer.cancel()
        LocationTimers.stopAll()
        // Closing the app.
        val handler = Handler()
        // Handler() uses the calling thread's looper. Posting defers the block until this event
        // method has returned and the timers are already stopped.
        handler.post {
            BackgroundRunner(this, 0).run()
            // NEW_TASK is required when an activity is started from a non-activity context such as
            // this Application, and CLEAR_TASK first drops the task's existing activities.
            ActivityUtils.goToMain(
                this,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    }

    fun onEvent(apiErrorEvent: ErrorHolder) {
        val eventError: EHAPIError? = apiErrorEvent.error
        if (eventError != null) {
            eventError.errorType
            eventError.toString()
        }
    }

    fun onEvent(logoutFinished: ErrorTypeHolder?) {
        // Cancelling does nothing when no notification with that id is showing; a null manager is
        // skipped.
        val notificationManager = NotificationHelper.getNotificationManager()
        // ID 101 is the battery notification posted in the BatteryState handler.
        notificationManager?.cancel(101)
    }

    fun onEvent(batteryStatusDetailsEvent: BatteryState) {
        val isCharging: Boolean = batteryStatusDetailsEvent.charging

        val batteryStateDetails = BatteryDischargeStats()
        batteryStateDetails.charging = isCharging
        batteryStateDetails.level = batteryStatusDetailsEvent.level
        // By default a new session starts now, at the current level. If charging then stops, the
        // discharge session starts at that level and time.
        batteryStateDetails.startLevel = batteryStateDetails.level
        batteryStateDetails.startTime = Date()

        val previousDetailsString = AppPreferences.prefs.getString(
            "batteryStateDetailsPref",
            ""
        )
        // A missing or empty pref means there is no earlier record, so the new record keeps its
        // own start.
        if (!previousDetailsString.isNullOrEmpty()) {
            val previousBatteryStateDetails: BatteryDischargeStats = Gson().fromJson(
                previousDetailsString, BatteryDischargeStats::class.java
            )

            // While discharging, keep the start of the current discharge session.
            if (!isCharging && !previousBatteryStateDetails.charging) {
                // Example: a stored record {charging=false, startLevel=80, startTime=T0} and an
                // event at level 70, not charging, save {level=70, startLevel=80, startTime=T0}.
                // If the stored record was charging, the new session starts at 70 and now instead.
                batteryStateDetails.startLevel =
                    previousBatteryStateDetails.startLevel
                batteryStateDetails.startTime =
                    previousBatteryStateDetails.startTime
            }
        }
        // Saved every time, so the next event compares against this record.
        AppPreferences.prefs.edit().putString(
            "batteryStateDetailsPref", Gson().toJson(batteryStateDetails)
        ).apply()

        if (resources.getBoolean(R.bool.battery_state_show_notification)) {
            // apply() updates the in-memory preferences at once, so this read returns the record
            // just saved even before it reaches disk.
            val batteryStateDetailsString = AppPreferences.prefs.getString(
                "batteryStateDetailsPref", ""
            )
            val details = if (batteryStateDetailsString.isNullOrEmpty()) null else Gson().fromJson(
                batteryStateDetailsString, BatteryDischargeStats::class.java
            )

            // Getting text
            val text: String = details!!.buildSummary()

            // Creating notification
            if (NotificationHelper.isChannelEnabled("EH_DEFAULT_NOTIFICATION_CHANNEL")) {
                // Reusing id 101 replaces the previous battery notification instead of adding a
                // second one.
                val notification = NotificationHelper.buildNotification(appContext, "Battery usage", text)
                val notificationID = 101
                NotificationHelper.getNotificationManager()?.notify(notificationID, notification)
            }
        }
    }
}
