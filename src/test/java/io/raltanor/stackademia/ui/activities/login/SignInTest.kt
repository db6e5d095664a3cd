/*
 * Drives the sign-in and registration flows through the real activities under Robolectric, with
 * AppRule supplying the backend and the helpers each test calls. Each test seeds accounts over the
 * backend, walks the screens in the order a user would, and checks both what the UI shows and what
 * the backend then stores, read back through exists() or a login call. Screens are reached by
 * following each started intent in turn, so started activities are consumed in order, and
 * assertNothingStarted checks that a refusal left that queue empty. home() ends the successful
 * paths by passing through the splash screen to MainTabbedActivity.
 */
package io.raltanor.stackademia.ui.activities.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.acceptTerms
import io.raltanor.stackademia.AppRule.Companion.answerForResult
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.lastToast
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.register
import io.raltanor.stackademia.AppRule.Companion.registration
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.ui.activities.EmailSentActivity
import io.raltanor.stackademia.ui.activities.ForgotPasswordActivity
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.SplashActivity
import io.raltanor.stackademia.ui.activities.onboarding.OnboardingAccountInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in jobs, from the login screen that the app's start shows a logged-out user. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @get:Rule
    val app = AppRule()

    /**
     * The backend answers with a Gson object, so its text is parsed again as an org.json
     * JSONObject, and its data object is returned for the tests to read the exists and gdpr flags.
     */
    private fun exists(authType: String, authId: String): JSONObject =
        JSONObject(backend("GET", "v4/users/exists?auth_type=$authType&auth_id=$authId").toString()).getJSONObject("data")

    /**
     * The email login is reached from the registration screen's "Click here" link. The screen is
     * returned so that a test can retype the password after a refusal.
     */
    private fun emailLogin(email: String, password: String): EmailLoginActivity {
        click(textView(registration(), "Click here"))
        val screen = followNext<EmailLoginActivity>()
        type(screen.findViewById(R.id.emailAddress), email)
        type(screen.findViewById(R.id.password), password)
        click(textView(screen, "Login"))
        return screen
    }

    /** Follows the app from a finished login through the splash screen, as Android starts it. */
    private fun home(): MainTabbedActivity {
        // The splash screen is followed first. The intent it starts next is checked before launch,
        // so a login that lands anywhere but home fails here.
        followNext<SplashActivity>()
        val next = nextStartedActivity()
        assertEquals(MainTabbedActivity::class.java.name, next.component?.className)
        return launch(next)
    }

    private fun assertNothingStarted() {
        // Idling the main looper first runs posted work, so an activity started from a pending
        // callback is counted rather than missed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun registerAgreesToTheTermsAndStartsTheOnboarding() {
        register(registration(), "ann@example.org")
        val terms = followNext<TermsAndConditionsActivity>()

        // Pressing Ok before accepting only shows a toast, and the backend must not know the
        // account yet.
        click(textView(terms, "Ok"))
        assertEquals("Please accept the Terms and Conditions to continue.", lastToast())
        assertFalse(exists("EM", "ann@example.org").getBoolean("exists"))

        // Accepting with marketing on starts the onboarding and sets gdpr at once. The marketing
        // preference may arrive later, so it is polled by logging in and reading the returned
        // preferences.
        acceptTerms(terms, marketing = true)
        assertEquals(OnboardingAccountInfo::class.java.name, nextStartedActivity().component?.className)
        assertTrue(exists("EM", "ann@example.org").getBoolean("gdpr"))
        waitFor("the marketing choice to reach the backend") {
            val user = backend("POST", "login", """{"auth_type":"EM","email":"ann@example.org","password":"secret-password"}""")!!
            user.getAsJsonArray("preferences").any { it.asJsonObject.get("name").asString == "emails.marketing" && it.asJsonObject.get("enabled").asBoolean }
        }
    }

    @Test
    fun registerRefusesABadAddressAndAnAccountThatExists() {
        val screen = registration()
        // The three fields are identified by their hints, compared in this order.
        val fields = listOf(R.id.fullName, R.id.emailAddress, R.id.password).map { screen.findViewById<TextView>(it).hint.toString() }
        assertEquals(listOf("Full name", "Email address", "Password"), fields)
        assertEquals("At least 7 characters", screen.findViewById<TextView>(R.id.minCharacters).text.toString())
        val invalidEmail = screen.findViewById<TextView>(R.id.invalidEmail)
        assertFalse(invalidEmail.isShown)

        // "ann@example" has no top-level domain and is refused on the screen: the error shows,
        // nothing starts and no account is created.
        register(screen, "ann@example")
        assertTrue(invalidEmail.isShown)
        assertEquals("Please enter a valid email address", invalidEmail.text.toString())
        assertNothingStarted()
        assertFalse(exists("EM", "ann@example").getBoolean("exists"))

        // signUp creates the account over the backend, so the same address is refused after the
        // app's existence check, and waitFor polls for its toast.
        signUp("ann@example.org")
        register(screen, "ann@example.org")
        waitFor("the existence check") { lastToast() == "Account already exists" }
        assertNothingStarted()
    }

    @Test
    fun emailLoginWithTheRightPasswordReachesHome() {
        signUp("ann@example.org")
        // A wrong password gives a toast and starts nothing; the same screen then logs in with the
        // right one.
        val screen = emailLogin("ann@example.org", "wrong-password")
        waitFor("the refusal") { lastToast() == "Incorrect email or password" }
        assertNothingStarted()

        type(screen.findViewById(R.id.password), "secret-password")
        click(textView(screen, "Login"))
        home()
    }

    @Test
    fun emailLoginWithoutConsentGoesThroughTheTermsFirst() {
        // With gdpr = false the account has no consent, so the login shows the terms before home.
        // Accepting, even without marketing, sets gdpr on the backend.
        signUp("ann@example.org", gdpr = false)
        emailLogin("ann@example.org", "secret-password")
        acceptTerms(followNext(), marketing = false)
        home()
        assertTrue(exists("EM", "ann@example.org").getBoolean("gdpr"))
    }

    @Test
    fun homeAsksForConsentThatIsOffOnTheServerAndOkSendsIt() {
        signUp("ann@example.org", gdpr = false)
        // Signed in and started at home, the app finds the consent missing on the server and opens
        // the terms itself.
        signIn("ann@example.org")
        startApp<MainTabbedActivity>()
        val terms = followNext<TermsAndConditionsActivity>()
        // INVISIBLE rather than GONE: the close button keeps its space but cannot be used.
        assertEquals(View.INVISIBLE, terms.findViewById<View>(R.id.closeButton).visibility)

        acceptTerms(terms, marketing = false)
        // After accepting, the app returns to the splash screen, while the consent reaches the
        // backend later, hence the poll.
        assertEquals(SplashActivity::class.java.name, nextStartedActivity().component?.className)
        waitFor("the consent to reach the backend") { exists("EM", "ann@example.org").getBoolean("gdpr") }
    }

    @Test
    fun closingTheTermsLogsOut() {
        signUp("ann@example.org", gdpr = false)
        emailLogin("ann@example.org", "secret-password")
        val terms = followNext<TermsAndConditionsActivity>()
        // Close finishes the terms and logs the user out locally, and the backend's gdpr flag
        // stays false.
        click(textView(terms, "Close"))
        assertTrue(terms.isFinishing)
        assertFalse(UserPrefs.getInstance().userLoggedIn)
        assertFalse(exists("EM", "ann@example.org").getBoolean("gdpr"))
    }

    @Test
    fun googleSignInOfAKnownAccountReachesHome() {
        // A Google user g-1 is created by a direct login with new_user and gdpr, and its
        // onboarding is then posted with the returned token, so the app meets an account that
        // already exists.
        val account = backend("POST", "login", """{"auth_type":"GG","auth_id":"g-1","email":"ann@example.org","name":"Ann","new_user":true,"gdpr":true}""")!!
        backend("POST", "v4/users/${account.get("user_id")}/onboarding", "{}", account.get("access_token").asString)
        // This Google account carries auth id g-1, matching the backend user above.
        GoogleSignIn.standInAccount = GoogleSignInAccount("g-1", "ann@example.org", "Ann Lee", null)
        val login = startApp<LoginActivity>()
        click(textView(login, "Google login"))
        // The Google sign-in result is answered with RESULT_OK; the cancelled case is the next
        // test.
        answerForResult(login, Activity.RESULT_OK, Intent())
        home()
    }

    @Test
    fun googleSignInThatFailsSaysSoAndStays() {
        val login = startApp<LoginActivity>()
        click(textView(login, "Google login"))
        // RESULT_CANCELED with no data makes the screen show login_failed and start nothing.
        answerForResult(login, Activity.RESULT_CANCELED, null)
        assertEquals(login.getString(R.string.login_failed), lastToast())
        assertNothingStarted()
    }

    @Test
    fun facebookSignInOfANewAccountAgreesToTheTermsAndStartsTheOnboarding() {
        // Facebook id fb-7 is unknown to the backend, so the Facebook login leads through the
        // terms to onboarding and creates the account.
        AccessToken.setCurrentAccessToken(AccessToken("app", "fb-7"))
        GraphRequest.standInUser = JSONObject("""{"id":"fb-7","name":"Bob Ray","email":"bob@example.org"}""")
        val login = startApp<LoginActivity>()
        click(textView(login, "Facebook login"))
        acceptTerms(followNext(), marketing = false)
        assertEquals(OnboardingAccountInfo::class.java.name, nextStartedActivity().component?.className)
        assertTrue(exists("FB", "fb-7").getBoolean("exists"))
    }

    @Test
    fun forgotPasswordSendsTheResetAndAnEmptyFieldIsRefused() {
        signUp("ann@example.org")
        click(textView(registration(), "Click here"))
        click(textView(followNext<EmailLoginActivity>(), "Forgot your password?"))
        val forgot = followNext<ForgotPasswordActivity>()
        val address = forgot.findViewById<android.widget.EditText>(R.id.emailAddress)
        val send = textView(forgot, "Send")

        // Typing and then clearing the address makes the field change to empty rather than start
        // empty, and Send must end disabled.
        type(address, "ann@")
        type(address, "")
        assertFalse(send.isEnabled)

        type(address, "ann@example.org")
        // With a known address, Send leads to the email-sent screen.
        click(send)
        assertEquals(EmailSentActivity::class.java.name, nextStartedActivity().component?.className)
    }
}
