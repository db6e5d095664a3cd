/*
 * Acts as the app's launch screen, setting up notifications and analytics and then sending the
 * user to login, onboarding or the home screen. onCreate applies the status font, inspects
 * lapsed-reminder extras and runs essentialMethods, then waits for ResearcherAPI.updateProxy
 * before anything else happens. In that callback it may first wipe the Realm store, and it then
 * calls loadApp, which picks the next screen from UserPrefs. New logged-in users go through GDPR
 * consent (TermsAndConditionsActivity) and onboarding, and may need a retried user fetch first.
 * The deep link is read from the intent in loadApp and handled in setupAdjustDeeplink, so that
 * order must be kept.
 */
package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import io.raltanor.stackademia.ui.activities.login.TermsAndConditionsActivity
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.listeners.DialogListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.AdjustUtils
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

/**
 * Request code used when starting the terms screen from showGDPR.
 */
private const val REQUEST_GDPR_ACTION = 300
/**
 * Intent extra key read at the end of checkChurnedNotifications.
 */
private const val NOTIFICATION_TYPE = "notification_type"
private const val SPLASH_ACTIVITY_TAG = "SplashActivity"

class SplashActivity : ResearcherActivity() {

    /**
     * Set from intent.data at the start of loadApp and read only by setupAdjustDeeplink, which
     * does nothing while this is null.
     */
    private var deepLinkData: Uri? = null

    /**
     * Lazy lookup, so it must not be touched before setContentView in onCreate or it resolves to
     * null and stays null.
     */
    private val statusText: TextView? by lazy {
        findViewById<TextView>(R.id.status_text)
    }

    companion object {

        /**
         * Creates the app's notification channel once; if the manager service is unavailable
         * nothing happens.
         */
        private fun createNotificationChannel(activity: Activity) {

            val notificationManager = activity.getSystemService(NotificationManager::class.java)

            if (notificationManager != null) {

                val channelID = "RESEARCHER_CHANNEL_ID"
                // A channel that already exists is left untouched, so later launches do not
                // recreate it.
                val existingChannel = notificationManager.getNotificationChannel(channelID)
                if (existingChannel == null) {
                    val name = activity.getString(R.string.channel_name)
                    val description = activity.getString(R.string.channel_description)
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val mChannel = NotificationChannel(channelID, name, importance)
                    mChannel.description = description
                    notificationManager.createNotificationChannel(mChannel)
                }
            }
        }

        /**
         * Cancels the pending alarm matching these arguments and then schedules again through
         * Utils.scheduleAlarms.
         */
        private fun rescheduleChurnedNotifications(activity: Activity) {
            Utils.cancelAlarm(activity, "We haven’t seen you recently", 444, 400);
            Utils.scheduleAlarms(activity, 400)
        }

        /**
         * Start-up work shared as a companion function so it can be called with any Activity; here
         * it runs in onCreate before the proxy update.
         */
        fun essentialMethods(activity: Activity) {

            createNotificationChannel(activity)

            AnalyticsManager.logValueForUserID()
            AnalyticsManager.logAllUserProperties()

            // The token arrives asynchronously, possibly after this screen has already navigated
            // away; a null token leaves the stored value unchanged.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                token?.apply {
                    UserPrefs.instance.firebaseDeviceToken = this
                }

            }

            rescheduleChurnedNotifications(activity)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        // The caps style is applied only together with the light font; if either is missing the
        // default style stays.
        if (FontManager.getFontManager() != null && FontManager.getFontManager().lightFont != null) {
            statusText?.typeface = FontManager.getFontManager().lightFont
            statusText?.isAllCaps = true
        }

        // Its returned notification type is ignored here; only the logging and alarm cancelling
        // matter.
        checkChurnedNotifications()

        essentialMethods(this)

        // All routing waits for this callback; success and errorMessage are ignored, so the app
        // still loads when the proxy update fails.
        ResearcherAPI.updateProxy { success, errorMessage ->
            if ((!isTaskRoot) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (intent.action != null && intent.action == Intent.ACTION_MAIN) {
                    finish()
                    return@updateProxy
                }
            }

            FeedViewManager.clear()
            val bundle = intent.extras
            // Right after login the local Realm data is kept; on any other launch it is deleted
            // first, and loadApp runs whether the delete succeeds or fails.
            if (bundle != null && bundle.containsKey("USER_JUST_LOGGED_IN") && bundle.getBoolean("USER_JUST_LOGGED_IN", false)) {
                loadApp()
            } else {
                GeneralQueries.deleteRealm(object : RealmCallbackListener {
                    override fun onComplete(message: String?) {
                        loadApp()
                    }

                    override fun onFailure(message: String?) {
                        loadApp()
                    }
                })
            }
        }
    }

    /**
     * Routes to the next screen: logged-in new users go to onboarding, logged-in existing users to
     * MainTabbedActivity, everyone else to LoginActivity.
     */
    fun loadApp() {
        deepLinkData = intent.data

        // Any positive stored live event id is cleared to -1 on every start.
        if (UserPrefs.instance.liveEventId > 0) {
            UserPrefs.instance.liveEventId = -1
        }

        // A missing user id (-1) forces the logged-out path even if the login flag was still true.
        if (UserPrefs.instance.userID == -1L) {
            UserPrefs.instance.userLoggedIn = false
        }

        SimpleLogger.logDebug(javaClass.simpleName, "User logged in: ${UserPrefs.instance.userLoggedIn}")

        setupAdjustDeeplink()
        Database.updateAllGuidanceCardsPendingSeen()

        if (UserPrefs.instance.userLoggedIn) {
            if ((UserPrefs.instance.newUser)) {
                // Fire-and-forget prefetch; the callback ignores its result.
                ResearcherAPI.fetchResearchAreasAndSubjects { success, message -> }
                // Onboarding needs the user record in Realm, so a missing one is fetched before
                // continuing.
                if (UserQueries.getUser() == null) {
                    Utils.logFirebaseException("New user true, but there is no user in realm, retry getting the user")
                    retryToGetUserForOnboarding()
                } else {
                    Utils.logFirebaseException("New user true and there is a user in realm")
                    showOnboarding()
                }

            } else {
                // A tapped push opens the launcher with its data as extras; the home screen routes them.
                startActivity(Intent(this@SplashActivity, MainTabbedActivity::class.java).putExtras(intent))
                // Finishing removes the splash from the back stack so Back does not return to it.
                finish()
            }
        } else {
            Utils.logFirebaseException("User is not logged in - UserPrefs.instance.userLoggedIn false")
            // Same prefetch as for new users, also fired without waiting for the result.
            ResearcherAPI.fetchResearchAreasAndSubjects { success, message -> }
            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Load the user for the onboard process (this will be called only when the UsersPrefs new user is true)
     * If the method doesn't return, we show an error popup with a retry button
     * After the method return, we fire the onboarding process
     */
    fun retryToGetUserForOnboarding()
    {
        // Each failure shows a dialog whose Retry button calls this method again, so the loop ends
        // only on success or when the user leaves; the dialog is posted with runOnUiThread.
        ResearcherAPI.getUser(true, object: ResearcherGeneralListener {
            override fun onComplete(success: Boolean, success_message: String, data: Any?) {
                val user = UserQueries.getUser()
                if(success && user != null)
                {
                    showOnboarding()
                }else {
                    runOnUiThread {
                        val message = resources.getString(R.string.unable_to_load_feed)
                        val buttonText = resources.getString(R.string.retry)
                        Utils.showDialog(this@SplashActivity,message, buttonText, object: DialogListener{
                            override fun onPositiveButtonClicked() {
                                retryToGetUserForOnboarding()
                            }
                        })
                    }
                }
            }
        }, 5)
    }

    private fun showOnboarding(){
        // Onboarding starts only once GDPR permission is stored; otherwise the terms screen opens
        // without a close button.
        if (UserPrefs.instance.userGDPRPermission) { startOnboarding(object : OnboardingListener {
            override fun onOccupationsComplete(status: Boolean) {
                // If the occupations step reports failure, a message is shown on the root view and
                // the user is logged out.
                if(!status) {
                    Utils.showUserMessage(applicationContext, findViewById<FrameLayout>(R.id.rootView))
                    logout()
                }
            }
        })
        }
        else
            showGDPR(false)
    }

    private fun setupAdjustDeeplink() { deepLinkData?.let {
        SimpleLogger.logDebug("AdjustDeepLinks", deepLinkData.toString())
        val server = it.authority
        val path = it.path
        val scheme = it.scheme
        val queryKeys = it.queryParameterNames
        SimpleLogger.logDebug("AdjustDeepLinks", "Server: $server")
        SimpleLogger.logDebug("AdjustDeepLinks", path)
        SimpleLogger.logDebug("AdjustDeepLinks", scheme)
        SimpleLogger.logDebug("AdjustDeepLinks", Gson().toJson(queryKeys))

        // The URI goes to Adjust only when reattribution is enabled, but it is always saved in
        // UserPrefs below.
        if (AdjustUtils.getUsingReattribution()) {
            //If it's a reattribution link
            Adjust.appWillOpenUrl(deepLinkData, this.applicationContext)
        }

        UserPrefs.instance.adjustDeeplink =  deepLinkData.toString()
    }
    }
    private fun showGDPR(showCloseButton : Boolean) {
        val intent = Intent(this@SplashActivity, TermsAndConditionsActivity::class.java)
        intent.putExtra(Globals.SHOW_ClOSE_BUTTON, showCloseButton)
        // The result returns to onActivityResult with request code 300.
        startActivityForResult(intent, REQUEST_GDPR_ACTION)
        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Reruns loadApp only for request code 100; resultCode and resultData are not examined.
        if (requestCode == 100) { loadApp() }
    }


    // When opened from a lapsed-user reminder, logs it and cancels its alarm; returns the notification type extra
    private fun checkChurnedNotifications(): String? {

        var notificationId:Int
        var notificationType: String? = null

        if (intent != null && intent.extras != null) {
            val extras = intent.extras

            extras?.apply {

                // Only reminder taps flagged as opened are handled: id 111 logs lapsed1 and 222
                // logs lapsed2, each cancelling its alarm, and any other id is ignored.
                if (this.getBoolean("notification.opened", false)) {
                    notificationId = this.getInt("notification_id", 0)

                    when (notificationId) {
                        111 -> {
                            SegmentEvents.getInstance(this@SplashActivity).logNotificationOpened("notification.lapsed1", null)
                            Utils.cancelAlarm(this@SplashActivity, "Keep up to date", notificationId, 100)
                        }
                        222 -> {
                            SegmentEvents.getInstance(this@SplashActivity).logNotificationOpened("notification.lapsed2", null)
                            Utils.cancelAlarm(this@SplashActivity, "Have you seen the latest articles?", notificationId, 200)
                        }
                    }

                }

                // Read from any intent that has extras, whether or not the opened flag is set;
                // without extras the result is null.
                notificationType = intent.getStringExtra(NOTIFICATION_TYPE)

            }
        }
        return notificationType
    }
}
