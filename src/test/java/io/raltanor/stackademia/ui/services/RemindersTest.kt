/*
 * Checks the app's local reminders through Robolectric's shadows. Scheduled alarms are read from
 * the shadow AlarmManager and fired by hand. Posted notifications are read from the shadow
 * NotificationManager. Each alarm is known by a reminder code carried as its intent's action (100,
 * 200, 300, 400), and firing it posts a notification whose id repeats the first digit (111 to
 * 444). The tests trace which codes a first and a later-day launch set and when each is due. They
 * also cover what each reminder opens, how SplashActivity removes a tapped reminder and cancels
 * its alarm, and which alarms a BOOT_COMPLETED broadcast sets again.
 */
package io.raltanor.stackademia.ui.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.SplashActivity
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** The local reminders: set by the app's screens, fired by the AlarmManager, posted by NotificationReceiver. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    @get:Rule
    val app = AppRule()

    /**
     * Getters rather than stored values, so each use reads the current application and fresh
     * shadows.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = context.getSystemService(AlarmManager::class.java)
    private val alarms get() = shadowOf(alarmManager)
    private val shade get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    /**
     * Times are compared to the minute, so the seconds of the test clock never matter.
     */
    private val minute = SimpleDateFormat("yyyy-MM-dd HH:mm")

    /** The reminder codes of the alarms that are set; each alarm's intent carries its code as action. */
    private fun scheduled(): List<Int> = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.action!!.toInt() }.sorted()

    /**
     * single throws when no alarm or more than one carries the code, so a missing or doubled alarm
     * fails the test.
     */
    private fun alarm(code: Int) = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "$code" }

    /** When the alarm of [code] goes off. */
    private fun time(code: Int): String = minute.format(Date(alarm(code).triggerAtTime))

    /** The day [days] from today at [hour]:[minutes]. */
    private fun inDays(days: Int, hour: Int, minutes: Int): String {
        val day = Calendar.getInstance()
        // add rolls over month ends, so the 31st plus one day is the 1st of the next month;
        // seconds stay but the minute format drops them, e.g. inDays(1, 9, 45) run at 16:20 on the
        // 3rd gives the 4th at 09:45.
        day.add(Calendar.DAY_OF_MONTH, days)
        day.set(Calendar.HOUR_OF_DAY, hour)
        day.set(Calendar.MINUTE, minutes)
        return minute.format(day.time)
    }

    /** The AlarmManager fires the alarm at its time: its PendingIntent's broadcast reaches the receiver. */
    private fun fire(code: Int) {
        alarms.fireAlarm(alarm(code))
        // The broadcast is handled on the main looper, so it is idled to let the receiver post
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null when no notification with that id is posted, including after it was cancelled.
     */
    private fun reminder(id: Int): Notification? = shade.getNotification(id)

    private fun title(id: Int): String? = reminder(id)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** Taps the reminder in the shade: answers the intent that it starts. */
    private fun tap(id: Int): Intent = shadowOf(reminder(id)!!.contentIntent).savedIntent

    private fun signedInUser() {
        signUp("ann@example.org")
        signIn("ann@example.org")
    }

    /** A day passes before the next start: the last launch the app counted was yesterday. */
    private fun aDayPasses() {
        // Moving appLaunchedDate back a day makes the next start count as a later day's launch,
        // which the tests show adds alarms 100 and 200.
        UserPrefs.getInstance().appLaunchedDate -= TimeUnit.DAYS.toMillis(1)
    }

    /** The phone restarts: its alarms are gone, and Android sends BOOT_COMPLETED. */
    private fun restart() {
        // Every scheduled alarm is cancelled first, as a restart clears them, so any alarm found
        // afterwards was set by the boot handling.
        alarms.scheduledAlarms.forEach { alarmManager.cancel(it.operation) }
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFirstLaunchSetsTheFeedReminderWhoseTapOpensTheFeedCreation() {
        signedInUser()
        startApp<MainTabbedActivity>()
        // On the first launch the feed reminder 300 is due tomorrow at 09:45.
        assertEquals(inDays(1, 9, 45), time(300))

        fire(300)
        assertEquals("Tailor Researcher to your needs", title(333))
        val opened = tap(333)
        assertEquals(CreateUpdateFilterActivity::class.java.name, opened.component?.className)
        // The tap carries its own notification id, 333, and the creation screen is then launched
        // from that intent.
        assertEquals(333, opened.getIntExtra("notification_id", 0))
        launch<CreateUpdateFilterActivity>(opened)
    }

    @Test
    fun eachAlarmCodePostsItsReminderWhoseTapOpensItsScreen() {
        signedInUser()
        startApp<MainTabbedActivity>()
        // The first launch sets only 300 and the lapsed-user reminder 400, which is due in 14 days
        // at 08:00.
        assertEquals(listOf(300, 400), scheduled())
        assertEquals(inDays(14, 8, 0), time(400))

        aDayPasses()
        startApp<MainTabbedActivity>()
        assertEquals(listOf(100, 200, 300, 400), scheduled())
        // The later-day launch adds 100, due in 3 days, and 200, due in 6 days, both at 09:45.
        assertEquals(inDays(3, 9, 45), time(100))
        assertEquals(inDays(6, 9, 45), time(200))

        val reminders = mapOf(
            100 to (111 to "Keep up to date"),
            200 to (222 to "Have you seen the latest articles?"),
            300 to (333 to "Tailor Researcher to your needs"),
            400 to (444 to "We haven’t seen you recently"),
        )
        for ((code, reminder) in reminders) {
            fire(code)
            assertEquals(reminder.second, title(reminder.first))
            // Only 300 opens the filter creation screen; every other reminder opens
            // SplashActivity.
            val opens = if (code == 300) CreateUpdateFilterActivity::class.java else SplashActivity::class.java
            assertEquals(opens.name, tap(reminder.first).component?.className)
        }
        // After the four fires no alarm is left scheduled, and firing 400 has set the lapsed-user
        // flag.
        assertEquals(emptyList<Int>(), scheduled())
        assertTrue(UserPrefs.getInstance().lapsedUserNotificationSent)
    }

    @Test
    fun aLapsedReminderOpenedInSplashIsTakenOffWithItsAlarm() {
        signedInUser()
        startApp<MainTabbedActivity>()
        aDayPasses()
        startApp<MainTabbedActivity>()
        // The PendingIntents are kept before firing, so their cancelled state can be checked after
        // the taps.
        val first = alarm(100).operation
        val second = alarm(200).operation
        fire(100)
        fire(200)

        // Opening SplashActivity from reminder 222 must remove that notification and cancel alarm
        // 200, while 111 and alarm 100 stay; the second tap then does the same for 111 alone.
        Robolectric.buildActivity(SplashActivity::class.java, tap(222)).create()
        assertNull(reminder(222))
        assertTrue(shadowOf(second).isCanceled)
        assertNotNull(reminder(111))
        assertFalse(shadowOf(first).isCanceled)

        Robolectric.buildActivity(SplashActivity::class.java, tap(111)).create()
        assertNull(reminder(111))
        assertTrue(shadowOf(first).isCanceled)
    }

    @Test
    fun aRestartSetsTheRemindersAgainForASignedInUserOnly() {
        startApp<LoginActivity>()
        restart()
        // When signed out, the boot broadcast sets no alarm.
        assertEquals(emptyList<Int>(), scheduled())

        signedInUser()
        startApp<MainTabbedActivity>()
        restart()
        // When signed in after a first launch, the restart sets 300 and 400 again.
        assertEquals(listOf(300, 400), scheduled())

        aDayPasses()
        startApp<MainTabbedActivity>()
        restart()
        // After a later day's launch the restart sets 100, 200 and 400, but 300 is not set again.
        assertEquals(listOf(100, 200, 400), scheduled())
    }
}
