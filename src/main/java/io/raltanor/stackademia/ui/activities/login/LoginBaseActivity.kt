/*
 * Runs the shared sign-in sequence for login screens. checkIfUserExists asks the server whether
 * the account exists and either sends the request to the listener's consent screen or calls login.
 * login uses the stored consent flag to choose between the consent screen and
 * continueToHomeScreen. continueToHomeScreen fetches content types, stores them locally and ends
 * in loadSplashActivity. All loading, message and navigation feedback goes through the
 * LoginListener passed in, so each subclass decides how it looks.
 */
package io.raltanor.stackademia.ui.activities.login

import android.app.Activity
import android.content.Intent
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypesDataModel
import io.raltanor.stackademia.data.models.user.UserExistsDataModel
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.ui.activities.ResearcherActivity
import io.raltanor.stackademia.ui.activities.SplashActivity
import io.raltanor.stackademia.ui.listeners.LoginListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Globals

open class LoginBaseActivity : ResearcherActivity() {

    /**
     * Null authType or authId become empty strings before the query. A successful reply that is
     * not a UserExistsDataModel also goes to the consent screen, but without setting newUser.
     */
    fun checkIfUserExists(loginRequest: LoginRequest, listener: LoginListener) {
        val authType = loginRequest.authType ?: ""
        val authId = loginRequest.authId ?: ""
        ResearcherAPI.getUserExists(authType, authId, object : ResearcherGeneralListener {
            override fun onComplete(
                success: Boolean,
                message: String,
                data: Any?
            ) {
                if (success) {
                    if (data is UserExistsDataModel) {
                        if (!data.exists) {
                            // No account yet: the request is flagged as new before the consent
                            // screen receives it.
                            loginRequest.newUser = true
                            listener.showLoadingUI(false)
                            listener.showGDPR(loginRequest)
                        } else {
                            // An existing account is rejected only for the "EM" auth type. Every
                            // other type signs straight in.
                            if (authType == "EM") {
                                listener.showLoadingUI(false)
                                listener.showUserMessage("Account already exists")
                            } else {
                                // Loading stays on here; login's callback is what turns it off.
                                login(loginRequest, listener)
                            }
                        }

                    } else {
                        listener.showLoadingUI(false)
                        listener.showGDPR(loginRequest)
                    }
                } else {
                    // Any failed call is reported as a connectivity error, and the server's
                    // message is not shown.
                    listener.showLoadingUI(false)
                    listener.showUserMessage(
                        resources.getString(R.string.no_internet_connection_error)
                    )
                }
            }
        })
    }

    /**
     * Loading is turned off first, whatever the outcome. On failure the server message is shown,
     * or the login_failed string when the message is null.
     */
    fun login(loginRequest: LoginRequest, listener: LoginListener) {
        ResearcherAPI.login(this, loginRequest) { success ,message ->
            listener.showLoadingUI(false)
            if (success) {
                SegmentEvents.getInstance(this).logAndroidLogin()
                // A stored consent flag sends the user straight on; without it the consent screen
                // gets the same request.
                if (!UserPrefs.getInstance().userGDPRPermission) {
                    listener.showGDPR(loginRequest)
                } else {
                    continueToHomeScreen(listener)
                }
            } else {
                listener.showUserMessage(
                    message ?: resources.getString(R.string.login_failed))
            }
        }
    }

    /**
     * Loading is turned back on for the content-type request.
     */
    fun continueToHomeScreen(listener: LoginListener) {
        listener.showLoadingUI(true)
        ResearcherAPI.getContentTypes(null, object : ResearcherGeneralListener {
            override fun onComplete(
                success: Boolean,
                message: String,
                data: Any?
            ) {
                listener.showLoadingUI(false)
                // The splash screen opens whether saving the content types succeeds or fails. A
                // successful reply without a ContentTypesDataModel triggers neither branch, so the
                // user stays on this screen.
                if (data is ContentTypesDataModel) {
                    UserQueries.updateUserContentTypes(
                        data.journal_content_types,
                        object : RealmCallbackListener {
                            override fun onComplete(message: String) {
                                loadSplashActivity()
                            }

                            override fun onFailure(message: String) {
                                loadSplashActivity()
                            }
                        })
                } else if (!success) {
                    listener.showUserMessage(
                        resources.getString(R.string.no_internet_connection_error)
                    )
                }
            }

        })
    }

    /**
     * The splash intent is marked as a fresh login and uses CLEAR_TOP.
     */
    fun loadSplashActivity() {
        val i = Intent(this, SplashActivity::class.java)
        i.putExtra("USER_JUST_LOGGED_IN", true)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val closeAllIntent = Intent()
        closeAllIntent.putExtra(Globals.ClOSE_ALL, true)
        // The result must be set before finish so that it reaches whoever launched this screen for
        // a result. RegistrationActivity's launcher uses this ClOSE_ALL flag to close itself too.
        setResult(Activity.RESULT_OK, closeAllIntent)
        finish()
        startActivity(i)
    }
}
