/*
 * Bootstraps the whole app process when Android creates the application, before any activity runs.
 * onCreate sets things up in a fixed order: preferences first, because later steps read them; then
 * the Realm database, night mode, fonts, attribution, cookies and the push token. Some steps run
 * synchronously and others go through ResearcherUtils.runAsync, and each step is wrapped in its
 * own Firebase performance trace. The class also observes the process lifecycle, so app-wide
 * foreground and background transitions log activity and sync preferences. A nested callback class
 * forwards each activity's resume and pause to Adjust.
 */
package io.raltanor.stackademia

import android.app.Activity
import android.app.Application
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
import com.adjust.sdk.LogLevel
import com.github.anrwatchdog.ANRWatchDog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.perf.FirebasePerformance
import com.novoda.simplechromecustomtabs.SimpleChromeCustomTabs
import io.raltanor.stackademia.data.AloomaEvents
import io.raltanor.stackademia.data.AppRealmMigration
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.FirebaseManager
import io.raltanor.stackademia.data.firebase.TraceManager
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.SyncManager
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
import java.net.CookiePolicy
import org.json.JSONArray

private val STACKADEMIA_ACTIVITY_TAG = "Stackademia Tag"
private val REALM_SCHEMA_VERSION = 33L

/**
 * Registered as the Application class, so onCreate runs once per process, and it is also the
 * observer of ProcessLifecycleOwner.
 */
class Stackademia : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()

        FirebaseManager.setup(this)

        // UserPrefs must be set up here, before anything below calls UserPrefs.getInstance().
        val prefs = getSharedPreferences("$packageName.default", Activity.MODE_PRIVATE)
        UserPrefs.setUpUserPrefs(prefs)

        // A userID above -1 counts as logged in, so cold starts are traced separately for
        // signed-in and anonymous users.
        if (UserPrefs.getInstance().userID > -1)
            TraceManager.appStartTraceLoggedIn.start()
        else
            TraceManager.appStartTrace.start()

        val trace = FirebasePerformance.getInstance().newTrace(TraceManager.REALM)
        trace.start()


        // Kept as a lambda so the same init, schema version and migration can run a second time
        // after corrupt Realm files are wiped in the catch block.
        val configure: () -> RealmConfiguration = {
            Realm.init(
                this@Stackademia,
            )

            val config = RealmConfiguration.Builder()
                .schemaVersion(33)
                .migration(AppRealmMigration())
                .build()
            Realm.setDefaultConfiguration(config)
            config
        }


        // Only non-staging builds guard Realm setup, and staging builds instead get debug-level
        // Realm logging.
        if (!ResearcherAPI.isStaging) {
            try {
                val config = configure()
                SimpleLogger.logDebug("Realm", "Realm location: " + config.path)
                // Opening and closing an instance here forces the schema check and any migration
                // to run now, so a failure is caught below instead of surfacing later on first
                // use.
                Realm.getInstance(config).close()
            } catch (e: Exception) {
                e.printStackTrace()

                // Only the error message and user id are sent to Crashlytics with the exception.
                val params = HashMap<String, String?>()
                params["error"] = e.message
                val user = UserPrefs.getInstance().userID
                val token = UserPrefs.getInstance().JWTAccessToken
                val tokenExpiry = UserPrefs.getInstance().JWTAccessTokenExpiry
                val appVersion = UserPrefs.getInstance().appVersionCode
                val loggedIn = UserPrefs.getInstance().userLoggedIn
                params["user_id"] = user.toString()

                FirebaseCrashlytics.getInstance()
                    .recordException(CustomCrashlyticsException("realm_init_failed", params))

                // Recovery means deleting the Realm files and wiping preferences, then restoring
                // the identity fields saved above, so the user stays signed in with an empty
                // database.
                clearRealmAppData()
                UserPrefs.getInstance().resetPrefs()

                // A zero app version and the restore flag are stored alongside the preserved token
                // for later startup logic to act on.
                UserPrefs.getInstance().requireSessionRestore = true
                UserPrefs.getInstance().appVersionCode = 0
                UserPrefs.getInstance().userID = user
                UserPrefs.getInstance().JWTAccessToken = token
                UserPrefs.getInstance().JWTAccessTokenExpiry = tokenExpiry
                UserPrefs.getInstance().userLoggedIn = loggedIn

                // The retry is outside any try, so a second failure propagates out of onCreate.
                configure()
            }
        } else {
            configure()
            RealmLog.setLevel(Log.DEBUG)
        }
        trace.stop()

        val trace2 = FirebasePerformance.getInstance().newTrace(TraceManager.NIGHTMODE)
        trace2.start()
        // In night mode, a WebView is created before the night mode is applied, which the log
        // messages say works around a night mode issue. Creation failures are only logged, and
        // only RuntimeException also prints a stack trace.
        if (UserPrefs.getInstance().userNightMode) {
            SimpleLogger.log("Manually instantiating WebView to avoid night mode issue.")
            try {
                WebView(applicationContext)
            } catch (e: RuntimeException) {
                SimpleLogger.log("Got exception while trying to instantiate WebView to avoid night mode issue. Ignoring problem: " + e.message)
                e.printStackTrace()
            } catch (e: Exception) {
                SimpleLogger.log("Got exception while trying to instantiate WebView to avoid night mode issue. Ignoring problem: " + e.message)
            }

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        trace2.stop()

        // Runs on another thread via runAsync, so these preference writes may complete after
        // onCreate returns.
        ResearcherUtils.runAsync {

            val trace3 = FirebasePerformance.getInstance().newTrace(TraceManager.PREFS)
            trace3.start()

            // Set to true on every launch, unconditionally.
            UserPrefs.getInstance().firstTimeRun = true
            // When no sync preference has been stored yet, it defaults to a JSON array of two
            // keys, marketing emails and notifications.
            if (!UserPrefs.getInstance().syncPreferencesBool) {
                val json = JSONArray()
                json.put("emails.marketing")
                json.put("notifications")

                UserPrefs.getInstance().syncPreferences = json.toString()
            }
            trace3.stop()
        }

        val trace4 = FirebasePerformance.getInstance().newTrace(TraceManager.FONTS)
        trace4.start()
        FontManager.initFonts(applicationContext)
        trace4.stop()

        // The ANR watchdog ignores stalls while a debugger is attached and reports only the main
        // thread. Each detected ANR is sent to Crashlytics as a non-fatal exception.
        ResearcherUtils.runAsync {
            val trace5 = FirebasePerformance.getInstance().newTrace(TraceManager.ANR_WATCHDOG)
            trace5.start()

            val anrWatchDog = ANRWatchDog()
            anrWatchDog.setANRListener { anr -> FirebaseCrashlytics.getInstance().recordException(anr) }
            anrWatchDog.setIgnoreDebugger(true)
            anrWatchDog.setReportMainThreadOnly().start()
            trace5.stop()
        }

        val trace6 = FirebasePerformance.getInstance().newTrace(TraceManager.ADJUST)
        trace6.start()
        val key = getString(R.string.adjust_key)
        // Only the production base URL selects the Adjust production environment, and both the
        // staging URL and any other URL fall back to sandbox.
        val env = when (ResearcherAPI.baseUrl) {
            "https://api.app.example" -> AdjustConfig.ENVIRONMENT_PRODUCTION
            "https://api-staging.app.example" -> AdjustConfig.ENVIRONMENT_SANDBOX
            else -> AdjustConfig.ENVIRONMENT_SANDBOX
        }

        val config = AdjustConfig(this, key, env)
        // Stores the deferred deeplink for later use. Returning true lets the Adjust SDK go on to
        // open the link itself.
        config.setOnDeeplinkResponseListener { uri ->
            val url = uri?.toString() ?: ""
            SimpleLogger.logDebug("Adjust received deeplink", url)
            UserPrefs.getInstance().adjustDeeplink = uri.toString()
            true
        }

        config.setLogLevel(LogLevel.INFO)
        config.setOnEventTrackingSucceededListener { }
        // Failed event tracking is logged only when Adjust supplies a non-empty message, and the
        // other callbacks are left as no-ops.
        config.setOnEventTrackingFailedListener { event ->
            if (!Utils.isStringNullOrEmpty(event.message))
                SimpleLogger.logError("AdjustFailed", event.message)
        }
        config.setOnSessionTrackingSucceededListener { }
        config.setOnSessionTrackingFailedListener { }

        // Buffers events and allows them to be sent while the app is in the background.
        config.setEventBufferingEnabled(true)
        config.setSendInBackground(true)

        config.setAppSecret(1, 0, 0, 0, 0)

        Adjust.onCreate(config)

        // The advertising ID is fetched only when none is cached. The lookup is asynchronous, so
        // the value is saved when the callback fires.
        if (UserPrefs.getInstance().googlePlayStoreAdvertisingID == null) {
            Adjust.getGoogleAdId(this) { id -> UserPrefs.getInstance().googlePlayStoreAdvertisingID = id }
            if (ResearcherAPI.isStaging) SimpleLogger.logDebug("AdjustEvents", UserPrefs.getInstance().googlePlayStoreAdvertisingID)
        } else {
            if (ResearcherAPI.isStaging) SimpleLogger.logDebug("AdjustEvents", UserPrefs.getInstance().googlePlayStoreAdvertisingID)
        }

        // Adds this object as an observer of the process-wide lifecycle, which drives the
        // onAppForegrounded and onAppBackgrounded handlers below.
        val lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(this)

        // Adjust needs onResume and onPause calls for each activity, and this single registration
        // provides them for all activities.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        trace6.stop()

        ResearcherUtils.runAsync {
            val trace7 = FirebasePerformance.getInstance().newTrace(TraceManager.WEBKIT)
            trace7.start()

            CookieManager.getInstance().setAcceptCookie(true)
            // Installs a proxy as the default java.net cookie handler, accepting every cookie,
            // alongside WebView's cookie manager.
            CookieHandler.setDefault(WebkitCookieManagerProxy(null, CookiePolicy.ACCEPT_ALL))
            trace7.stop()
        }

        // Fetches the Firebase instance token asynchronously. On failure it only logs a warning,
        // and on success with a non-null result it stores the token for push messaging.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }

                if (task.result != null) {
                    val instanceResult = task.result
                    // Get new Instance ID token
                    val token = instanceResult!!.token

                    UserPrefs.getInstance().firebaseDeviceToken = token
                }
            })

        ResearcherUtils.runAsync { SimpleChromeCustomTabs.initialize(this@Stackademia) }

        // Ads for the feed are reset only for a user id above zero and only when the
        // promoted-network manager instance exists.
        if (UserPrefs.getInstance().userID > 0 && PromotedNetworkManager.getInstance() != null)
            PromotedNetworkManager.getInstance()!!.resetAdsForLocation("feed", null)
    }

    /**
     * Uses the parent of cacheDir as the app's data directory and walks every entry except "lib",
     * removing Realm files found anywhere beneath it.
     */
    private fun clearRealmAppData() {
        val cache = cacheDir
        val appDir = File(cache.parent!!)
        if (appDir.exists()) {
            val children = appDir.list()!!
            for (s in children) {
                if (s != "lib") {
                    deleteRealmFile(File(appDir, s))
                }
            }
        }
    }

    /**
     * Deletes only files whose name contains "realm" in any letter case, recursing into
     * directories but leaving the directories themselves. The recursive call sits on the left of
     * the && so that it still runs for later children after an earlier delete has returned false.
     * For example, a fail followed by a success still deletes the second file and returns false
     * overall.
     */
    private fun deleteRealmFile(file: File?): Boolean {
        var deleteResult = true
        if (file != null) {
            if (file.isDirectory) {
                val children = file.list()!!
                for (i in children.indices) {
                    deleteResult = deleteRealmFile(File(file, children[i])) && deleteResult
                }
            } else {
                if (file.name.contains("realm", true))
                    deleteResult = file.delete()
            }
        }
        return deleteResult
    }

    /**
     * Runs once when the last activity of the app stops, not for each activity. It flushes pending
     * user events and logs the app as inactive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        ResearcherAPI.sendPendingUserEvents()

        AloomaEvents.logAppInactive(applicationContext)
    }

    /**
     * Runs when the app returns to the foreground. Each return counts as one visit and triggers a
     * preference sync.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        AloomaEvents.logAppActive(applicationContext)

        UserPrefs.getInstance().userVisits = UserPrefs.getInstance().userVisits + 1
        SyncManager.getInstance(this).syncPreferences()
    }

    /**
     * Only resume and pause matter to Adjust, so the remaining callbacks are left empty on
     * purpose.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    companion object {
        private const val TAG = "Stackademia Tag"
    }
}
