/*
 * Wraps the app's backend API. Each public member builds one Retrofit call through the private
 * send helper. That helper registers the call under cancel tags, supplies the stored access token
 * and, on a 401, refreshes the token once and resends. Callbacks run on the main thread because
 * the Retrofit instance posts them to the main looper. Members that store results call their
 * listener only after the database write has finished, so the listener can read the stored rows.
 * Login writes the session values (tokens, user id, preference choices) into UserPrefs, and later
 * calls read them when they build their requests.
 */
package io.raltanor.stackademia.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.ListenableWorker
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import io.raltanor.stackademia.BuildConfig
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.EmptyModel
import io.raltanor.stackademia.data.models.SharedPapersModel
import io.raltanor.stackademia.data.models.UserTokenModel
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.data.models.user.preferences.SettingsModel
import io.raltanor.stackademia.data.models.user.preferences.UserPreferences
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.database.PaperQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.SharedPaper
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.network.request.BookmarksFolderRequest
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.network.request.ChangePasswordRequest
import io.raltanor.stackademia.network.request.EmailLoginRequest
import io.raltanor.stackademia.network.request.ForgotPasswordRequest
import io.raltanor.stackademia.network.request.LoginRefreshRequest
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.network.request.MoveBookmarkRequest
import io.raltanor.stackademia.network.request.PaperEventRequest
import io.raltanor.stackademia.network.request.PaperFilterRequest
import io.raltanor.stackademia.network.request.PatchUserRequest
import io.raltanor.stackademia.network.request.PermissionsRequest
import io.raltanor.stackademia.network.request.SharePaperRequest
import io.raltanor.stackademia.network.request.SharedPaperSeenRequest
import io.raltanor.stackademia.network.request.SubscribeJournalIdsRequest
import io.raltanor.stackademia.network.request.UserToolRequest
import io.raltanor.stackademia.network.request.onboarding.OnboardingRequest
import io.raltanor.stackademia.network.request.onboarding.PackageRequest
import io.raltanor.stackademia.network.request.onboarding.PublicationsBucketsQueryRequest
import io.raltanor.stackademia.network.request.onboarding.PublicationsBucketsRequest
import io.raltanor.stackademia.network.request.user.UserEngagementsRequest
import io.raltanor.stackademia.network.response.UserResponse
import io.raltanor.stackademia.ui.listeners.ResearcherApiListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.ResearcherPaperListener
import io.raltanor.stackademia.ui.listeners.ResearcherStringListener
import io.raltanor.stackademia.ui.listeners.SendSharedPaperListener
import io.raltanor.stackademia.ui.listeners.UserRecipientsListener
import io.raltanor.stackademia.ui.listeners.UserSearchTermRecipientsListener
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Production backend, used when the JVM property is unset and the build is not staging.
 */
private const val PRODUCTION_URL = "https://api.journalapp.example"
/**
 * Staging backend, picked by baseUrl when BuildConfig.isStaging is true and no property override
 * is set.
 */
private const val STAGING_URL = "https://api-staging.journalapp.example"
/**
 * Tests and the start command point the app at a local backend through this JVM property.
 */
private const val BASE_URL_PROPERTY = "researcher.api.baseUrl"
/**
 * The code names no Pusher instance; this placeholder keeps the push stand-in addressable.
 */
private const val PUSHER_INSTANCE_ID = "00000000-0000-0000-0000-000000000000"

/**
 * Preference names as the server sends them. They also select the branch in storePreferences and
 * getPreferenceObjectFromUserPrefs, so a name absent from those switches is ignored locally.
 */
private const val GDPR = "gdpr"
private const val EMAILS_MARKETING = "emails.marketing"
private const val JOURNAL_PAPERS = "notifications.journal_papers"
private const val FILTER_PAPERS = "notifications.filter_papers"

/**
 * The app's calls to its backend. Every member builds its call on [ResearcherApiRequest], sends the
 * session token kept in UserPrefs, stores what its callers read back from the database and answers
 * on the main thread through the listener it was given.
 */
object ResearcherAPI {

    /**
     * Not read anywhere in this file.
     */
    enum class State { LOADING }

    /**
     * One Gson instance serves both the Retrofit converter and the request conversion in
     * emailLogin, so both use the same field naming.
     */
    private val gson = Gson()
    /**
     * Maps a cancel tag to the calls started under it. Guard it with synchronized(running),
     * because cancelAllRequests, send and the callbacks all touch it.
     */
    private val running = HashMap<String, MutableSet<Call<*>>>()
    /**
     * The cached service and the base URL it was built for. api() compares them to decide whether
     * to rebuild.
     */
    private var service: ResearcherApiRequest? = null
    private var serviceUrl: String? = null

    /**
     * The JvmName keeps this getter's JVM signature from clashing with the isStaging() function
     * below.
     */
    val isStaging: Boolean
        @JvmName("isStagingBuild") get() = BuildConfig.isStaging

    /**
     * Java-facing form of the same check.
     */
    @JvmStatic
    fun isStaging(): Boolean = BuildConfig.isStaging

    /**
     * A property override wins over the build flag. Its trailing slashes are trimmed so that api()
     * can append exactly one.
     */
    val baseUrl: String
        /**
         * Renamed for the JVM so it does not collide with the explicit getBaseUrl() function.
         */
        @JvmName("baseUrlValue") get() = System.getProperty(BASE_URL_PROPERTY)?.trimEnd('/')
            ?: if (BuildConfig.isStaging) STAGING_URL else PRODUCTION_URL

    /**
     * Java callers get the base URL through this function.
     */
    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    /**
     * 1 on staging builds, 0 on production ones.
     */
    @JvmStatic
    fun Environment(): Int = if (BuildConfig.isStaging) 1 else 0

    /**
     * Chooses the staging claim host when Environment() is 1, otherwise the production one, then
     * appends the claim path.
     */
    @JvmStatic
    fun CLAIM_JOURNAL_URL(): String =
        (if (Environment() == 1) "https://www-staging.portal.example" else "https://www.portal.example") + "/claim"

    @JvmStatic
    fun getPusherInstanceID(): String = PUSHER_INSTANCE_ID

    /**
     * Cancels the calls started under this tag; their listeners get a failure.
     */
    @JvmStatic
    fun cancelAllRequests(tag: String) {
        // The tag's whole set is removed under the lock and cancelled outside it. A later untrack
        // for this tag then finds nothing. A call also tracked under another tag stays in that
        // tag's set until its callback untracks it.
        val calls = synchronized(running) { running.remove(tag) }
        // Cancelled calls end in onFailure, so their callers get (false, message).
        calls?.forEach { it.cancel() }
    }

    //region Plumbing
    @Synchronized
    private fun api(): ResearcherApiRequest {
        // The URL is read on every call, so changing the JVM property at runtime leads to a new
        // service on the next request.
        val url = baseUrl
        // Reuse the service while it still points at the same base URL.
        service?.let { if (serviceUrl == url) return it }
        val mainThread = Handler(Looper.getMainLooper())
        // The interceptor reads the token when each request runs, not when the service is built. A
        // token refreshed or cleared later therefore takes effect without rebuilding.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = UserPrefs.getInstance().jwtAccessToken
            // With no stored token the request goes out without an Authorization header.
            val request = chain.request()
            chain.proceed(
                if (token.isNullOrEmpty()) request
                else request.newBuilder().header("Authorization", "Bearer $token").build()
            )
        }.build()
        // Retrofit only finds Android's main-thread executor on Dalvik, so it is set here.
        val created = Retrofit.Builder()
            .baseUrl("$url/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callbackExecutor { mainThread.post(it) }
            .build()
            .create(ResearcherApiRequest::class.java)
        // Cache both values together so the check at the top stays consistent.
        service = created
        serviceUrl = url
        return created
    }

    /**
     * An empty string stands in for a missing token, so callers always pass a non-null argument.
     */
    private fun token(): String = UserPrefs.getInstance().jwtAccessToken ?: ""

    /**
     * Read at call time, so it reflects the session stored by the latest login.
     */
    private fun userId(): Long = UserPrefs.getInstance().userID

    /**
     * Enqueues the call [make] builds with the current token and reports (success, message, body).
     * A 401 refreshes the token once and sends the call again.
     */
    private fun <T> send(
        tags: List<String>,
        make: (String) -> Call<T>,
        refresh: Boolean = true,
        done: (Boolean, String, T?) -> Unit
    ) {
        // make runs right away with the current token. A resend after a refresh calls make again
        // and so picks up the new token.
        val call = make(token())
        // The call is registered before it is enqueued, so cancelAllRequests can reach it while it
        // is in flight. An empty tag list means the call can never be cancelled by tag.
        synchronized(running) { tags.forEach { running.getOrPut(it) { HashSet() }.add(call) } }
        // Callbacks run on the main thread through the executor set in api().
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Untracking happens first on every path, so a finished call never stays under its
                // tags.
                untrack(tags, call)
                // Any 2xx counts as success. The body may still be null, and callers check for
                // that.
                if (response.isSuccessful) return done(true, "", response.body())
                // The message is built before any refresh, so a failed refresh reports the
                // original error text.
                val message = errorMessage(response)
                // Only the first 401 triggers a refresh. The resend passes refresh = false, so a
                // second 401 fails instead of looping.
                if (response.code() == 401 && refresh) {
                    // The resend keeps the same tags and done callback. The caller sees one
                    // answer, either from the retry or the original failure message.
                    refreshToken { refreshed ->
                        if (refreshed) send(tags, make, false, done) else done(false, message, null)
                    }
                } else {
                    // Non-401 errors, and a 401 on a call already resent, end here.
                    done(false, message, null)
                }
            }

            // Network errors and cancellation land here. A throwable without a message gives an
            // empty string.
            override fun onFailure(call: Call<T>, t: Throwable) {
                untrack(tags, call)
                // The body is always null on this path.
                done(false, t.message ?: "", null)
            }
        })
    }

    /**
     * Empty sets stay in the map after the call is removed.
     */
    private fun untrack(tags: List<String>, call: Call<*>) =
        synchronized(running) { tags.forEach { running[it]?.remove(call) } }

    /**
     * Prefers the "message" field of a JSON error body. A missing, non-JSON or message-less body
     * falls back to the HTTP reason phrase through the catch.
     */
    private fun errorMessage(response: Response<*>): String = try {
        // string() consumes the error body, which is why it is read only once, here.
        JsonParser.parseString(response.errorBody()?.string()).asJsonObject.get("message").asString
    } catch (e: Exception) {
        // Any parse or cast failure above ends here.
        response.message()
    }

    /**
     * Both outcomes reach then, so a caller waiting on the refresh always continues.
     */
    private fun refreshToken(then: (Boolean) -> Unit) {
        val prefs = UserPrefs.getInstance()
        val refreshToken = prefs.jwtRefreshToken
        // Without a refresh token there is nothing to exchange, so the refresh fails at once
        // without a request.
        if (refreshToken.isNullOrEmpty()) return then(false)
        // Untagged and sent with refresh = false, so a 401 on the refresh itself cannot start
        // another refresh.
        send(emptyList(), { api().loginRefresh(LoginRefreshRequest(refreshToken)) }, false) { ok, _, body ->
            if (!ok || body?.accessToken == null) return@send then(false)
            // The new access token is stored before then(true), so the resend in send reads it.
            prefs.jwtAccessToken = body.accessToken
            // A response without a new refresh token keeps the stored one.
            body.refreshToken?.let { prefs.jwtRefreshToken = it }
            prefs.jwtAccessTokenExpiry = body.accessTokenExpiry
            // Reached only when the response carried an access token.
            then(true)
        }
    }

    /**
     * Runs [then] once a database write has finished, whatever its outcome.
     */
    private fun saved(then: () -> Unit) = object : RealmCallbackListener {
        // A failed write still runs then, so the listener is never left waiting on storage.
        override fun onComplete(message: String) = then()
        override fun onFailure(message: String) = then()
    }

    /**
     * Adapts send's three-value callback to the two-value listener and drops the body.
     */
    private fun simple(listener: ResearcherApiListener): (Boolean, String, Any?) -> Unit =
        { ok, message, _ -> listener.onComplete(ok, message) }

    /**
     * Joins ids with commas, e.g. [3, 8] becomes "3,8". Null or empty lists give null rather than
     * an empty string.
     */
    private fun ids(list: List<Long>?): String? = list?.takeIf { it.isNotEmpty() }?.joinToString(",")
    //endregion

    //region Session
    @JvmStatic
    fun login(activity: Context?, loginRequest: LoginRequest, listener: ResearcherApiListener) {
        // Login is sent without a refresh attempt: a 401 here means bad credentials, not an
        // expired session. The listener is told of success only after startSession has stored the
        // user.
        send(emptyList(), { api().login(loginRequest) }, false) { ok, message, body ->
            if (ok && body != null) startSession(body) { listener.onComplete(true, message) }
            else listener.onComplete(false, message)
        }
    }

    /**
     * Kotlin callers without a Context use this form. The Context argument is not used in either
     * form.
     */
    @JvmStatic
    fun login(loginRequest: LoginRequest, listener: ResearcherApiListener) = login(null, loginRequest, listener)

    /**
     * The older email screens build an EmailLoginRequest; it goes to the same login endpoint.
     */
    @JvmStatic
    fun emailLogin(activity: Context?, request: EmailLoginRequest, listener: ResearcherApiListener) =
        login(activity, gson.fromJson(gson.toJson(request), LoginRequest::class.java), listener)

    /**
     * Tokens and the user id are written first, so calls made from then on carry the new session.
     */
    private fun startSession(response: UserResponse, then: () -> Unit) {
        val prefs = UserPrefs.getInstance()
        prefs.jwtAccessToken = response.accessToken
        prefs.jwtRefreshToken = response.refreshToken
        prefs.jwtAccessTokenExpiry = response.accessTokenExpiry
        prefs.userID = response.userId
        prefs.userLoggedIn = true
        // A null newUser counts as false.
        prefs.setNewUser(response.newUser == true)
        response.authType?.let { prefs.authType = it }
        // GDPR consent is updated only when the response lists that permission with a value.
        // Otherwise the stored choice stays.
        response.permissions?.firstOrNull { it.name == GDPR }?.enabled?.let { prefs.setUserGDPRPermission(it) }
        // Notification and marketing choices go to UserPrefs before the user row is written.
        storePreferences(response.preferences)
        // then runs after the user row write completes, whatever its outcome.
        UserQueries.saveUser(User.createUser(response), saved(then))
    }

    /**
     * The device-removal call is skipped when no device id is stored or it is empty.
     */
    @JvmStatic
    fun logout(context: Context?) {
        // The session ends on the server too: the push device stops taking this user's notifications.
        UserPrefs.getInstance().deviceId?.takeIf { it.isNotEmpty() }?.let { device ->
            send(emptyList(), { api().deleteDeviceIDForPusher(it, device) }, false) { _, _, _ -> }
        }
        // send calls make right away, so the token argument of the device call is captured before
        // the prefs are cleared here.
        UserPrefs.getInstance().resetPrefs()
        // The local database is deleted without waiting for the device call to answer.
        GeneralQueries.deleteRealm(saved {})
    }

    /**
     * Clears the local database once per app version, so a new version starts from server data.
     */
    @JvmStatic
    fun removeRealmData() {
        // Example: stored code 41 and build 42 means all data is deleted and 42 is stored. The
        // next launch then returns early.
        val prefs = UserPrefs.getInstance()
        if (prefs.appVersionCode == BuildConfig.VERSION_CODE) return
        // Runs on the calling thread. use closes the Realm instance even if the transaction
        // throws.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        // The version is stored only after the delete succeeded, since an exception above skips
        // this line.
        prefs.appVersionCode = BuildConfig.VERSION_CODE
    }

    /**
     * Only success and message reach the listener. The domain body is ignored.
     */
    @JvmStatic
    fun updateProxy(listener: ResearcherApiListener) = send(emptyList(), { api().getDomain() }, done = simple(listener))

    /**
     * Uses the default refresh behaviour, so an expired token is renewed once.
     */
    @JvmStatic
    fun checkIn(listener: ResearcherApiListener) = send(emptyList(), { api().checkIn(it) }, done = simple(listener))

    /**
     * A null device id is sent as an empty string.
     */
    @JvmStatic
    fun sendDeviceID(deviceId: String?, listener: ResearcherApiListener) =
        send(emptyList(), { api().postDeviceIDForPusher(it, deviceId ?: "") }, done = simple(listener))

    /**
     * No refresh: the user is not signed in when asking to reset a password.
     */
    @JvmStatic
    fun setForgotPassword(request: ForgotPasswordRequest, listener: ResearcherApiListener) =
        send(emptyList(), { api().forgotPassword(request) }, false, simple(listener))

    /**
     * Unlike setForgotPassword, this call passes the token and may refresh it.
     */
    @JvmStatic
    fun setChangePassword(request: ChangePasswordRequest, listener: ResearcherApiListener) =
        send(emptyList(), { api().changePassword(it, request) }, done = simple(listener))
    //endregion

    //region User
    @JvmStatic
    fun getUser(full: Boolean?, listener: ResearcherGeneralListener, engagementLimit: Int? = null) {
        // full and engagementLimit are passed straight through as call arguments.
        send(emptyList(), { api().getUserV4(userId(), it, full, engagementLimit) }) { ok, message, body ->
            val model = body?.data
            // The user is reported as found only when the body holds a data model.
            if (ok && model != null) {
                // The listener gets the model after the converted user has been written.
                UserQueries.saveUser(User().createUserFromUserModel(model), saved { listener.onComplete(true, message, model) })
            } else {
                // Failures, and success with an empty body, both report (false, message, null).
                listener.onComplete(false, message, null)
            }
        }
    }

    /**
     * No refresh: this check runs before any session exists.
     */
    @JvmStatic
    fun getUserExists(authType: String, authId: String, listener: ResearcherGeneralListener) =
        send(emptyList(), { api().getUserExists(authType, authId) }, false) { ok, message, body ->
            listener.onComplete(ok, message, body?.data)
        }

    /**
     * Stores the user's metrics on success and hands them to the listener.
     */
    @JvmStatic
    fun getUserMetrics(listener: ResearcherGeneralListener) {
        send(emptyList(), { api().getUserMetrics(userId(), it) }) { ok, message, body ->
            val metrics = body?.data?.metrics
            if (ok && metrics != null) {
                // Metrics are written onto the stored user with this id before the listener hears
                // of them.
                UserQueries.updateUserMetrics(userId(), metrics, saved { listener.onComplete(true, message, metrics) })
            } else {
                // A 2xx with no metrics reports (true, message, null).
                listener.onComplete(ok, message, metrics)
            }
        }
    }

    /**
     * A null argument is passed through as null in the patch request.
     */
    @JvmStatic
    fun patchUserDetails(
        context: Context?,
        name: String?,
        imageUrl: String?,
        universityId: Int?,
        occupationId: Int?,
        listener: ResearcherApiListener
    ) {
        val request = PatchUserRequest(name, imageUrl, universityId, occupationId)
        // The server's answer replaces the stored user, so later local reads show the patched
        // values.
        send(emptyList(), { api().patchUserDetails(it, request) }) { ok, message, body ->
            if (ok && body != null) UserQueries.saveUser(User.createUser(body), saved { listener.onComplete(true, message) })
            else listener.onComplete(ok, message)
        }
    }

    /**
     * Takes the picked objects and passes their ids; a null object gives a null id.
     */
    @JvmStatic
    fun patchUserDetails(
        name: String?,
        imageUrl: String?,
        university: University?,
        occupation: Occupation?,
        listener: ResearcherApiListener
    ) = patchUserDetails(null, name, imageUrl, university?.id, occupation?.id, listener)

    @JvmStatic
    fun postUserToken(userTokenModel: UserTokenModel, listener: ResearcherApiListener) =
        send(emptyList(), { api().postUserToken(it, userTokenModel) }, done = simple(listener))

    /**
     * The user id is part of the call, so this needs a logged-in session.
     */
    @JvmStatic
    fun postUserEngagements(request: UserEngagementsRequest, listener: ResearcherApiListener) =
        send(emptyList(), { api().postUserEngagements(userId(), it, request) }, done = simple(listener))

    /**
     * Posts the tool request; only success and message reach the listener.
     */
    @JvmStatic
    fun setUserTool(request: UserToolRequest, listener: ResearcherApiListener) =
        send(emptyList(), { api().postUserTool(it, request) }, done = simple(listener))

    /**
     * Sends the seen, hidden and selected papers queued on the stored user, then clears the queues.
     */
    @JvmStatic
    fun sendPendingUserEvents() {
        // Without a stored user there is no queue to send.
        val user = UserQueries.getUser() ?: return
        // Copies are taken so that only these values are removed later. Events queued while the
        // request is in flight stay queued.
        val seen = ArrayList(user.pendingSeen)
        val hidden = ArrayList(user.pendingHidden)
        val selected = ArrayList(user.pendingSelected)
        // Nothing queued means no request.
        if (seen.isEmpty() && hidden.isEmpty() && selected.isEmpty()) return
        val request = PaperEventRequest(seen, hidden, selected)
        // On failure the queues stay as they were, so a later call sends them again.
        send(emptyList(), { api().postPaperEvents(userId(), request, it) }) { ok, _, _ ->
            if (ok) Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { r ->
                    r.where(User::class.java).findFirst()?.apply {
                        // The user is looked up again inside the transaction, because the object
                        // read before the request belongs to an earlier Realm read.
                        pendingSeen.removeAll(seen)
                        pendingHidden.removeAll(hidden)
                        pendingSelected.removeAll(selected)
                    }
                }
            }
        }
    }

    /**
     * Runs on a WorkManager thread, so the call is made synchronously.
     */
    @JvmStatic
    fun postPaperEventSynchronously(context: Context, request: PaperEventRequest?): ListenableWorker.Result {
        // A missing request fails the work outright instead of retrying.
        if (request == null) return ListenableWorker.Result.failure()
        return try {
            // Runs on the worker's thread with no token refresh, so a 401 or any other non-2xx
            // asks WorkManager to retry.
            if (api().postPaperEvents(userId(), request, token()).execute().isSuccessful) ListenableWorker.Result.success()
            else ListenableWorker.Result.retry()
        } catch (e: IOException) {
            // Network errors also retry. Other exceptions are not caught here.
            ListenableWorker.Result.retry()
        }
    }
    //endregion

    //region Permissions and preferences
    @JvmStatic
    fun getUserPermissions(listener: ResearcherApiListener) {
        // Reads the permissions and keeps the GDPR one in UserPrefs.
        send(emptyList(), { api().getPermissions(it) }) { ok, message, body ->
            body?.firstOrNull { it.name == GDPR }?.enabled?.let { UserPrefs.getInstance().setUserGDPRPermission(it) }
            // The listener is called whatever the outcome. The GDPR value is stored only when the
            // body lists it.
            listener.onComplete(ok, message)
        }
    }

    /**
     * Sends the locally stored GDPR choice as the user's only permission.
     */
    @JvmStatic
    fun setUserPermissions(listener: ResearcherApiListener) {
        // Sends the GDPR value kept in UserPrefs, so setting it locally must come first.
        val gdpr = PreferenceObject(GDPR, UserPrefs.getInstance().userGDPRPermission)
        send(emptyList(), { api().setPermissions(it, PermissionsRequest(arrayListOf(gdpr))) }, done = simple(listener))
    }

    /**
     * Pushes the stored GDPR choice without reporting back, but only for a signed-in user.
     */
    @JvmStatic
    fun syncPermissions() {
        // Logged-out users are skipped, since the call needs a token.
        if (UserPrefs.getInstance().userLoggedIn) setUserPermissions { _, _ -> }
    }

    /**
     * Loads the user's preferences and copies them into UserPrefs.
     */
    @JvmStatic
    fun getUserPreferences(listener: ResearcherApiListener) {
        // storePreferences runs even on failure. A null list leaves UserPrefs untouched.
        send(emptyList(), { api().getPreferences(userId(), it) }) { ok, message, body ->
            storePreferences(body?.data?.preferences)
            listener.onComplete(ok, message)
        }
    }

    /**
     * The list is copied into the request, so later changes to the argument do not affect the
     * call.
     */
    @JvmStatic
    fun setUserPreferences(preferences: List<PreferenceObject>, listener: ResearcherApiListener) =
        send(emptyList(), { api().postUserPreferences(userId(), it, UserPreferences(ArrayList(preferences))) }, done = simple(listener))

    /**
     * Keeps the names of the preferences the server has not taken yet in UserPrefs.syncPreferences.
     */
    @JvmStatic
    fun setPreferencesToSync(synced: Boolean, preferenceName: String) {
        // Keeps the names of preferences that still need to reach the server.
        val prefs = UserPrefs.getInstance()
        val stored = prefs.syncPreferences
        val names = if (stored.isNullOrEmpty()) ArrayList() else Utils.getArrayStringFromString(stored)
        // Remove-then-add keeps each name at most once. Example: [a, b] with (false, c) gives [b,
        // c], and then (true, b) gives [c].
        names.remove(preferenceName)
        if (!synced) names.add(preferenceName)
        prefs.syncPreferences = Utils.getStringFromArray(names)
    }

    /**
     * The preference as UserPrefs holds it: the notification id lists always, the marketing choice
     * only once one was made.
     */
    @JvmStatic
    fun getPreferenceObjectFromUserPrefs(preferenceType: String): PreferenceObject? {
        // Builds a preference object from the values kept in UserPrefs.
        val prefs = UserPrefs.getInstance()
        return when (preferenceType) {
            // Both notification types share one branch and differ only in the stored string and
            // the settings field they fill.
            JOURNAL_PAPERS, FILTER_PAPERS -> {
                val stored = if (preferenceType == JOURNAL_PAPERS) prefs.notificationsJournalPapers else prefs.notificationsFilterPapers
                // An empty stored string gives an empty list, and so enabled = false.
                val ids = if (stored.isNullOrEmpty()) ArrayList() else Utils.getArrayLongFromString(stored)
                val settings = if (preferenceType == JOURNAL_PAPERS) SettingsModel(journal_ids = ids) else SettingsModel(filter_ids = ids)
                // Enabled simply means at least one id is stored.
                PreferenceObject(preferenceType, ids.isNotEmpty(), settings)
            }
            // Null when no marketing choice is stored, so callers get null rather than a default.
            EMAILS_MARKETING -> prefs.getUserEmailMarketingPreferences()?.let { PreferenceObject(preferenceType, it) }
            else -> null
        }
    }

    /**
     * Adds or removes one journal or feed id in a notification preference, locally and on the server.
     */
    @JvmStatic
    fun setIdsListForNotificationsPrefs(add: Boolean, id: Long?, preferenceType: String, listener: ResearcherApiListener) {
        // An unknown preference type, or marketing with no stored choice, fails at once without a
        // request.
        val preference = getPreferenceObjectFromUserPrefs(preferenceType) ?: return listener.onComplete(false, "")
        val ids = if (preferenceType == JOURNAL_PAPERS) preference.settings!!.journal_ids else preference.settings!!.filter_ids
        if (id != null) {
            // Removing first keeps ids unique. Example: [5, 9] with add 9 stays [5, 9], and with
            // add = false for 5 becomes [9].
            ids.remove(id)
            if (add) ids.add(id)
        }
        // Removing the last id turns the preference off.
        preference.enabled = ids.isNotEmpty()
        // UserPrefs is updated before the server answers, so the screen shows the change at once.
        storePreferences(listOf(preference))
        // A failed save records the name with setPreferencesToSync so it can be sent later. A
        // successful one clears it.
        setUserPreferences(listOf(preference)) { ok, message ->
            setPreferencesToSync(ok, preferenceType)
            listener.onComplete(ok, message)
        }
    }

    /**
     * A null list is a no-op. Unknown names are skipped.
     */
    private fun storePreferences(preferences: List<PreferenceObject>?) {
        val prefs = UserPrefs.getInstance()
        preferences?.forEach { preference ->
            val on = preference.enabled != false
            when (preference.name) {
                // A disabled preference stores an empty string, dropping its ids locally.
                JOURNAL_PAPERS -> prefs.notificationsJournalPapers = idsString(preference.settings?.journal_ids?.takeIf { on })
                FILTER_PAPERS -> prefs.notificationsFilterPapers = idsString(preference.settings?.filter_ids?.takeIf { on })
                // The marketing choice is written only when the server sent a value.
                EMAILS_MARKETING -> preference.enabled?.let { prefs.setUserEmailMarketingPreferences(it) }
            }
        }
    }

    /**
     * Null or empty lists are stored as an empty string, which getPreferenceObjectFromUserPrefs
     * reads back as an empty list.
     */
    private fun idsString(ids: ArrayList<Long>?): String = if (ids.isNullOrEmpty()) "" else Utils.getStringFromArray(ids)
    //endregion

    //region Feeds
    @JvmStatic
    fun getPaperFilters(listener: ResearcherApiListener) {
        // The listener waits for the filters to be stored. A response with no filters skips the
        // write.
        send(emptyList(), { api().getFilters(userId(), it) }) { ok, message, body ->
            saveFilters(body?.data?.filters) { listener.onComplete(ok, message) }
        }
    }

    /**
     * Same as getPaperFilters.
     */
    @JvmStatic
    fun fetchPaperFilters(listener: ResearcherApiListener) = getPaperFilters(listener)

    /**
     * Creates a feed on the server and stores the filters it answers with.
     */
    @JvmStatic
    fun postFilter(paperFilter: PaperFilter, listener: ResearcherApiListener) {
        // The feeds in the answer are stored before the listener runs.
        send(emptyList(), { api().postFilter(userId(), it, PaperFilterRequest(paperFilter)) }) { ok, message, body ->
            saveFilters(body?.data?.filters) { listener.onComplete(ok, message) }
        }
    }

    /**
     * Updates an existing feed on the server and stores the filters it answers with.
     */
    @JvmStatic
    fun putFilter(paperFilter: PaperFilter, listener: ResearcherApiListener) {
        // A feed without an id cannot be updated, so it fails without a request.
        val filterId = paperFilter.id ?: return listener.onComplete(false, "")
        send(emptyList(), { api().putFilter(userId(), filterId, it, PaperFilterRequest(paperFilter)) }) { ok, message, body ->
            saveFilters(body?.data?.filters) { listener.onComplete(ok, message) }
        }
    }

    /**
     * Deletes a feed on the server, then locally.
     */
    @JvmStatic
    fun deleteFilter(filterId: Int?, listener: ResearcherApiListener) {
        // A null id fails at once without a request.
        if (filterId == null) return listener.onComplete(false, "")
        // The local row is deleted only after the server confirms. A failed delete keeps it.
        send(emptyList(), { api().deleteFilters(userId(), filterId, it) }) { ok, message, _ ->
            if (ok) Database.deleteFilter(filterId.toString())
            listener.onComplete(ok, message)
        }
    }

    /**
     * Deletes on the server the feeds that were removed locally while offline.
     */
    @JvmStatic
    fun checkFilters() {
        // Fires one delete per pending feed without waiting. Feeds without an id are skipped, and
        // each feed is removed locally only on its own success.
        Database.getPaperFiltersPendingDeletion().mapNotNull { it.id }.forEach { deleteFilter(it) { _, _ -> } }
    }

    /**
     * Sends the feed ids in their new order.
     */
    @JvmStatic
    fun sortPaperFilters(paperFilters: List<PaperFilter>, listener: ResearcherApiListener) {
        // Builds the order list for the server.
        val order = JsonArray()
        // Feeds without an id are left out, and the rest keep the list's order.
        paperFilters.forEach { filter -> filter.id?.let { order.add(it) } }
        send(emptyList(), { api().sortPaperFilters(it, order) }, done = simple(listener))
    }

    /**
     * Empty or null lists skip the database and run then at once.
     */
    private fun saveFilters(filters: List<PaperFilter>?, then: () -> Unit) =
        if (filters.isNullOrEmpty()) then() else FiltersQueries.saveFilters(ArrayList(filters), saved(then))
    //endregion

    //region Papers
    @JvmStatic
    fun getPapers(
        filterId: String? = null,
        journalId: Long? = null,
        openOnly: Boolean? = null,
        limit: Int? = null,
        nextCursor: Int? = null,
        hideSeen: Boolean? = null,
        keywords: String? = null,
        author: String? = null,
        searchSort: String? = null,
        contentType: String? = null,
        responeListener: ResearcherPaperListener
    ) = getPapers(filterId, journalId, null, openOnly, limit, null, hideSeen, nextCursor, keywords, author, searchSort,
        responeListener, contentType)

    /**
     * This signature's order differs from the named-argument overload above: all and since sit
     * between the other filters, and contentType comes after the listener. That overload passes
     * null for all and since.
     */
    @JvmStatic
    @JvmOverloads
    fun getPapers(
        filterId: String?,
        journalId: Long?,
        all: Boolean?,
        openOnly: Boolean?,
        limit: Int?,
        since: Int?,
        hideSeen: Boolean?,
        nextCursor: Int?,
        keywords: String?,
        author: String?,
        searchSort: String?,
        listener: ResearcherPaperListener,
        contentType: String?,
        engagementPercentage: Int? = null
    ) {
        // Untagged, so cancelAllRequests cannot stop it.
        send(emptyList(), {
            // A null filterId is sent as an empty string.
            api().getPapersPaged(it, filterId ?: "", journalId, all, openOnly, engagementPercentage, limit, since, hideSeen, nextCursor,
                keywords, author, searchSort, contentType)
        }) { ok, message, body -> savePapers(body?.data?.papers) { listener.onComplete(ok, message, body) } }
    }

    /**
     * Fetches trending papers and stores them before answering.
     */
    @JvmStatic
    fun getTrendingPapers(
        subjectId: Long?,
        subjectName: String?,
        researchAreaId: Long?,
        researchAreaName: String?,
        since: Long?,
        limit: Int?,
        listener: ResearcherGeneralListener
    ) {
        // The papers are stored before the listener gets the response data.
        send(emptyList(), { api().getTrendingPapers(it, subjectId, subjectName, researchAreaId, researchAreaName, since, limit) }) { ok, message, body ->
            savePapers(body?.data?.papers) { listener.onComplete(ok, message, body?.data) }
        }
    }

    /**
     * The listener receives the stored paper object.
     */
    @JvmStatic
    fun getPaper(paperId: Int?, listener: ResearcherGeneralListener) =
        singlePaper(paperId) { ok, message, paper -> listener.onComplete(ok, message, paper) }

    /**
     * Stores the paper; callers read it from the database.
     */
    @JvmStatic
    fun getSinglePaper(paperId: Int?, listener: ResearcherApiListener) =
        singlePaper(paperId) { ok, message, _ -> listener.onComplete(ok, message) }

    /**
     * Shared by getPaper and getSinglePaper, which differ only in whether the paper reaches the
     * listener.
     */
    private fun singlePaper(paperId: Int?, done: (Boolean, String, Paper?) -> Unit) {
        // Only the first paper of the answer is used.
        send(emptyList(), { api().getSinglePaper(paperId, it) }) { ok, message, body ->
            val paper = body?.data?.papers?.firstOrNull()
            // A 2xx with no paper is reported as failure.
            if (ok && paper != null) PaperQueries.savePaper(paper, saved { done(true, message, paper) })
            else done(false, message, null)
        }
    }

    /**
     * Answers with the paper's extension data as received. Nothing is stored.
     */
    @JvmStatic
    fun getPaperExtensions(
        paperId: Int,
        contentId: Long?,
        listener: ResearcherGeneralListener,
        includeRelatedPapers: Boolean?,
        includeRelatedContent: Boolean?,
        includeFTR: Boolean?
    ) = send(emptyList(), { api().getPaperExtensions(paperId, it, contentId, includeRelatedPapers, includeRelatedContent, includeFTR) }) { ok, message, body ->
        listener.onComplete(ok, message, body?.data)
    }

    /**
     * Fixed platform and type values ask for a paper link. This endpoint takes no token argument,
     * though the interceptor still adds the header when a token is stored.
     */
    @JvmStatic
    fun getDynamicLink(paperId: Int?, listener: ResearcherStringListener) =
        send(emptyList(), { api().getDynamicLink("android", "paper", paperId) }) { ok, message, body ->
            val link = body?.data?.link?.short_link
            // Success needs both a 2xx and a short link in the body.
            listener.onComplete(ok && link != null, message, link)
        }

    /**
     * Marks or unmarks a paper as bookmarked on the server.
     */
    @JvmStatic
    fun bookmarkPaper(paperId: Int?, bookmark: Boolean, listener: ResearcherApiListener) =
        send(emptyList(), {
            // Bookmarking posts an empty model as the body. Unbookmarking sends no body.
            if (bookmark) api().bookmarkPaper(paperId, it, EmptyModel()) else api().unBookmarkPaper(paperId, it)
        }, done = simple(listener))

    /**
     * Same rules as saveFilters: nothing to store still runs then.
     */
    private fun savePapers(papers: List<Paper>?, then: () -> Unit) =
        if (papers.isNullOrEmpty()) then() else PaperQueries.savePapers(ArrayList(papers), saved(then))
    //endregion

    //region Bookmarks
    @JvmStatic
    fun getBookmarks(
        limit: Int?,
        folderId: Long?,
        nextCursor: Int?,
        listener: ResearcherPaperListener,
        search: String? = null
    ) = send(listOf("library"), { api().getLibrary(it, limit, folderId, nextCursor, search ?: "") }) { ok, message, body ->
        savePapers(body?.data?.papers) { listener.onComplete(ok, message, body) }
    }

    /**
     * Overload for listeners that only need success and message.
     */
    @JvmStatic
    fun getBookmarksFolders(listener: ResearcherApiListener) = loadFolders { ok, message, _ -> listener.onComplete(ok, message) }

    /**
     * Overload whose listener also receives the new folder list.
     */
    @JvmStatic
    fun getBookmarksFolders(listener: ResearcherGeneralListener) = loadFolders { ok, message, folders -> listener.onComplete(ok, message, folders) }

    /**
     * Replaces the stored folders with the server's.
     */
    private fun loadFolders(done: (Boolean, String, ArrayList<BookmarksFolder>?) -> Unit) {
        // Fetches the folders and rebuilds the stored set from them.
        send(emptyList(), { api().getLibraryFolders(it) }) { ok, message, body ->
            val folders = body?.data?.folders?.map { BookmarksFolder().createBookmarksFolder(it) }
            // A failure or a missing folder list leaves the stored folders unchanged.
            if (!ok || folders == null) return@send done(false, message, null)
            // Adding waits for the delete callback, so old and new folders are never mixed. A
            // failed delete still goes on to add.
            BookmarksFolderQueries.deleteBookmarksFolders(saved {
                BookmarksFolderQueries.addBookmarksFolders(folders, saved { done(true, message, ArrayList(folders)) })
            })
        }
    }

    /**
     * Overload for listeners that only need success and message.
     */
    @JvmStatic
    fun addBookmarksFolder(request: BookmarksFolderRequest, listener: ResearcherApiListener) =
        addFolder(request) { ok, message, _ -> listener.onComplete(ok, message) }

    /**
     * Overload whose listener also receives the created folder.
     */
    @JvmStatic
    fun addBookmarksFolder(request: BookmarksFolderRequest, listener: ResearcherGeneralListener) =
        addFolder(request) { ok, message, folder -> listener.onComplete(ok, message, folder) }

    /**
     * Creates a folder on the server, then stores the one matching the request.
     */
    private fun addFolder(request: BookmarksFolderRequest, done: (Boolean, String, BookmarksFolder?) -> Unit) {
        send(emptyList(), { api().addLibraryFolder(it, request) }) { ok, message, body ->
            val created = body?.data?.folders?.lastOrNull { it.name == request.name }
            // No folder with that name in the answer counts as failure.
            if (!ok || created == null) return@send done(false, message, null)
            val folder = BookmarksFolder().createBookmarksFolder(created)
            BookmarksFolderQueries.addBookmarksFolder(folder, saved { done(true, message, folder) })
        }
    }

    /**
     * Deletes a folder on the server and then from the database.
     */
    @JvmStatic
    fun deleteBookmarkFolder(folderId: Long?, listener: ResearcherApiListener) {
        // The local folder is removed only on success and with a non-null id. Otherwise the
        // server's outcome is reported as is.
        send(emptyList(), { api().deleteLibraryFolder(folderId, it) }) { ok, message, _ ->
            if (ok && folderId != null) BookmarksFolderQueries.deleteBookmarksFolder(folderId, saved { listener.onComplete(true, message) })
            else listener.onComplete(ok, message)
        }
    }

    /**
     * Moves a bookmarked paper into a folder on the server and then locally.
     */
    @JvmStatic
    fun moveBookmark(folderId: Long?, paperId: Int?, listener: ResearcherApiListener) {
        // The local move happens only after the server confirms and the paper id is known.
        send(emptyList(), { api().moveBookmarkToFolder(paperId, it, MoveBookmarkRequest(folderId)) }) { ok, message, _ ->
            if (ok && paperId != null) BookmarksFolderQueries.addBookmarkToFolder(folderId, paperId, saved { listener.onComplete(true, message) })
            else listener.onComplete(ok, message)
        }
    }
    //endregion

    //region Journals
    /**
     * Journals of the given filters; with [buckets] the journals grouped by content type for [body],
     * with [journal_Id] that one journal. The answer is the PublicationsModel.
     * match_field, accepted, articles, retracted and segment are named by callers but have no query.
     */
    @JvmStatic
    fun getJournals(
        researchAreaIds: List<Long>?,
        contentTypes: List<String>?,
        subjectIds: List<Long>?,
        nextCursor: Int?,
        limit: Int?,
        buckets: Boolean,
        listener: ResearcherGeneralListener,
        searchName: String? = null,
        subscribed: Boolean? = null,
        journal_Id: Long? = null,
        body: PublicationsBucketsQueryRequest? = null,
        match_field: String? = null,
        accepted: Boolean? = null,
        articles: Boolean? = null,
        retracted: Boolean? = null,
        segment: String? = null
    ) {
        // Null filter lists are sent as empty lists.
        val types = contentTypes ?: emptyList()
        val areas = researchAreaIds ?: emptyList()
        // Example: buckets true and searchName "bio" tags the call "journals", "buckets" and
        // "search_name", so cancelling any of those stops it.
        val tags = listOfNotNull("journals", "buckets".takeIf { buckets }, "search_name".takeIf { searchName != null })
        send(tags, {
            // buckets takes priority over journal_Id, and a single journal over the general list.
            when {
                buckets -> api().getJournalsBuckets(it, subscribed, PublicationsBucketsRequest(body), searchName)
                journal_Id != null -> api().getJournal(journal_Id, it, ids(subjectIds), types, areas, nextCursor, limit, searchName, subscribed)
                else -> api().getJournals(it, ids(subjectIds), types, areas, nextCursor, limit, searchName, subscribed)
            }
        }) { ok, message, model -> listener.onComplete(ok, message, model) }
    }

    /**
     * Stores the journal; the screen is refreshed from the database.
     */
    @JvmStatic
    fun getJournal(journalId: Long, listener: ResearcherApiListener) {
        // Fetches one journal with no filters and stores it.
        send(emptyList(), { api().getJournal(journalId, it, null, emptyList(), emptyList(), null, null, null, null) }) { ok, message, model ->
            val journal = if (ok) Journal.createJournalFromModel(model?.data?.journals?.firstOrNull()) else null
            // A failed call or an empty journal list reports failure without writing.
            if (journal != null) JournalQueries.saveJournal(journal, saved { listener.onComplete(true, message) })
            else listener.onComplete(false, message)
        }
    }

    /**
     * Follows or unfollows one journal.
     */
    @JvmStatic
    fun subscribeToJournal(journalId: Long?, campaign: CampaignIdsObject?, subscribe: Boolean, listener: ResearcherApiListener) {
        // A null id fails at once without a request.
        if (journalId == null) return listener.onComplete(false, "")
        // A single campaign is wrapped in a list; none gives null.
        follow(listOf(journalId), campaign?.let { listOf(it) }, subscribe, listener)
    }

    /**
     * Follows the journals picked during onboarding; [journalPass] only tells the journal step from others.
     */
    @JvmStatic
    fun onBoardingSubscribeToJournals(
        journalIds: Collection<Long>,
        campaigns: Collection<CampaignIdsObject>?,
        subscribe: Boolean,
        journalPass: Boolean,
        listener: ResearcherApiListener
    ) = follow(journalIds, campaigns, subscribe, listener)

    /**
     * Shared by both subscribe entry points.
     */
    private fun follow(journalIds: Collection<Long>, campaigns: Collection<CampaignIdsObject>?, subscribe: Boolean, listener: ResearcherApiListener) {
        // The ids and campaigns are copied into the request.
        val request = SubscribeJournalIdsRequest(ArrayList(journalIds), campaigns?.let { ArrayList(it) })
        send(emptyList(), {
            // The same request body is posted to follow and sent to the delete endpoint to
            // unfollow.
            if (subscribe) api().postSubscribed(userId(), it, request) else api().deleteSubscribed(userId(), it, request)
        }, done = simple(listener))
    }

    /**
     * Subject ids are joined by ids(), so an empty list is sent as null.
     */
    @JvmStatic
    fun getContentTypes(subjectIds: List<Long>?, listener: ResearcherGeneralListener, subscribedOnly: Boolean? = null) =
        send(emptyList(), { api().getContentTypes(it, ids(subjectIds), subscribedOnly) }) { ok, message, body ->
            listener.onComplete(ok, message, body?.data)
        }

    /**
     * Ends the onboarding on the server, with what it set up; later logins answer new_user = false.
     */
    @JvmStatic
    fun finishOnboarding(request: OnboardingRequest, listener: ResearcherApiListener) =
        send(emptyList(), { api().finishOnboarding(userId(), it, request) }, done = simple(listener))

    /**
     * Answers with the package response as received.
     */
    @JvmStatic
    fun getPackage(request: PackageRequest, listener: ResearcherGeneralListener) =
        send(emptyList(), { api().getPackage(userId(), it, request) }) { ok, message, body -> listener.onComplete(ok, message, body) }

    /**
     * Tagged "search", so cancelAllRequests("search") can drop an older query when the text
     * changes. The scope is fixed to "all".
     */
    @JvmStatic
    fun search(text: String, limit: Int?, listener: ResearcherGeneralListener) =
        send(listOf("search"), { api().search(it, limit, text, "all") }) { ok, message, body ->
            listener.onComplete(ok, message, body?.data)
        }
    //endregion

    //region Onboarding data
    @JvmStatic
    fun getOccupations(listener: ResearcherGeneralListener) =
        send(emptyList(), { api().getOccupations(it) }) { ok, message, body -> listener.onComplete(ok, message, body) }

    /**
     * Same endpoint as fetchResearchAreasAndSubjects, but this one answers with the data and
     * stores nothing.
     */
    @JvmStatic
    fun getResearchAreas(listener: ResearcherGeneralListener) =
        send(emptyList(), { api().getResearchAreas(it) }) { ok, message, body -> listener.onComplete(ok, message, body?.data) }

    /**
     * Stores the research areas with their subjects.
     */
    @JvmStatic
    fun fetchResearchAreasAndSubjects(listener: ResearcherApiListener) {
        // Fetches the research areas with their subjects and stores them.
        send(emptyList(), { api().getResearchAreas(it) }) { ok, message, body ->
            val areas = body?.data?.research_areas
            // A 2xx without areas reports failure.
            if (ok && areas != null) GeneralQueries.saveResearchAreasAndSubjects(areas, saved { listener.onComplete(true, message) })
            else listener.onComplete(false, message)
        }
    }

    /**
     * Research area ids are joined by ids(), so an empty list is sent as null.
     */
    @JvmStatic
    fun getTopics(
        researchAreaIds: List<Long>?,
        limit: Int?,
        nextCursor: Int?,
        topic: String?,
        onboarding: Boolean?,
        listener: ResearcherGeneralListener
    ) = send(emptyList(), { api().getTopics(it, ids(researchAreaIds), topic, nextCursor, limit, onboarding) }) { ok, message, body ->
        listener.onComplete(ok, message, body)
    }

    /**
     * Tagged "autocomplete"; the second argument is always null.
     */
    @JvmStatic
    fun getAutocomplete(text: String, type: String?, listener: ResearcherGeneralListener) =
        send(listOf("autocomplete"), { api().getAutocomplete(it, null, text, type) }) { ok, message, body ->
            listener.onComplete(ok, message, body?.data)
        }

    /**
     * A null name is sent as an empty string. Tagged "universities" for cancelling.
     */
    @JvmStatic
    fun getUniversities(query: Int?, name: String?, limit: Int?, callback: ResearcherGeneralListener) =
        send(listOf("universities"), { api().getUniversities(it, name ?: "", limit, query) }) { ok, message, body ->
            callback.onComplete(ok, message, body)
        }

    /**
     * Fetches one university by id.
     */
    @JvmStatic
    fun getUniversity(id: Int, listener: ResearcherGeneralListener) =
        send(emptyList(), { api().getUniversity(id, it) }) { ok, message, body ->
            val university = body?.data?.universities?.firstOrNull()
            // Success needs a 2xx and at least one university in the answer.
            listener.onComplete(ok && university != null, message, university)
        }

    /**
     * Answers with the top paper notifications for the current user.
     */
    @JvmStatic
    fun getTopPaperNotifications(listener: ResearcherGeneralListener) =
        send(emptyList(), { api().getTopPaperNotifications(userId(), it) }) { ok, message, body ->
            listener.onComplete(ok, message, body?.data)
        }
    //endregion

    //region Shared papers
    @JvmStatic
    fun getSharedPapers(listener: ResearcherApiListener) {
        // Passes the latest stored share date. This endpoint takes no token argument, though the
        // interceptor still adds the header when a token is stored.
        send(emptyList(), { api().getSharedPapers(userId(), Database.getLatestSharedDate(), null) }) { ok, message, body ->
            if (!body.isNullOrEmpty()) UserPrefs.getInstance().newSharedPaperIndicator = true
            saveSharedPapers(body)
            // The listener is called right after the save is requested, with no completion
            // callback to wait on.
            listener.onComplete(ok, message)
        }
    }

    /**
     * Fetches one share by id and stores it.
     */
    @JvmStatic
    fun getSharedPaper(sharedPaperId: Int?, listener: ResearcherApiListener) {
        send(emptyList(), { api().getSharedPaper(sharedPaperId, userId()) }) { ok, message, body ->
            saveSharedPapers(body)
            // Reports the server's outcome; the share is stored only when the body has entries.
            listener.onComplete(ok, message)
        }
    }

    /**
     * Null or empty answers store nothing.
     */
    private fun saveSharedPapers(models: List<SharedPapersModel>?) {
        // Each model is converted before one batch save.
        if (!models.isNullOrEmpty()) Database.saveSharedPapersToRealm(ArrayList(models.map { SharedPaper.createSharePaper(it) }))
    }

    /**
     * Marks the given shares as seen for the current user.
     */
    @JvmStatic
    fun postSharedPaperSeen(sharedPaperIds: List<Int>, listener: ResearcherApiListener) =
        send(emptyList(), { api().sharedPaperSeen(SharedPaperSeenRequest(userId(), ArrayList(sharedPaperIds))) }, done = simple(listener))

    /**
     * Answers with the id of the new share.
     */
    @JvmStatic
    fun postSharePaper(request: SharePaperRequest, listener: SendSharedPaperListener) =
        send(emptyList(), { api().sharePaper(request) }) { ok, message, body ->
            val shareId = try {
                // Example: {"data":{"share_id":12}} and {"share_id":12} both give 12. A null body,
                // a non-JSON body or a non-object "data" ends in the catch.
                JsonParser.parseString(body?.string()).asJsonObject.let { it.getAsJsonObject("data") ?: it }.get("share_id")?.asInt
            } catch (e: Exception) {
                // A missing or unreadable id is reported as null.
                null
            }
            // Success follows the HTTP result even when the id is null.
            listener.onComplete(ok, message, shareId)
        }

    /**
     * Passes the user id and null as the second argument, and returns the body unchanged.
     */
    @JvmStatic
    fun getUsersRecipients(listener: UserRecipientsListener) =
        send(emptyList(), { api().getUsersRecipients(userId(), null) }) { ok, message, body -> listener.onComplete(ok, message, body) }

    /**
     * Passes the search text and returns the matching users as received.
     */
    @JvmStatic
    fun getUsersFromSearchTerm(search: String, listener: UserSearchTermRecipientsListener) =
        send(emptyList(), { api().getUserFromSearchTerm(it, search) }) { ok, message, body ->
            listener.onComplete(ok, message, body)
        }
    //endregion
}
