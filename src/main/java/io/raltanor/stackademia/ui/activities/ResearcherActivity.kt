/*
 * Base activity that, on every resume, handles notification upkeep and re-engagement alarms using
 * the login flag, launch count and dates kept in UserPrefs. It also routes a user to the first
 * unfinished onboarding step, logs the user out, and builds the invite origin JSON that is
 * attached to analytics events. On resume, the launch count that checkNotification may raise is
 * the one checkIfShouldScheduleAlarms reads next, so the two calls must keep their order.
 */
package io.raltanor.stackademia.ui.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.occupation.OccupationsModel
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import io.raltanor.stackademia.ui.activities.onboarding.OnboardingAccountInfo
import io.raltanor.stackademia.ui.activities.onboarding.OnboardingCategoriesActivity
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.Utils
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

open class ResearcherActivity : BaseActivity() {

    /**
     * checkNotification goes first so that a launch counted on a new day is already stored when
     * the alarm check reads appLaunches.
     */
    override fun onResume() {
        super.onResume()
        checkNotification()
        checkIfShouldScheduleAlarms()
    }

    /**
     * Picks the first missing profile field. A missing user or occupation leads to the occupation
     * fetch, a missing university opens account info at step 2, and otherwise research categories
     * open. Only the occupation path ever calls the listener.
     */
    fun startOnboarding(listener: OnboardingListener) {
        val user = UserQueries.getUser()

        if (user == null) {
            showOccupations(listener)
        } else if (user.occupation_id == null) {
            showOccupations(listener)
        } else if (user.university_id == null) {
            SegmentEvents.getInstance(applicationContext).logRegistrationOnboardingStarted(origin)
            val intent = Intent(this, OnboardingAccountInfo::class.java)
            intent.putExtra("onboarding_account_info_step", 2)
            intent.putExtra("show_back_button", false) //don't show back button arrow - not possible to go back!
            // A flag value of 0 adds no launch flags, so this intent opens on the current task.
            intent.addFlags(0)
            startActivity(intent)
            finish()
        } else {
            SegmentEvents.getInstance(applicationContext).logRegistrationOnboardingStarted(origin)
            Utils.logFirebaseException("Show onboarding screen - research areas")
            val intent = Intent(this, OnboardingCategoriesActivity::class.java)
            intent.putExtra("show_back_button", false) //don't show back button arrow - not possible to go back!
            intent.addFlags(0)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            finish()
        }
    }

    /**
     * Runs asynchronously. On success it passes the occupations as JSON and opens account info at
     * step 0 in a new task that replaces the back stack, then reports true and finishes. Any
     * failure or other data type reports false and leaves this activity open.
     */
    private fun showOccupations(listener: OnboardingListener) {
        ResearcherAPI.getOccupations(object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {

                if (success && data != null && data is OccupationsModel) {

                    SegmentEvents.getInstance(applicationContext).logRegistrationOnboardingStarted(origin)
                    val intent = Intent(applicationContext, OnboardingAccountInfo::class.java)
                    intent.putExtra("occupations_parent", Gson().toJson(data.data?.occupations))
                    intent.putExtra("onboarding_account_info_step", 0)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)

                    listener.onOccupationsComplete(true)
                    finish()
                } else {
                    listener.onOccupationsComplete(false)
                }
            }
        })
    }

    /**
     * Returns null when there is no invite token; otherwise returns
     * {"type":"invite","invite_token":token}. This is the same result as getEventOrigin() called
     * without an argument.
     */
    private val origin: JSONObject?
        get() {
            var origin: JSONObject? = null

            if (UserPrefs.getInstance().inviteToken != null) {
                try {
                    origin = JSONObject()
                    origin.put("type", "invite")
                    origin.put("invite_token", UserPrefs.getInstance().inviteToken)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            return origin
        }

    /**
     * With a live event id above 0, this starts WebViewSingletonActivity with FINISH=true and then
     * logs out, but opens no login screen. Otherwise it logs out and opens LoginActivity, clearing
     * the task.
     */
    fun logout() {
        if (UserPrefs.getInstance().liveEventId > 0) {
            val intent = Intent(this, WebViewSingletonActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("FINISH", true)
            startActivity(intent)

            ResearcherAPI.logout(this)
        } else {
            ResearcherAPI.logout(this)
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * A logged-out user has every notification cancelled and nothing else changes. Until the
     * lapsed notification is sent, launches are counted only when today's value from
     * getZeroTimeDate is strictly after the stored date.
     */
    private fun checkNotification() {

        //check to see if a user has logged in
        if (!UserPrefs.getInstance().userLoggedIn) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            return

        }

        if (!UserPrefs.getInstance().lapsedUserNotificationSent) {
            val appLaunchedCount = UserPrefs.getInstance().appLaunches
            val dateOfLastIncrement = UserPrefs.getInstance().appLaunchedDate
            val currentDate = Utils.getZeroTimeDate(Date())
            val comparisonDate = Date(dateOfLastIncrement)


            // Example: stored date yesterday and now today gives count 1→2 and stores today, so a
            // second launch on the same day is not after the stored date and leaves the count at
            // 2. The !! throws if getZeroTimeDate returns null.
            if (currentDate!!.after(comparisonDate)) {
                UserPrefs.getInstance().appLaunchedDate = currentDate.time
                UserPrefs.getInstance().appLaunches = (appLaunchedCount + 1)
            }
        } else {
            // The final arguments 100 and 200 are the same values passed to scheduleAlarms for the
            // lapsed-user alarms below.
            Utils.cancelAlarm(applicationContext, "Keep up to date", 111, 100)
            Utils.cancelAlarm(applicationContext, "Have you seen the latest articles?", 222, 200)
        }
    }

    /**
     * This runs on every resume, so while a condition holds it schedules again each time. At
     * exactly one launch with no paper filters, it stores a date one step ahead and schedules
     * alarm 300. At two or more launches, before the lapsed notification is sent, it stores a date
     * three steps ahead and schedules alarms 100 and 200.
     */
    private fun checkIfShouldScheduleAlarms() {
        //check to see if a user has logged in
        if (!UserPrefs.getInstance().userLoggedIn) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            return
        }

        if (applicationContext == null) {
            return
        }
        //if the app launch count is still at one
        if (UserPrefs.getInstance().appLaunches == 1) {
            val paperFilters = Database.getPaperFilters()
            val hasSubjectFilters = paperFilters.size > 0
            val subjectFiltersCount = if (hasSubjectFilters) paperFilters.size else 0

            //if there are no filters, schedule a notification
            if (subjectFiltersCount == 0) {
                val futureDate = Utils.createDateInTheFuture(Date(), 1, false)
                UserPrefs.getInstance().addFilterNotificationDate = futureDate

                Utils.scheduleAlarms(applicationContext, 300)
            }
        } else if (!UserPrefs.getInstance().lapsedUserNotificationSent && UserPrefs.getInstance().appLaunches >= 2) {
            val primaryNotificationDate = Utils.createDateInTheFuture(Date(), 3, false)
            UserPrefs.getInstance().primaryLapesedNotificationDate = primaryNotificationDate

            Utils.scheduleAlarms(applicationContext, 100)
            Utils.scheduleAlarms(applicationContext, 200)
        }
    }

    /**
     * Enter key-down is always consumed, and focus clears only if the field has text, so an empty
     * field keeps focus. Any editor action clears focus and returns false so default handling
     * still runs.
     */
    fun handleEditTextTextEvents(editText: EditText) {
        editText.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (editText.length() > 0) {
                    editText.clearFocus()
                }
                return@setOnKeyListener true
            }
            false
        }

        editText.setOnEditorActionListener { v, actionId, event ->
            editText.clearFocus()
            false
        }
    }

    /**
     * Without an invite token this returns null whatever the argument. With token t and true it
     * returns {"type":"invite","invite_token":t,"automatic_selection":true}, and a null argument
     * omits that key.
     */
    fun getEventOrigin(automaticSelection: Boolean? = null): JSONObject? {
        var origin: JSONObject? = null

        if (UserPrefs.getInstance().inviteToken != null) {
            try {
                origin = JSONObject()
                origin.put("type", "invite")
                origin.put("invite_token", UserPrefs.getInstance().inviteToken)

                automaticSelection?.let {
                    origin.put("automatic_selection", it)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return origin
    }
}
