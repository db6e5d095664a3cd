/*
 * Checks two paths of NewLogonActivity, each started by an explicit intent: a Google sign-in whose
 * account has no photo, and an email registration for an address already signed up. Outcomes are
 * read from UserPrefs and the last toast.
 */
package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.lastToast
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.register
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.network.ResearcherAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older login screen, started by the intent Android would send. */
@RunWith(RobolectricTestRunner::class)
class NewLogonActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun googleSignInWithoutPhotoStoresAnAvatarMadeFromTheEmail() {
        // The account's photo is null, which sends the login down the avatar path.
        GoogleSignIn.standInAccount = GoogleSignInAccount("g-1", "ada@uni.example", "Ada Lovelace", null)
        val logon = launch<NewLogonActivity>(Intent(RuntimeEnvironment.getApplication(), NewLogonActivity::class.java))

        click(textView(logon, "Mygoogle login"))
        val signIn = shadowOf(logon).nextStartedActivityForResult
        // The started sign-in screen is answered with RESULT_OK and an empty intent; the account
        // comes from what GoogleSignIn was given above.
        shadowOf(logon).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())

        assertEquals(ResearcherAPI.getBaseUrl() + "/avatar?name=ada%40uni.example", UserPrefs.getInstance().userPhoto)
    }

    @Test
    fun aRefusedRegistrationLeavesTheUserLoggedOut() {
        // The address is signed up beforehand, so registering it again from the login screen is
        // the refused case.
        signUp("ann@example.org")
        val logon = launch<NewLogonActivity>(Intent(RuntimeEnvironment.getApplication(), NewLogonActivity::class.java))
        click(logon.findViewById(R.id.myemail_login_button))

        register(followNext<RegistrationActivity>(), "ann@example.org")
        // Any toast ends the wait; the refusal is then checked by the user not being logged in.
        waitFor("the refusal") { lastToast() != null }
        assertFalse(UserPrefs.getInstance().userLoggedIn)
    }
}
