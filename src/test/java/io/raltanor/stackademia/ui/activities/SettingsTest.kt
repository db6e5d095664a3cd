/*
 * Walks from the profile tab into the settings screen and checks what each control changes. It
 * covers preferences in UserPrefs and the result returned to the home screen. It also covers the
 * journal notification preference and the push device held by the backend, and the password.
 * settings() is the shared start: it signs up, follows journals 1 and 2 through the backend, signs
 * in and opens tab 4. It then launches the screen that the Settings button started for a result,
 * storing home and token for later steps. Backend state is read back by logging in again or by
 * calling the backend with the saved token.
 */
package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.answerForResult
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.selectTab
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.AppRule.Companion.withText
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.ui.activities.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen, from the profile tab's settings button: its switches, journal notifications, logout and the password. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val app = AppRule()

    /**
     * Both fields are set only by settings(), so a test that skips it must not read them.
     */
    private lateinit var home: MainTabbedActivity
    private lateinit var token: String

    /** Ann, who follows two journals, from the profile tab to the settings. */
    private fun settings(): SettingActivity {
        token = signUp("ann@example.org")
        // The path names user 1 directly, so the test relies on the new account having that id.
        backend("POST", "v4/users/1/journals", """{"journal_ids": [1, 2]}""", token)
        signIn("ann@example.org")
        home = startApp()
        selectTab(home, 4)
        click(textView(home, "Settings"))
        // The settings screen is built from the intent home started for a result, so its result
        // has to be handed back by hand, as answerForResult does later.
        return launch(shadowOf(home).peekNextStartedActivityForResult().intent)
    }

    private fun logsIn(password: String) =
        runCatching { backend("POST", "login", """{"auth_type": "EM", "email": "ann@example.org", "password": "$password"}""") }.isSuccess

    @Test
    fun settingsChangeTheFeedViewAndHideSeenPapers() {
        val settings = settings()
        click(textView(settings, "Smaller version"))
        click(textView(settings, "Hide papers I have seen"))
        // Smaller version is stored as viewChoice 1.
        assertEquals(1, UserPrefs.getInstance().viewChoice)
        assertTrue(UserPrefs.getInstance().hideSeenPapers)

        click(textView(settings, "Back"))
        // Back sets toggle_changed in the result, so home knows a display setting changed;
        // answerForResult then delivers it to home.
        assertTrue(shadowOf(settings).resultIntent.getBooleanExtra("toggle_changed", false))
        answerForResult(home, Activity.RESULT_OK, shadowOf(settings).resultIntent)
    }

    @Test
    fun journalNotificationsAreStoredInThePreferences() {
        click(textView(settings(), "Notifications"))
        val screen = followNext<NotificationsJournalsActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.journals_list)
        // Finding the first journal's row waits for the list to load before the second row is
        // used.
        row(list, "Journal of Cellular Dynamics")
        click(withText(row(list, "Annals of Field Ecology"), "Notify me")!!)

        waitFor("the preference on the backend") {
            val user = backend("POST", "login", """{"auth_type": "EM", "email": "ann@example.org", "password": "secret-password"}""")!!
            user.getAsJsonArray("preferences").map { it.asJsonObject }.any {
                // The preference is compared as JSON text, so it must hold exactly journal 2 and
                // nothing else.
                it.get("name").asString == "notifications.journal_papers" && it.getAsJsonObject("settings").get("journal_ids").toString() == "[2]"
            }
        }
    }

    @Test
    fun logoutReturnsToTheLoginScreenAndUnregistersThePushDevice() {
        val settings = settings()
        // The device registers on its own after sign-in, so its id is only read once it is
        // present.
        waitFor("the push device to be registered") { !UserPrefs.getInstance().deviceId.isNullOrEmpty() }
        val device = UserPrefs.getInstance().deviceId
        click(textView(settings, "Log out"))
        val login = nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK makes Login replace the whole back stack.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(UserPrefs.getInstance().userLoggedIn)
        // The backend no longer holds the device for Ann: unregistering it once more is not found.
        Thread.sleep(1000)
        assertTrue(runCatching { backend("DELETE", "v3/users/devices?device_id=$device", token = token) }.isFailure)
        startApp<LoginActivity>()
    }

    @Test
    fun theSettingsLinkOpensTheSettings() {
        signUp("ann@example.org")
        signIn("ann@example.org")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("researcher://settings"))
        // Unlike in DeepLinksTest, Splash is built directly with the link, without resolving the
        // intent first.
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        followNext<MainTabbedActivity>()
        assertEquals(SettingActivity::class.java.name, nextStartedActivity().component?.className)
    }

    @Test
    fun aNewPasswordLogsInAndTheOldOneIsRefused() {
        click(textView(settings(), "Change password"))
        val change = followNext<ChangePasswordActivity>()
        // Ok starts disabled, before any password is typed.
        assertFalse(change.findViewById<View>(R.id.ok).isEnabled)
        type(change.findViewById(R.id.newPassword), "new-secret-1")
        type(change.findViewById(R.id.confirmPassword), "new-secret-1")
        // Clicking the screen's root view runs the match check; Ok is enabled only after it.
        click(change.findViewById(R.id.activity_change_password))
        click(textView(change, "Ok"))

        followNext<PasswordChangedActivity>()
        assertTrue(change.isFinishing)
        // The new password now logs in and the one from sign-up is refused.
        assertTrue(logsIn("new-secret-1"))
        assertFalse(logsIn("secret-password"))
    }

    @Test
    fun editingTheNewPasswordAfterTheyMatchedTurnsOkOff() {
        val change = settings().let { click(textView(it, "Change password")); followNext<ChangePasswordActivity>() }
        type(change.findViewById(R.id.newPassword), "new-secret-1")
        type(change.findViewById(R.id.confirmPassword), "new-secret-1")
        click(change.findViewById(R.id.activity_change_password))
        assertTrue(change.findViewById<View>(R.id.ok).isEnabled)

        // Editing one field after a match disables Ok at once, without another click on the root.
        type(change.findViewById(R.id.newPassword), "new-secret-2")
        assertFalse(change.findViewById<View>(R.id.ok).isEnabled)
    }

    @Test
    fun differingOrShortPasswordsCannotBeSent() {
        val change = settings().let { click(textView(it, "Change password")); followNext<ChangePasswordActivity>() }
        val mismatch = change.findViewById<TextView>(R.id.passwordsDoNotMatch)
        type(change.findViewById(R.id.newPassword), "new-secret-1")
        type(change.findViewById(R.id.confirmPassword), "new-secret-2")
        click(change.findViewById(R.id.activity_change_password))
        assertTrue(mismatch.isShown)
        assertEquals("Passwords do not match", mismatch.text.toString())
        assertFalse(change.findViewById<View>(R.id.ok).isEnabled)

        // Matching but short: at six characters the mismatch message hides, yet Ok stays off,
        // while the twelve-character password passed.
        type(change.findViewById(R.id.newPassword), "short1")
        type(change.findViewById(R.id.confirmPassword), "short1")
        click(change.findViewById(R.id.activity_change_password))
        assertFalse(mismatch.isShown)
        assertFalse(change.findViewById<View>(R.id.ok).isEnabled)
        // Nothing was sent, so the original password still logs in.
        assertTrue(logsIn("secret-password"))
    }
}
