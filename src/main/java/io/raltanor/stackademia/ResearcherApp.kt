/*
 * Sets up the whole process when it starts, and tracks when the app moves between foreground and
 * background. onCreate runs its setup steps in a fixed order and wraps most of them in Firebase
 * performance traces that are started and stopped around each step. Several steps go to
 * ResearcherUtils.runAsync, while the rest run on the calling thread. Shared state lives in the
 * UserPrefs singleton, which must be built from SharedPreferences before any step reads it. When
 * the local database cannot be opened, its files are wiped and prefs are reset, but the login
 * session is carried over.
 */
package io.raltanor.stackademia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnDeeplinkResponseListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.novoda.simplechromecustomtabs.SimpleChromeCustomTabs

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.firebase.TraceManager
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.WebkitCookieManagerProxy
import io.raltanor.stackademia.util.CustomCrashlyticsException
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.ResearcherUtils
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.log.RealmLog

import java.io.File
import java.net.CookieHandler

import org.json.JSONArray

class ResearcherApp : Application(), LifecycleObserver {
//region Lifecycle
override fun onCreate() {
    super.onCreate()
    //Context
    val context = this

    //3rd party
    FirebaseManager.setup(context)

    //Initialize Preferences
    val prefs = getSharedPreferences(packageName + ".default", MODE_PRIVATE)
    // Must come before any UserPrefs.getInstance() call below, since every later step reads or
    // writes prefs through it.
    UserPrefs.setUpUserPrefs(prefs)

    //App start trace
    val isLoggedIn: Boolean = UserPrefs.getInstance().userID > -1
    // A userID above -1 counts as logged in, so a stored -1 picks the plain start trace.
    if(isLoggedIn) {
        TraceManager.appStartTraceLoggedIn.start()
    } else {
        TraceManager.appStartTrace.start()
    }

    //Realm init
    val realmTrace = FirebasePerformance.getInstance().newTrace(TraceManager.REALM).apply {
        start()
    }

    // Staging only configures the database and raises Realm logging; it skips the test open and
    // the recovery branch.
    if (ResearcherAPI.isStaging()) {
        initRealm(this)
        RealmLog.setLevel(Log.DEBUG)
    } else {
        try {
            val realmConfiguration = initRealm(this)
            SimpleLogger.logDebug("Realm", "Realm location: " + realmConfiguration.path)
            // Opening and closing an instance right away makes a schema or file error throw here,
            // inside the catch, instead of at first use.
            Realm.getInstance(realmConfiguration).close()
        } catch (e: Exception) {
            e.printStackTrace()

            val realmInitError = "error"
            val errorInfo: MutableMap<String, String?> = mutableMapOf()
            errorInfo[realmInitError] = e.message

            // The session values are read before resetPrefs so they can be written back
            // afterwards.
            val userID: Long = UserPrefs.getInstance().userID
            val jwtToken: String? = UserPrefs.getInstance().jwtAccessToken
            val accessTokenExpiry: Long? = UserPrefs.getInstance().jwtAccessTokenExpiry
            val appVersion: Int = UserPrefs.getInstance().appVersionCode
            val isLoggedIn: Boolean = UserPrefs.getInstance().userLoggedIn
            // Only the user id goes into the crash report; the tokens are kept only so they can be
            // restored.
            errorInfo["user_id"] = userID.toString()

            val errorTitle = "realm_init_failed"
            val exception = CustomCrashlyticsException(errorTitle, errorInfo)
            FirebaseCrashlytics.getInstance().recordException(exception)

            // Removes realm-named files under the app data directory, so the next init starts from
            // an empty database.
            clearRealmAppData()

            //Reset prefs but keep the session data
            UserPrefs.getInstance().resetPrefs()
            // Flags the session for restoring and zeroes appVersionCode, while the restored id,
            // tokens and login flag below keep the user signed in.
            UserPrefs.getInstance().requireSessionRestore = true
            UserPrefs.getInstance().appVersionCode = 0
            UserPrefs.getInstance().userID = userID
            UserPrefs.getInstance().jwtAccessToken = jwtToken
            UserPrefs.getInstance().jwtAccessTokenExpiry = accessTokenExpiry
            UserPrefs.getInstance().userLoggedIn = isLoggedIn

            // Re-initialises against the emptied directory; an error thrown here is not caught.
            initRealm(this)
                        }
    }

    realmTrace.apply {
        stop()
    }

    ResearcherAPI.removeRealmData()

    //Enable night mode if needed.
    val nightModeTrace = FirebasePerformance.getInstance().newTrace(TraceManager.NIGHTMODE).apply {
        start()
    }

    val userNightMode = UserPrefs.getInstance().userNightMode
    if (userNightMode) {   //Manually instantiating WebView to avoid night mode issue.
        SimpleLogger.log("Manually instantiating WebView to avoid night mode issue.")
        try {
            WebView(applicationContext)
        } catch (err: RuntimeException) {
            SimpleLogger.log("Got exception while trying to instantiate WebView to avoid night mode issue. Ignoring problem: ${err.message}")
            err.printStackTrace()
        } catch (e: Exception) {
            SimpleLogger.log("Got exception while trying to instantiate WebView to avoid night mode issue. Ignoring problem: ${e.message}")
        }

        // Runs after the WebView attempt whatever its outcome; the stored flag alone decides the
        // mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    nightModeTrace.apply {
        stop()
    }

    // Runs off the startup path, so its trace measures only this block.
    ResearcherUtils.runAsync {

        //Set notification preferences
        val prefsTrace = FirebasePerformance.getInstance().newTrace(TraceManager.PREFS).apply {
            start()
        }

        // Set to true on every launch, not just the first.
        UserPrefs.getInstance().firstTimeRun = true
        // When no sync preference is stored yet, a default list is saved as a JSON string, e.g.
        // ["emails.marketing","notifications"].
        if (!UserPrefs.getInstance().syncPreferencesBool) {
            JSONArray().apply {
                put("emails.marketing")
                put("notifications")
                UserPrefs.getInstance().syncPreferences = this.toString()
            }
        }

        prefsTrace.apply {
            stop()
        }
    }

    val fontsTrace = FirebasePerformance.getInstance().newTrace(TraceManager.FONTS).apply {
        start()
    }

    //Init font manager
    FontManager.initFonts(applicationContext)  //TODO: review font implementation

    fontsTrace.apply {
        stop()
    }

    // setIgnoreDebugger keeps pauses at breakpoints from being reported as freezes, and
    // setReportMainThreadOnly limits each report to the main thread's stack.
    ResearcherUtils.runAsync {
        //Init ANR trace
        val anrTrace = FirebasePerformance.getInstance().newTrace(TraceManager.ANR_WATCHDOG).apply {
            start()
        }

        //Init ANR watchdog
        ANRWatchDog()
            .setANRListener { error: ANRError ->
                FirebaseCrashlytics.getInstance().recordException(error)
            }
            .setIgnoreDebugger(true)
            .setReportMainThreadOnly()
            .start()
            .apply {
                // Stopped right after start, so this trace covers only the watchdog setup and not
                // its running time.
                anrTrace.stop()
            }
    }

    //region Adjust
    val adjustTrace = FirebasePerformance.getInstance().newTrace(TraceManager.ADJUST).apply {
        start()
    }

    //Initializing adjust
    val appToken = getString(R.string.adjust_key)
    val baseApiUrl = ResearcherAPI.getBaseUrl()
    // Only the production base URL picks the production environment; staging and any other URL
    // fall back to sandbox.
    val environment = if (baseApiUrl == "https://api-staging.journalapp.example") {
        AdjustConfig.ENVIRONMENT_SANDBOX
    } else if (baseApiUrl == "https://api.journalapp.example") {
        AdjustConfig.ENVIRONMENT_PRODUCTION
    } else {
        AdjustConfig.ENVIRONMENT_SANDBOX
    }

    val config = AdjustConfig(context, appToken, environment)
    config.setOnDeeplinkResponseListener(object : OnDeeplinkResponseListener {
        // Stores the received link in prefs for later use; returning true lets the SDK go on to
        // open it.
        override fun launchReceivedDeeplink(uri: Uri?): Boolean {
            SimpleLogger.logDebug("Adjust received deeplink", uri?.toString() ?: "")
            UserPrefs.getInstance().adjustDeeplink = uri.toString()
            return true
        }
    })
    config.setLogLevel(LogLevel.INFO)
    config.setOnEventTrackingSucceededListener(object : OnEventTrackingSucceededListener {
        override fun onFinishedEventTrackingSucceeded(eventSuccessResponseData: AdjustEventSuccess) {

        }
    })
    config.setOnEventTrackingFailedListener(object : OnEventTrackingFailedListener {
        override fun onFinishedEventTrackingFailed(eventFailureResponseData: AdjustEventFailure) {
            // Failures with a null or empty message are not logged.
            if (!Utils.isStringNullOrEmpty(eventFailureResponseData.message)) {
                SimpleLogger.logError("AdjustFailed", eventFailureResponseData.message)
            }
        }
    })
    config.setOnSessionTrackingSucceededListener(object : OnSessionTrackingSucceededListener {
        override fun onFinishedSessionTrackingSucceeded(sessionSuccessResponseData: AdjustSessionSuccess) {

        }
    })
    config.setOnSessionTrackingFailedListener(object : OnSessionTrackingFailedListener {
        override fun onFinishedSessionTrackingFailed(eventFailureResponseData: AdjustSessionFailure) {

        }
    })

    // Buffers events and allows them to be sent while the app is in the background.
    config.setEventBufferingEnabled(true)
    config.setSendInBackground(true)
    config.setAppSecret(1, 0, 0, 0, 0)
    Adjust.onCreate(config)

    // The advertising id is fetched only when none is stored, so later launches reuse the saved
    // value.
    if (UserPrefs.getInstance().googlePlayStoreAdvertisingID == null) {
        Adjust.getGoogleAdId(context) { advertisingId ->
            UserPrefs.getInstance().googlePlayStoreAdvertisingID = advertisingId
        }

        if (ResearcherAPI.isStaging()) {
            SimpleLogger.logDebug("AdjustEvents", UserPrefs.getInstance().googlePlayStoreAdvertisingID)
        }
    } else {
        if (ResearcherAPI.isStaging()) {
            SimpleLogger.logDebug("AdjustEvents", UserPrefs.getInstance().googlePlayStoreAdvertisingID)
        }
    }

    // Hooks the ON_START and ON_STOP methods below to the process lifecycle.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

    //Finished init
    adjustTrace.apply {
        stop()
    }

    //endregion

    ResearcherUtils.runAsync {
        //region Webkit
        val webkitTrace = FirebasePerformance.getInstance().newTrace(TraceManager.WEBKIT).apply {
            start()
        }

        // Lets WebViews keep cookies, and installs WebkitCookieManagerProxy as the default
        // CookieHandler for java.net connections, accepting cookies from any host.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieHandler.setDefault(
            WebkitCookieManagerProxy(
                null,
                java.net.CookiePolicy.ACCEPT_ALL
            )
        )
        //endregion

        webkitTrace.apply {
            stop()
        }
    }

    //region Other Init
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
        if(token != null) {
            // A null token is skipped, which leaves any token already stored in place.
            UserPrefs.getInstance().firebaseDeviceToken = token
        }
    }



    ResearcherUtils.runAsync {
        //Initialize chrome tabs
        SimpleChromeCustomTabs.initialize(this)
    }

    FiltersQueries.checkNotTerms(context)

    // The callback does nothing on either outcome, so a failed cleanup is not reported here.
    GeneralQueries.cleanupAudienceUser(
            object : RealmCallbackListener {
                override fun onComplete(message: String) {
                    //Do nothing but need to implement a response
                }


                override fun onFailure(message: String) {
                }
            }
    )
    //endregion
}

/**
 * Realm.init must run before the builder. deleteRealmIfMigrationNeeded makes a schema change drop
 * the stored data instead of throwing a migration error. The config is set as the default for
 * later Realm.getDefaultInstance calls, and it is returned for the test open in onCreate.
 */
private fun initRealm(app: ResearcherApp): RealmConfiguration {
    //Init realm
    Realm.init(app)

    val realmConfig = RealmConfiguration.Builder()
            .deleteRealmIfMigrationNeeded()
            .build()
    Realm.setDefaultConfiguration(realmConfig)

    return realmConfig
}

/**
 * Treats the parent of cacheDir as the app data root, skips the lib entry, and passes every other
 * entry to deleteRealmFile, which removes only realm-named files.
 */
private fun clearRealmAppData() {
    val cacheDirectory = this.cacheDir
    val applicationDirectory = File(cacheDirectory.parent)
    if (applicationDirectory.exists()) {
        val fileList = applicationDirectory.list()
        for (fileName in fileList) {
            if (fileName != "lib") {
                deleteRealmFile(File(applicationDirectory, fileName))
            }
        }
    }
}

/**
 * Walks directories depth-first and deletes only files whose name contains realm in any case. For
 * example, default.realm and default.realm.lock are deleted, while shared_prefs/x.xml stays.
 * Returns false if any such delete failed, and true for null, for other files and for empty
 * folders; directories themselves are kept.
 */
private fun deleteRealmFile(file: File?): Boolean {
    var deletedAll = true
    if (file != null) {
        if (file.isDirectory) {
            val children = file.list()
            for (i in children.indices) {
                // The recursive call comes first so that an earlier failure does not skip the
                // remaining children.
                deletedAll = deleteRealmFile(File(file, children[i])) && deletedAll
            }
        } else {
            if (file.name.contains("realm", true)) {
                deletedAll = file.delete()
            }
        }
    }
    return deletedAll
}

//endregion

//region Lifecycle
@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
fun onAppBackgrounded() {
    // Fires when the app leaves the foreground: it flushes pending user events, logs inactivity
    // and sets the shouldRequestProxy flag.
    ResearcherAPI.sendPendingUserEvents()
    SegmentEvents.getInstance(applicationContext).logAppInactive()
    UserPrefs.getInstance().setShouldRequestProxy(true)
}

@OnLifecycleEvent(Lifecycle.Event.ON_START)
fun onAppForegrounded() {
    SegmentEvents.getInstance(applicationContext).logAppActive()

    //Increment user visits
    val nVisits = UserPrefs.getInstance().userVisits + 1
    // Counts each return to the foreground, e.g. a stored 4 becomes 5; switching between
    // activities does not count, because the observer is process-wide.
    UserPrefs.getInstance().userVisits = nVisits


    // The results of the check-in and of the filter fetch are ignored here.
    ResearcherAPI.checkIn { _, _ ->

    }

    ResearcherAPI.getPaperFilters { _, _ -> }
}

/**
 * Registered in onCreate so that Adjust sees every activity resume and pause; the other callbacks
 * are left empty.
 */
private class AdjustLifecycleCallbacks internal constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }


    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }


    override fun onActivityStarted(activity: Activity) {

    }


    override fun onActivityStopped(activity: Activity) {

    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }


    override fun onActivityDestroyed(activity: Activity) {

    }
}

//endregion
}
