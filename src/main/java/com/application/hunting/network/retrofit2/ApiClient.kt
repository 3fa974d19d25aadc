package com.application.hunting.network.retrofit2

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import network.RequestQueue
import network.ResponseCallback
import com.application.hunting.dao.EHAnimal
import java.util.function.Consumer
import app.errors.ErrorTypeHolder
import cleanup.CachedDataCleaner
import com.application.hunting.AppPreferences
import com.application.hunting.EasyhuntApp
import com.application.hunting.PreferenceRemover
import com.application.hunting.SecurePreferences
import com.application.hunting.dao.DaoMaster
import com.application.hunting.dao.EHSyledorConversation
import com.application.hunting.dao.EHFeedUser
import com.application.hunting.dao.EHHuntingReport
import com.application.hunting.dao.EHHuntingReportItem
import com.application.hunting.database.EHRoomDB
import com.application.hunting.firebase.messaging.`CloudMessageData$Category`
import com.application.hunting.map.etrackers.GarminDeviceType
import com.application.hunting.network.error.EHAPIError
import com.application.hunting.network.error.EHAPIErrorType
import com.application.hunting.network.model.UserInfo
import com.application.hunting.network.model.ShootObservedNotification
import com.application.hunting.network.model.`UsernameAndPasswordLogin$Response`
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import app.messaging.MessagingInfo
import app.network.dto.FeedDto
import app.report.HuntingReportItemForm
import app.report.VelvoDexForm
import app.injection.AppComponent
import feedevents.FeedUserLoadedEvent
import app.media.PhotoCaptureHelper
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.UUID
import app.brilario.db.EHRoomDao
import app.brilario.db.LoadAllETrackers
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.toImmutableList
import session.SessionManager
import app.map.location.PositionSyncManager
import app.database.HuntingDb
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.functions.ObjectHelper

/**
 * Implements RequestQueue by pairing a request callable with a service call container that maps
 * the response and routes errors, then handing both to enqueueCall.
 */
class ApiClient(@JvmField val apiServiceConfig: ApiServiceConfig, @JvmField val eventBus: eventbus.EventHub) : RequestQueue {

    /**
     * The cast is checked at construction, so a configured service that is not an ApiService throws
     * ClassCastException here.
     */
    @JvmField
    val api: ApiService = apiServiceConfig.serviceFactoryLazy.value as ApiService

    @JvmField
    var requestCount = 0

    companion object {

        /**
         * Resolved from the component on every access rather than held by this class.
         */
        @JvmStatic
        val database: EHRoomDB
            get() = AppComponent.getInstance().roomDbProvider.get() as EHRoomDB

        @JvmStatic
        val dataDao: EHRoomDao
            get() = database.zalvoTorDao as EHRoomDao

        /**
         * Read again on every access. Several loaders below branch on it to answer locally instead
         * of sending a request.
         */
        @JvmStatic
        val isUserLoggedIn: Boolean
            get() = SessionManager.getInstance().userLoggedIn.get()

        /**
         * Always returns an array. A JSON array comes back as is, and any other single element is
         * wrapped as its only entry. On IOException the empty array is returned, but parse errors
         * are not caught and reach the caller.
         */
        @JvmStatic
        fun parseJsonArray(inputStream: ByteArrayInputStream): JsonArray {
            val jsonArray = JsonArray()
            try {
                val reader = BufferedReader(InputStreamReader(inputStream))

                val out = StringBuilder()
                val newLine = System.getProperty("line.separator")
                var line = reader.readLine()
                while (line != null) {
                    out.append(line)
                    out.append(newLine)
                    line = reader.readLine()
                }

                val gson = GsonBuilder()
                    .setPrettyPrinting()
                    .create()
                val parsedJson = gson.fromJson(out.toString(), JsonElement::class.java) ?: return jsonArray
                if (parsedJson.isJsonArray) {
                    return parsedJson.asJsonArray
                } else {
                    jsonArray.add(parsedJson)
                }
            } catch (e: IOException) {
            }
            return jsonArray
        }

        /**
         * Credentials are stored only when the raw response carries an X-Auth-Token header, and
         * the file server URL only when the response has one. The login method and the logged user
         * are always written.
         */
        @JvmStatic
        fun saveLoginResult(
            type: Int,
            username: String,
            password: String,
            response: `UsernameAndPasswordLogin$Response`,
            rawResponse: retrofit2.Response<*>
        ) {
            val authToken = rawResponse.raw().headers["X-Auth-Token"]
            if (authToken != null) {
                val cipherPref = SecurePreferences.instance
                cipherPref.saveAuthToken(authToken)
                cipherPref.putString2("USERNAME", username)
                cipherPref.putString2("PASSWORD", password)
            }
            val fileServerUrl = response.fileServerUrl
            if (fileServerUrl != null) {
                AppPreferences.prefs.edit().putString("fileServerUrlPref", fileServerUrl).apply()
            }
            AppPreferences.prefs.edit().putInt("loginMethodPref", type).apply()
            // commit() instead of apply() writes the logged user synchronously, so it is on disk
            // when this returns.
            AppPreferences.getPreferences().edit().putString("loggedUserPref", Gson().toJson(UserInfo(response))).commit()
        }
    }

    /**
     * Sends a map message with its position. Once it is stored, the shared activity is synced
     * again so that the message shows.
     */
    override fun sendShootObserved(notification: ShootObservedNotification, listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, listener, ClearAndNotifyConsumer(this, notification), null)
        container.errorConsumer = ErrorToStringConsumer2()
        enqueueCall(SubmitProfileCallable(this, notification), container, listener)
    }

    /**
     * Switches to team position (a team id): the answer's teams are stored, and listener gets the
     * chosen team.
     */
    override fun selectTeam(position: Int, listener: ResponseCallback<*>?) {
        val container = ErrorHandlingCallback(this, listener, TupleToCompletable(position), FilterListFunction(position))
        container.errorConsumer = ErrorMessageLogger3()
        container.setErrorListenerEnabled(true)
        enqueueCall(GetByIntCall(this, position), container, listener)
    }

    /**
     * Sends a JSON part named "body", followed by one "file" part per URI. URIs that
     * PhotoCaptureHelper.uriToFile cannot turn into a file are skipped.
     */
    override fun createConversation(
        subject: String,
        text: String,
        contacts: List<Long>,
        fileUris: ArrayList<Uri>,
        listener: ResponseCallback<*>?
    ) {
        // A fresh random UUID per request gives each multipart body its own boundary.
        val uuid = UUID.randomUUID().toString()
        val boundaryByteString: ByteString = uuid.encodeUtf8()
        val type = MultipartBody.FORM
        val parts = ArrayList<MultipartBody.Part>()
        val t = EHSyledorConversation.CreateRequest().apply {
            this.text = text
            this.subject = subject
            this.contacts = contacts
        }
        parts.add(MultipartBody.Part.createFormData("body", null, Gson().toJson(t).toJsonRequestBody()))
        for (i in 0 until fileUris.size) {
            val file = PhotoCaptureHelper.uriToFile(fileUris[i])
            file?.let {
                val fileBody = file.toImageRequestBody()
                parts.add(MultipartBody.Part.createFormData("file", file.name, fileBody))
            }
        }
        val c2 = ConsumerErrorHandlingCallback(this, listener, InsertConversationConsumer(0), ConversationLookupFunction(0))
        // The body part is always added before this check, so parts is never empty here and this
        // does not throw.
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val multipartBody = MultipartBody.Builder(boundaryByteString.utf8()).setType(type)
            .apply { parts.forEach { addPart(it) } }.build()
        enqueueCall(ResponseCallable(this, multipartBody), c2, listener)
    }

    /**
     * An existing report (isForCreating false) is updated and then stored with its hunted game. A
     * new report is created; the id the server gives is stored on it, and its errors are also
     * posted on the event bus.
     */
    override fun saveHuntingReport(
        report: EHHuntingReport,
        items: ArrayList<*>,
        isForCreating: Boolean,
        listener: ResponseCallback<*>?
    ) {
        @Suppress("UNCHECKED_CAST")
        val request = VelvoDexForm(report, items as List<EHAnimal>, isForCreating)
        if (!isForCreating) {
            val container = ErrorHandlingCallback(this, listener, ReportCompletableFunction(report, items), null)
            enqueueCall(ConversationCall(this, request, 1), container, listener)
        } else {
            val container = ConsumerErrorHandlingCallback(this, listener, AssignReportIdConsumer(report, items), null)
            container.applyErrorListenerEnabled(true)
            enqueueCall(SaveCallable(this, request), container, listener)
        }
    }

    /**
     * reportId may be null and is passed to the call as it is. The file part is added only when
     * uri resolves to a file.
     */
    override fun saveHuntingReportItem(
        reportId: Long?,
        item: EHHuntingReportItem,
        uri: Uri?,
        isForCreating: Boolean,
        listener: ResponseCallback<*>?
    ) {
        val uuid = UUID.randomUUID().toString()
        val boundaryByteString: ByteString = uuid.encodeUtf8()
        val type = MultipartBody.FORM
        val parts = ArrayList<MultipartBody.Part>()
        val request = HuntingReportItemForm(item, isForCreating)
        parts.add(MultipartBody.Part.createFormData("body", null, Gson().toJson(request).toJsonRequestBody()))
        val file = PhotoCaptureHelper.uriToFile(uri)
        if (file != null) {
            val fileBody = file.toImageRequestBody()
            parts.add(MultipartBody.Part.createFormData("file", file.name, fileBody))
        }
        val container = ConsumerErrorHandlingCallback(this, listener, UpdateReportImageConsumer(item, isForCreating), null)
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val multipartBody = MultipartBody.Builder(boundaryByteString.utf8()).setType(type)
            .apply { parts.forEach { addPart(it) } }.build()
        if (!isForCreating) {
            enqueueCall(LoadByIdCallable3(this, reportId, multipartBody), container, listener)
        } else {
            enqueueCall(GetByIdWithCacheCallable(this, reportId, multipartBody), container, listener)
        }
    }

    override fun updateCategory(category: `CloudMessageData$Category`, id: Int, listener: ResponseCallback<*>?) {
        val request = MessagingInfo(category.name, id)
        val t = ConsumerErrorHandlingCallback(this, listener, UnreadCounterConsumer(category, id), null)
        enqueueCall(AccountCallable(this, request), t, listener)
    }

    /**
     * Fetches the shared activity (positions, chat, today's reports) and stores it. Errors are
     * also posted on the event bus. enqueueCall gets no listener, so the request cannot be
     * cancelled through it.
     */
    override fun sync(listener: ResponseCallback<*>?) {
        val t = ErrorHandlingCallback(this, listener, SyncResponseCompletableMapper(this), ReturnNullFunction()).apply {
            setErrorListenerEnabled(true)
        }
        enqueueCall(FetchStatusCall(this), t, null)
    }

    /** Fetches the feed profile of user id, as another user's profile page shows it. */
    override fun fetchFollowers(id: Long, listener: ResponseCallback<*>?) {
        enqueueCall(FetchByIdCallable(this, id), createRequestTask(listener, true), listener)
    }

    /**
     * When logged in, stored rows come from Room, and this thread blocks until the query finishes.
     * With no listener, nothing is read. Otherwise the items are requested from the server.
     */
    override fun fetchETrackers(listener: ResponseCallback<*>?) {
        if (isUserLoggedIn) {
            if (listener != null) {
                val dao = dataDao
                val callable = LoadAllETrackers(dao)
                val querySingle = androidx.room.RxRoom.createSingle(dao.database, true, false, callable)
                val scheduler = Schedulers.io()
                ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                val single: Single<Any?> = querySingle.subscribeOn(scheduler)
                // Reads the stored rows synchronously on the scheduler
                // The value is cast to a list without a check.
                (listener as ResponseCallback<Any?>?)?.onSuccess(single.blockingGet() as List<Any?>)
            }
            return
        }
        enqueueCall(UserCallable(this), loadETrackers(listener, true), listener)
    }

    /** Fetches the team's map objects and settings and stores them. */
    override fun syncPendingUploads() {
        val c2 = SyncStageHSubscriber(this, null, MapSettingsSyncConsumer(), null).apply {
            errorConsumer = ResetAndNotifyErrorConsumer()
        }
        enqueueCall(LoadHeadersCallable(this), c2, null)
    }

    /**
     * When logged in, the listener gets an empty list at once and no request is sent. A positive
     * subId uses the call taking both ids; zero or a negative subId uses id alone.
     */
    override fun fetchFeedRange(id: Long, subId: Long, listener: ResponseCallback<*>?) {
        if (isUserLoggedIn) {
            (listener as ResponseCallback<Any?>?)?.onSuccess(ArrayList<Any?>())
        } else {
            val requestTask = createRequestTask(listener, true)
            if (subId > 0L) {
                enqueueCall(RangeBase36Callable(this, id, subId), requestTask, listener)
            } else {
                enqueueCall(EncodedIdCallable(this, id), requestTask, listener)
            }
        }
    }

    /**
     * Only -2 counts as the sentinel for firstId, and only -1 for secondId. When both are
     * sentinels, the latest feed page is fetched; otherwise the call matches whichever ids are
     * real: firstId is a feed profile, secondId the entry to page on from. For example, (-2, 7)
     * fetches the feed page after entry 7.
     */
    override fun loadFiltered(firstId: Long, secondId: Long, listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, listener, null, null)
        container.errorConsumer = IgnoreErrorMessageConsumer()
        if (firstId == -2L) {
            if (secondId == -1L) {
                enqueueCall(DefaultPageCall(this), container, listener)
            } else {
                enqueueCall(GetUserCallable(this, secondId), container, listener)
            }
        } else if (secondId == -1L) {
            enqueueCall(FetchRecentCall(this, firstId), container, listener)
        } else {
            enqueueCall(LongRangeQueryCall(this, firstId, secondId), container, listener)
        }
    }

    /**
     * Fetches the tracker settings (Brilario) and stores them. No listener is given to either the
     * container or enqueueCall, so the caller never hears the outcome.
     */
    override fun fetchServerConfig() {
        val container = SyncStageISubscriber(this, null, SaveListConsumer2(), null)
        container.errorConsumer = ShowMessageConsumer()
        enqueueCall(LoadLatestCallable(this), container, null)
    }

    /**
     * Fetches the map access tokens and stores them: all of them when query is empty, else the
     * one named query.
     */
    override fun requestAccessToken(query: String?, listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, listener, StoreTokensConsumer(this), null)
        container.errorConsumer = LogErrorMessageConsumer2()
        // Failures are logged and reach listener, but are not posted on the event bus.
        container.applyErrorListenerEnabled(false)
        if (query.isNullOrEmpty()) {
            enqueueCall(TokenCallable(this), container, listener)
        } else {
            enqueueCall(QueryByNameCallable(this, query), container, listener)
        }
    }

    /** Fetches the feed entry of calendar event id. */
    override fun fetchFeedById(id: Long, listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, listener, null, null)
        container.errorConsumer = ErrorMessageLogConsumer()
        enqueueCall(FetchDetailsCall(this, id), container, listener)
    }

    /** Fetches the team's users, stores them, and hands listener all stored users. */
    override fun loadTeamMembers(listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, listener, InsertConversationConsumer(1), ConversationLookupFunction(1))
        enqueueCall(CurrentVersionCall(this), container, listener)
    }

    /** Fetches the team's users and stores them; listener gets the list as received. */
    override fun getAllTeams(listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, listener, ListResultHandler(), null)
        container.errorConsumer = ErrorHandlerConsumer(1)
        container.applyErrorListenerEnabled(true)
        enqueueCall(CurrentVersionCall(this), container, listener)
    }

    /**
     * When logged in, the user comes from the local database and no request is sent. FeedUserLoadedEvent
     * is posted before listener is called.
     */
    override fun loadCurrentUserProfile(listener: ResponseCallback<*>?) {
        if (isUserLoggedIn) {
            val user: EHFeedUser = HuntingDb.findFeedUser()
            EasyhuntApp.eventBus.post(FeedUserLoadedEvent(user))
            (listener as ResponseCallback<Any?>?)?.onSuccess(user)
            return
        }
        val container = ConsumerErrorHandlingCallback(this, listener, FeedUserSaver(), null)
        container.errorConsumer = FeedUserOrErrorConsumer(1)
        enqueueCall(LoadLoggedUserCall(this), container, listener)
    }

    /**
     * Creates a container with no mapper or filter. Failures always reach listener; notifyErrors
     * decides whether they are also posted on the event bus.
     */
    fun createRequestTask(
        listener: network.ResponseCallback<*>?,
        notifyErrors: Boolean
    ): ConsumerErrorHandlingCallback {
        return ConsumerErrorHandlingCallback(this, listener, null, null).apply {
            applyErrorListenerEnabled(notifyErrors)
        }
    }

    /**
     * Container for a tracker list request: the trackers received are stored in Room before
     * listener hears of them. notifyErrors decides whether failures are also posted on the event
     * bus.
     */
    fun loadETrackers(listener: ResponseCallback<*>?, notifyErrors: Boolean): FunctionErrorHandlingCallback {
        return FunctionErrorHandlingCallback(this, listener, CompletableFromListFunction()).apply {
            setErrorListenerEnabled(notifyErrors)
        }
    }

    /** Uses a guest code, which joins the current user to the code's team. */
    fun useGuestCode(code: String, listener: ResponseCallback<*>?) {
        enqueueCall(GetByKeyCall(this, code), createRequestTask(listener, true), listener)
    }

    /** Fetches calendar event id. */
    fun loadCalendarEvent(id: Long, listener: ResponseCallback<*>?) {
        enqueueCall(LoadByIdCallable2(this, id), createRequestTask(listener, true), listener)
    }

    /**
     * Fetches the game animals and then the hunt types, storing both. listener hears when the hunt
     * types are stored, or of the first failure.
     */
    fun fetchGameTypes(listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, null, SaveListConsumer(this, listener), null)
        container.errorConsumer = Consumer<EHAPIError?> { error -> listener?.onError(error) }
        enqueueCall(FetchAllCallable(this), container, listener)
    }

    /** Refreshes the map for a premium team: its map objects, then the shared activity. */
    fun downloadAllData() {
        syncPendingUploads()
        sync(null)
    }

    /** Refreshes the map for a team without map objects: the shared activity only. */
    fun downloadBasicData() {
        sync(null)
    }

    /**
     * When logged in, the listener gets null at once and no request is sent.
     */
    override fun fetchMemberDetails(id: Long, listener: ResponseCallback<*>?) {
        if (isUserLoggedIn) {
            (listener as ResponseCallback<Any?>?)?.onSuccess(null)
            return
        }
        val container = ConsumerErrorHandlingCallback(this, listener, FeedEntryIdReader(), null)
        container.errorConsumer = LogErrorConsumer()
        enqueueCall(SwitchCallable(this, id, 0), container, listener)
    }

    /**
     * The server request is only started, not awaited. The local cleanup below runs right away
     * whatever its outcome, and errors from it are not notified.
     */
    override fun logout(notifyServer: Boolean, errorType: EHAPIErrorType?) {
        if (notifyServer) {
            val t = ConsumerErrorHandlingCallback(this, null, null, null).apply {
                errorConsumer = ApiErrorConsumer(this@ApiClient)
                applyErrorListenerEnabled(false)
            }
            enqueueCall(EmptyJsonRequestCall(this), t, null)
        }

        val prefs = SessionManager.getInstance()
        prefs.sessionActive = false
        // Login becomes required again unless the status is both authenticated and active.
        prefs.setRequiresLogin(prefs.loginStatus().let { !(it.isAuthenticated && it.isActive) })
        GarminDeviceType.resetAvailableTypesFromServer()
        CachedDataCleaner.clear()
        // The position upload timer and its flags are dropped; the next login builds them again.
        PositionSyncManager.instance?.disposeTimer()
        PositionSyncManager.instance = null
        PreferenceRemover.removeValue(AppPreferences.prefs, "fileServerUrlPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "hasGuestRolePref")
        AppPreferences.prefs.edit().remove("userRolePref").apply()
        AppPreferences.clearTeamId()
        PreferenceRemover.removeValue(AppPreferences.prefs, "teamsPref")
        AppPreferences.prefs.edit().remove("teamNavigationTabPref").apply()
        AppPreferences.getPreferences().edit().remove("teamsAvailableOffline").apply()
        PreferenceRemover.removeValue(AppPreferences.prefs, "languagePref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "searchRequestPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "teamNamePref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "userIsPremiumPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "feedProfileIdPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "newFollowersCountPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "batteryStateDetailsPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "latestChatMessageDatePref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "suggestUsersPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "suggestPeoplePref")
        val cipherPref = SecurePreferences.instance
        cipherPref.removeValue("X_AUTH_TOKEN")
        AppPreferences.getPreferences().edit().remove("xAuthTokenExpirationTime").apply()
        // The logged user is read here, before loggedUserPref is removed on the next line.
        AppPreferences.putJsonPref(AppPreferences.getLoggedUser(), "prevLoggedUserPref")
        AppPreferences.getPreferences().edit().remove("loggedUserPref").apply()
        AppPreferences.getPreferences().edit().remove("huntingStartedPref").apply()
        PreferenceRemover.removeValue(AppPreferences.prefs, "standMarkerTextTypePref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "searchOnMapTextPref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "searchOnMapObjectTypePref")
        PreferenceRemover.removeValue(AppPreferences.prefs, "sendPositionServiceAllowedToRunBeforeKillingAppPref")
        AppPreferences.prefs.edit().remove("fcmTokenSavedPref").apply()
        AppPreferences.getPreferences().edit().remove("msgCountersPref").apply()
        AppPreferences.getPreferences().edit().remove("unreadSyledorConversationIdsPref").apply()
        cipherPref.removeValue("HERE_ACCESS_TOKEN")
        AppPreferences.getPreferences().edit().remove("hereAccessTokenExpirationTime").apply()
        // Drops and recreates all DaoMaster tables, so they exist again but are empty.
        val writableDatabase: SQLiteDatabase = HuntingDb.getHelper().writableDatabase
        DaoMaster(writableDatabase)
        DaoMaster.dropAllTables(writableDatabase, true)
        DaoMaster.createAllTables(writableDatabase, true)
        // Clears the Room tables and waits for it to finish
        val roomDb = database
        val clearTables = Completable.fromRunnable { roomDb.clearAllTables() }
        val scheduler = Schedulers.io()
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        val completable: Completable = clearTables.subscribeOn(scheduler)
        completable.blockingAwait()
        // Posted last, once all local state is cleared. errorType may be null.
        val bus = EasyhuntApp.eventBus
        val event = ErrorTypeHolder()
        event.errorType = errorType
        bus.post(event)
    }

    override fun postComment(text: String, feedId: Long, listener: ResponseCallback<*>?) {
        val p2 = FeedDto.FeedUpdate().apply {
            this.text = text
            this.feedId = feedId
        }
        val t = ConsumerErrorHandlingCallback(this, listener, ResultConsumer(), null).apply {
            errorConsumer = ErrorMessageConsumer3()
        }
        enqueueCall(CounterCallable(this, p2), t, listener)
    }

    /**
     * The text is sent as its own request body. When a file is given, a separate call also carries
     * the file part.
     */
    override fun postFeed(text: String, file: File?, listener: ResponseCallback<*>?) {
        val container = ConsumerErrorHandlingCallback(this, listener, FeedEntryIdReader(), null)
        container.errorConsumer = ErrorMessageConsumer22()
        val c2 = text.toRequestBody(MultipartBody.FORM)
        if (file != null) {
            val t = MultipartBody.Part.createFormData("file", file.name, file.toImageRequestBody())
            enqueueCall(UploadCall(this, c2, t), container, listener)
        } else {
            enqueueCall(GetCallable(this, c2), container, listener)
        }
    }
}
