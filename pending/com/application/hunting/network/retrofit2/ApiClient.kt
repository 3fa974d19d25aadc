package com.application.hunting.network.retrofit2

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import apicallbacks.ListResultCallback
import network.RequestQueue
import apicallbacks.ResultCallback
import authevents.LogoutEvent
import cleanup.CachedDataCleaner
import com.application.hunting.AppPrefs
import com.application.hunting.EasyhuntApp
import com.application.hunting.PrefsCleaner
import com.application.hunting.SecurePrefs
import com.application.hunting.dao.DaoMaster
import com.application.hunting.dao.EHSyledorConversation
import com.application.hunting.dao.EHFeedUser
import com.application.hunting.dao.EHHuntingReport
import com.application.hunting.dao.EHHuntingReportItem
import com.application.hunting.database.EHRoomDB
import com.application.hunting.firebase.messaging.CloudMessageData
import com.application.hunting.fragments.feed.FeedPostListener
import com.application.hunting.map.etrackers.GarminDeviceType
import com.application.hunting.network.error.EHAPIErrorType
import com.application.hunting.network.model.LoggedUser
import com.application.hunting.network.model.UserData
import com.application.hunting.network.model.UsernameAndPasswordLogin
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import comments.FeedComment
import app.injection.AppComponent
import feedevents.FeedUserLoadedEvent
import files.UriFiles
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.UUID
import listeners.QueryResultListener
import localdb.OfflineDataDao
import localdb.OfflineDataDaoImpl
import localdb.OfflineDataQueryCallable
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.toImmutableList
import reports.HuntingReportItemRequest
import reports.HuntingReportRequest
import session.SessionManager
import settings.CategorySettingRequest
import state.StateHolder
import storage.LocalStore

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
        val dataDao: OfflineDataDao
            get() = database.offlineDataDao()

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
                val parsedJson = gson.fromJson(out.toString(), JsonElement::class.java)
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
            response: UsernameAndPasswordLogin.Response,
            rawResponse: retrofit2.Response<*>
        ) {
            val authToken = rawResponse.raw().headers["X-Auth-Token"]
            if (authToken != null) {
                val cipherPref = SecurePrefs.instance
                cipherPref.saveAuthToken(authToken)
                cipherPref.putString("USERNAME", username)
                cipherPref.putString("PASSWORD", password)
            }
            val fileServerUrl = response.fileServerUrl()
            if (fileServerUrl != null) {
                AppPrefs.defaultPrefs.edit().putString("fileServerUrlPref", fileServerUrl).apply()
            }
            AppPrefs.defaultPrefs.edit().putInt("loginMethodPref", type).apply()
            // commit() instead of apply() writes the logged user synchronously, so it is on disk
            // when this returns.
            AppPrefs.userPrefs().edit().putString("loggedUserPref", Gson().toJson(LoggedUser(response))).commit()
        }
    }

    override fun postUser(user: UserData, listener: ListResultCallback?) {
        val container = ConsumerErrorHandlingCallback(this, listener, LoadLatestMapper(this), null)
        container.errorConsumer = UserErrorConsumer()
        enqueueCall(PostRequestCallable(this, user), container, listener)
    }

    override fun getByPosition(position: Int, listener: ListResultCallback?) {
        val container = MappedServiceCall(this, listener, GetByIntCallableMapper(position), PositionFilter(position))
        container.errorConsumer = ErrorMessageLogger3()
        container.setAllowOffline(true)
        enqueueCall(GetByIntCall(this, position), container, listener)
    }

    /**
     * Sends a JSON part named "body", followed by one "file" part per URI. URIs that UriFiles
     * cannot turn into a file are skipped.
     */
    override fun createConversation(
        subject: String,
        text: String,
        contacts: List<String>,
        fileUris: ArrayList<Uri>,
        listener: ListResultCallback?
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
            val file = UriFiles.toFile(fileUris[i])
            file?.let {
                val fileBody = file.toImageRequestBody()
                parts.add(MultipartBody.Part.createFormData("file", file.name, fileBody))
            }
        }
        val c2 = ConsumerErrorHandlingCallback(this, listener, ConsumerMapper(0), ResponseMapper(0))
        // The body part is always added before this check, so parts is never empty here and this
        // does not throw.
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val multipartBody = MultipartBody(boundaryByteString, type, parts.toImmutableList())
        enqueueCall(CreateConversationCall(this, multipartBody), c2, listener)
    }

    /**
     * An edit goes through EditReportCall and is not allowed offline. A new report goes through
     * IndexedRequestCall with index 1 and may be answered offline.
     */
    override fun saveHuntingReport(
        report: EHHuntingReport,
        items: ArrayList<*>,
        isEdit: Boolean,
        listener: ListResultCallback?
    ) {
        val request = HuntingReportRequest(report, items, isEdit)
        if (isEdit) {
            val container = ConsumerErrorHandlingCallback(this, listener, EditReportMapper(report, items), null)
            enqueueCall(EditReportCall(this, request), container, listener)
        } else {
            val container = MappedServiceCall(this, listener, NewReportMapper(report, items), NewReportFilter())
            container.setAllowOffline(true)
            enqueueCall(IndexedRequestCall(this, request, 1), container, listener)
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
        isEdit: Boolean,
        listener: ListResultCallback?
    ) {
        val uuid = UUID.randomUUID().toString()
        val boundaryByteString: ByteString = uuid.encodeUtf8()
        val type = MultipartBody.FORM
        val parts = ArrayList<MultipartBody.Part>()
        val request = HuntingReportItemRequest(item, isEdit)
        parts.add(MultipartBody.Part.createFormData("body", null, Gson().toJson(request).toJsonRequestBody()))
        val file = UriFiles.toFile(uri)
        if (file != null) {
            val fileBody = file.toImageRequestBody()
            parts.add(MultipartBody.Part.createFormData("file", file.name, fileBody))
        }
        val container = ConsumerErrorHandlingCallback(this, listener, ReportItemMapper(item, isEdit), null)
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val multipartBody = MultipartBody(boundaryByteString, type, parts.toImmutableList())
        if (isEdit) {
            enqueueCall(EditReportItemCall(this, reportId, multipartBody), container, listener)
        } else {
            enqueueCall(NewReportItemCall(this, reportId, multipartBody), container, listener)
        }
    }

    override fun updateCategory(category: CloudMessageData.Category, id: Int, listener: ListResultCallback?) {
        val request = CategorySettingRequest(category.name, id)
        val t = ConsumerErrorHandlingCallback(this, listener, CategoryMapper(category, id), null)
        enqueueCall(CategoryCall(this, request), t, listener)
    }

    /**
     * Errors are notified. The executor gets no listener, so results reach listener only through
     * ResponseCallback.
     */
    override fun sync(listener: ResultCallback?) {
        val t: ConsumerErrorHandlingCallback = ConsumerErrorHandlingCallback(this, ResponseCallback(this, listener), listener).apply {
            applyErrorListenerEnabled(true)
        }
        enqueueCall(SyncCall(this), t, null)
    }

    override fun fetchById(id: Long?, listener: ListResultCallback?) {
        enqueueCall(IdCallable(this, id, 0), createRequestTask(listener, true), listener)
    }

    /**
     * When logged in, stored rows come from Room, and this thread blocks until the query finishes.
     * With no listener, nothing is read. Otherwise the items are requested from the server.
     */
    override fun loadStoredItems(listener: ListResultCallback?) {
        if (isUserLoggedIn) {
            if (listener != null) {
                val dao = dataDao as OfflineDataDaoImpl
                val callable = OfflineDataQueryCallable(dao)
                val querySingle = androidx.room.RxRoom.createSingle(dao.database, true, false, callable)
                val scheduler = hf.i_2.b
                df.g_2.b(scheduler, "scheduler is null")
                val single: ye.w_2 = io.reactivex.internal.operators.single.d_2(querySingle, scheduler)
                // Reads the stored rows synchronously on the scheduler
                val observer = io.reactivex.internal.observers.b_2(1)
                single.u(observer)
                // The observer's value is cast to a list without a check.
                listener.onListResult(observer.a() as List<Any?>)
            }
            return
        }
        val container = PlainServiceCall(this, listener, StoredItemsMapper())
        enqueueCall(StoredItemsCall(this), container, listener)
    }

    override fun loadHeaders() {
        val c2 = SyncStageHSubscriber(this, null, SyncStageISubscriber(), null).apply {
            errorConsumer = ClearCacheConsumer()
        }
        enqueueCall(LoadHeadersCallable(this), c2, null)
    }

    /**
     * When logged in, the listener gets an empty list at once and no request is sent. A positive
     * subId uses the call taking both ids; zero or a negative subId uses id alone.
     */
    override fun loadEntries(id: Long, subId: Long, listener: ListResultCallback?) {
        if (isUserLoggedIn) {
            listener?.onListResult(ArrayList<Any?>())
        } else {
            val requestTask = createRequestTask(listener, true)
            if (subId > 0L) {
                enqueueCall(EntriesWithSubIdCall(this, id, subId), requestTask, listener)
            } else {
                enqueueCall(EntriesCall(this, id), requestTask, listener)
            }
        }
    }

    /**
     * Only -2 counts as the sentinel for firstId, and only -1 for secondId. When both are
     * sentinels, FilteredAllCall is used; otherwise the call matches whichever ids are real. For
     * example, (-2, 7) goes to FilteredBySecondCall(7).
     */
    override fun loadFiltered(firstId: Long, secondId: Long, listener: ListResultCallback?) {
        val container = ConsumerErrorHandlingCallback(this, listener, FilteredMapper(), null)
        container.errorConsumer = FilteredErrorConsumer()
        if (firstId == -2L) {
            if (secondId == -1L) {
                enqueueCall(FilteredAllCall(this), container, listener)
            } else {
                enqueueCall(FilteredBySecondCall(this, secondId), container, listener)
            }
        } else if (secondId == -1L) {
            enqueueCall(FilteredByFirstCall(this, firstId), container, listener)
        } else {
            enqueueCall(FilteredByBothCall(this, firstId, secondId), container, listener)
        }
    }

    /**
     * No listener is given to either the container or the executor, so the caller never hears the
     * outcome.
     */
    override fun sendBackgroundUpdate() {
        val container = DetachedServiceCall(this, null, BackgroundUpdateMapper(), null)
        container.errorConsumer = BackgroundUpdateErrorConsumer()
        enqueueCall(BackgroundUpdateCall(this), container, null)
    }

    override fun loadWithQuery(query: String?, listener: QueryResultListener?) {
        val container = ConsumerErrorHandlingCallback(this, listener, QueryMapper(this), null)
        container.errorConsumer = QueryErrorConsumer()
        // Failures are handled only by QueryErrorConsumer and are not passed to listener.
        container.applyErrorListenerEnabled(false)
        if (ch.a_2.a(query)) {
            enqueueCall(QueryAllCall(this), container, listener)
        } else {
            enqueueCall(QueryCall(this, query), container, listener)
        }
    }

    override fun sendForId(id: Long, listener: ResultCallback?) {
        val container = ConsumerErrorHandlingCallback(this, listener, null, null)
        container.errorConsumer = SendForIdErrorConsumer()
        enqueueCall(SendForIdCall(this, id), container, listener)
    }

    override fun fetchConversations(listener: ListResultCallback?) {
        val container = ConsumerErrorHandlingCallback(this, listener, ConsumerMapper(1), ResponseMapper(1))
        enqueueCall(FetchConversationsCall(this), container, listener)
    }

    override fun loadList(listener: ListResultCallback?) {
        val container = MappedServiceCall(this, listener, ListMapper(this), ListFilter())
        container.errorConsumer = SharedResponseHandler(1)
        container.setAllowOffline(true)
        enqueueCall(ListCall(this), container, listener)
    }

    /**
     * When logged in, the user comes from LocalStore and no request is sent. FeedUserLoadedEvent
     * is posted before listener is called.
     */
    override fun loadFeedUser(listener: ResultCallback?) {
        if (isUserLoggedIn) {
            val user: EHFeedUser = LocalStore.offlineFeedUser()
            EasyhuntApp.eventBus.post(FeedUserLoadedEvent(user))
            listener?.onResult(user)
            return
        }
        val container = ConsumerErrorHandlingCallback(this, listener, FeedUserMapper(), null)
        container.errorConsumer = FeedUserErrorConsumer()
        enqueueCall(FeedUserCall(this), container, listener)
    }

    /**
     * Creates a container with no mapper or filter. Failures always reach listener; notifyErrors
     * decides whether they are also posted on the event bus.
     */
    fun createRequestTask(
        listener: network.ResponseCallback?,
        notifyErrors: Boolean
    ): ConsumerErrorHandlingCallback {
        return ConsumerErrorHandlingCallback(this, listener, null, null).apply {
            applyErrorListenerEnabled(notifyErrors)
        }
    }

    /**
     * When logged in, the listener gets null at once and no request is sent.
     */
    override fun loadDetails(id: Long, listener: ResultCallback?) {
        if (isUserLoggedIn) {
            listener?.onResult(null)
            return
        }
        val container = ConsumerErrorHandlingCallback(this, listener, SharedResponseHandler(0), null)
        container.errorConsumer = DetailsErrorConsumer()
        enqueueCall(DetailsCall(this, id), container, listener)
    }

    /**
     * The server request is only started, not awaited. The local cleanup below runs right away
     * whatever its outcome, and errors from it are not notified.
     */
    override fun logout(notifyServer: Boolean, errorType: EHAPIErrorType?) {
        if (notifyServer) {
            val t = ConsumerErrorHandlingCallback(this, null, LogoutMapper(), null).apply {
                errorConsumer = ApiErrorConsumer2(this@ApiClient)
                applyErrorListenerEnabled(false)
            }
            enqueueCall(LogoutCall(this), t, null)
        }

        val prefs = SessionManager.getInstance()
        prefs.sessionActive = false
        // Login becomes required again unless the status is both authenticated and active.
        prefs.setRequiresLogin(prefs.loginStatus().let { !(it.isAuthenticated && it.isActive) })
        GarminDeviceType.resetAvailableTypesFromServer()
        CachedDataCleaner.clear()
        StateHolder.reset()
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "fileServerUrlPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "hasGuestRolePref")
        AppPrefs.defaultPrefs.edit().remove("userRolePref").apply()
        AppPrefs.clearTeamData()
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "teamsPref")
        AppPrefs.defaultPrefs.edit().remove("teamNavigationTabPref").apply()
        AppPrefs.userPrefs().edit().remove("teamsAvailableOffline").apply()
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "languagePref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "searchRequestPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "teamNamePref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "userIsPremiumPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "feedProfileIdPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "newFollowersCountPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "batteryStateDetailsPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "latestChatMessageDatePref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "suggestUsersPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "suggestPeoplePref")
        val cipherPref = SecurePrefs.instance
        cipherPref.remove("X_AUTH_TOKEN")
        AppPrefs.userPrefs().edit().remove("xAuthTokenExpirationTime").apply()
        // The logged user is read here, before loggedUserPref is removed on the next line.
        AppPrefs.storeValue(AppPrefs.loggedUser(), "prevLoggedUserPref")
        AppPrefs.userPrefs().edit().remove("loggedUserPref").apply()
        AppPrefs.userPrefs().edit().remove("huntingStartedPref").apply()
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "standMarkerTextTypePref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "searchOnMapTextPref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "searchOnMapObjectTypePref")
        PrefsCleaner.remove(AppPrefs.defaultPrefs, "sendPositionServiceAllowedToRunBeforeKillingAppPref")
        AppPrefs.defaultPrefs.edit().remove("fcmTokenSavedPref").apply()
        AppPrefs.userPrefs().edit().remove("msgCountersPref").apply()
        AppPrefs.userPrefs().edit().remove("unreadSyledorConversationIdsPref").apply()
        cipherPref.remove("HERE_ACCESS_TOKEN")
        AppPrefs.userPrefs().edit().remove("hereAccessTokenExpirationTime").apply()
        // Drops and recreates all DaoMaster tables, so they exist again but are empty.
        val writableDatabase: SQLiteDatabase = LocalStore.dbHelper().writableDatabase
        DaoMaster(writableDatabase)
        DaoMaster.dropAllTables(writableDatabase, true)
        DaoMaster.createAllTables(writableDatabase, true)
        // Clears the Room tables and waits for it to finish
        val roomDb = database
        val clearTables = io.reactivex.internal.operators.completable.b_2(Runnable { roomDb.clearAllTables() })
        val scheduler = hf.i_2.b
        df.g_2.b(scheduler, "scheduler is null")
        val completable: ye.a_2 = io.reactivex.internal.operators.completable.d_2(clearTables, scheduler)
        val observer = io.reactivex.internal.observers.b_2(1)
        completable.b(observer)
        observer.a()
        // Posted last, once all local state is cleared. errorType may be null.
        val bus = EasyhuntApp.eventBus
        val event = LogoutEvent()
        event.errorType = errorType
        bus.post(event)
    }

    override fun postComment(text: String, feedId: Long, listener: ResultCallback?) {
        val p2 = FeedComment.CreateRequest().apply {
            this.text = text
            this.feedId = feedId
        }
        val t = ConsumerErrorHandlingCallback(this, listener, PostCommentMapper(), null).apply {
            errorConsumer = PostCommentConsumer()
        }
        enqueueCall(PostCommentCall(this, p2), t, listener)
    }

    /**
     * The text is sent as its own request body. When a file is given, a separate call also carries
     * the file part.
     */
    override fun postFeed(text: String, file: File?, listener: FeedPostListener?) {
        val container = ConsumerErrorHandlingCallback(this, listener, PostFeedMapper(), null)
        container.errorConsumer = PostFeedConsumer()
        val c2 = text.toRequestBody(MultipartBody.FORM)
        if (file != null) {
            val t = MultipartBody.Part.createFormData("file", file.name, file.toImageRequestBody())
            enqueueCall(PostFeedWithFileCall(this, c2, t), container, listener)
        } else {
            enqueueCall(PostFeedCall(this, c2), container, listener)
        }
    }
}
