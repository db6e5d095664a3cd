/*
 * Checks push handling with Robolectric, starting the app as Android would. After sign-up and
 * sign-in, opening the home screen must register a Pusher device whose id then appears in
 * UserPrefs. A delivered share push must show the badge on tab 4 and set the shared-paper flag. A
 * tapped push must start the screen its type names and select the matching home tab. A tapped push
 * is built by tapPush, which puts the push's data as extras on the launcher intent. A third test
 * checks that both the app's start and NotificationsMessagingService.onNewToken write the Firebase
 * token to UserPrefs.
 */
package io.raltanor.stackademia.ui.services

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.PushNotifications
import com.pusher.pushnotifications.internal.InstanceDeviceStateStore
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.launcherIntent
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import io.raltanor.stackademia.ui.activities.SharedPapersActivity
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pushes: the device registered at home, a push while the app is open, and a tapped push's route. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @get:Rule
    val app = AppRule()

    /** Taps a push: Android opens the launcher with the push's data as extras; answers the home screen it reaches. */
    private fun tapPush(vararg data: Pair<String, String>): MainTabbedActivity {
        // The extras go onto the launcher intent before startApp, so the home screen sees the push
        // data at its first start; the caller then reads what it opened with nextStartedActivity.
        val launcher = launcherIntent()
        data.forEach { (key, value) -> launcher.putExtra(key, value) }
        return startApp(launcher)
    }

    /**
     * The tests below expect tab 1 after a journal push and tab 4 after a share push, and tab 4
     * carries the shared-paper badge.
     */
    private fun tabs(home: MainTabbedActivity): TabLayout = home.findViewById(R.id.main_tabs)

    @Test
    fun homeRegistersTheDeviceShowsAPushAndATappedPushOpensItsJournal() {
        signUp("ann@example.org")
        signIn("ann@example.org")
        val home = startApp<MainTabbedActivity>()
        // The id is read from Pusher's own stored device state for the app's instance id, so the
        // test compares with what the SDK registered rather than a value it picked.
        val device = InstanceDeviceStateStore(RuntimeEnvironment.getApplication(), ResearcherAPI.getPusherInstanceID()).deviceId
        assertNotNull(device)
        // The id is awaited, not asserted at once, because it reaches UserPrefs only after the
        // backend takes the device.
        waitFor("the backend to take the device") { UserPrefs.getInstance().deviceId == device }

        // The badge lives in tab 4's custom view; each !! fails the test at once if the tab or
        // that view is missing.
        val badge = tabs(home).getTabAt(4)!!.customView!!.findViewById<View>(R.id.badgeContainer)
        assertEquals(View.INVISIBLE, badge.visibility)
        // deliverMessage must return true for a handled message; type 4 with share_id 7 is a
        // shared paper, and the badge must turn visible right away, with no restart.
        assertTrue(PushNotifications.deliverMessage(RemoteMessage(mapOf("notification_type" to "4", "share_id" to "7"))))
        assertEquals(View.VISIBLE, badge.visibility)
        assertTrue(UserPrefs.getInstance().newSharedPaperIndicator)

        // Type 3 with journal_id "1" must open JournalProfileActivity with publication_id as the
        // Long 1L, not a String, and select tab 1.
        val journals = tapPush("notification_type" to "3", "journal_id" to "1")
        val journal = nextStartedActivity()
        assertEquals(JournalProfileActivity::class.java.name, journal.component?.className)
        assertEquals(1L, journal.getSerializableExtra("publication_id"))
        assertEquals(1, tabs(journals).selectedTabPosition)
    }

    @Test
    fun eachPushTypeOpensWhatItNames() {
        signUp("ann@example.org")
        signIn("ann@example.org")
        val papers = listOf(
            arrayOf("notification_type" to "2", "journal_id" to "1", "paper_id" to "1001"),
            arrayOf("notification_type" to "5", "filter_id" to "9", "paper_id" to "1002"),
            arrayOf("notification_type" to "6", "journal_id" to "2", "paper_id" to "1004"),
        )
        for (push in papers) {
            // The returned home screen is not needed here; only the started activity is checked.
            tapPush(*push)
            val paper = nextStartedActivity()
            assertEquals(PaperViewerActivity::class.java.name, paper.component?.className)
            // The last pair of each push is its paper_id, so "1002" must arrive as the int 1002
            // under ARTICLE_UUID; a missing extra reads as the default 0 and fails.
            assertEquals(push.last().second.toInt(), paper.getIntExtra("ARTICLE_UUID", 0))
        }

        val profile = tapPush("notification_type" to "4", "share_id" to "7")
        val shared = nextStartedActivity()
        assertEquals(SharedPapersActivity::class.java.name, shared.component?.className)
        // Unlike publication_id, SHARED_PAPER_ID must be the Int 7, since assertEquals compares
        // boxed types.
        assertEquals(7, shared.getSerializableExtra("SHARED_PAPER_ID"))
        assertEquals(4, tabs(profile).selectedTabPosition)
    }

    @Test
    fun theStartAndTheMessagingServiceStoreThePushToken() {
        // The token is set before the first start so that the start itself stores it;
        // LoginActivity is enough, so no sign-in is needed.
        FirebaseMessaging.standInToken = "token-1"
        startApp<LoginActivity>()
        assertEquals("token-1", UserPrefs.getInstance().firebaseDeviceToken)

        // The service is created by Robolectric and onNewToken is called directly; the new token
        // must replace the one stored at start.
        Robolectric.buildService(NotificationsMessagingService::class.java).create().get().onNewToken("token-2")
        assertEquals("token-2", UserPrefs.getInstance().firebaseDeviceToken)
    }
}
