/*
 * Email-and-password sign-in screen: it enables the login button only while both fields hold text,
 * checks the email format, and builds a LoginRequest that it hands to the inherited login(request,
 * this). Because the activity passes itself as the LoginListener, loading state, GDPR prompts and
 * messages come back through showLoadingUI, showGDPR and showUserMessage. When consent is needed,
 * the terms screen opens through launchActivity. An OK result with permission granted pushes
 * permissions and the marketing preference, then runs the content-types fetch, which ends in
 * loadSplashActivity. passIsHidden is shared by the password touch handler and its text watcher,
 * so the masking and the eye icon follow the same flag.
 */
package io.raltanor.stackademia.ui.activities.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypesDataModel
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.databinding.ActivityLoginEmailBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.ui.activities.ForgotPasswordActivity
import io.raltanor.stackademia.ui.listeners.LoginListener
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

class EmailLoginActivity: LoginBaseActivity(), LoginListener {

    companion object{

        private const val EMAIL_LOGIN_ACTIVITY_TAG = "Email Login Activity Tag"

    }


    /**
     * Starts true to match the masked password field. The touch handler flips it, and the password
     * TextWatcher reads it to pick login_eye or login_eye_no.
     */
    private var passIsHidden = true

    private lateinit var binding: ActivityLoginEmailBinding

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Only RESULT_OK is handled, so any other result from the terms
     * screen leaves this screen as it is.
     */
    private val launchActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            if (UserPrefs.getInstance().userGDPRPermission) {
                // The permission call's callback is ignored, and login() below does not wait for
                // it or for the preference call.
                ResearcherAPI.setUserPermissions { success, message -> }
                val preferenceObject = ResearcherAPI.getPreferenceObjectFromUserPrefs("emails.marketing")
                val list = ArrayList<PreferenceObject>()

                // The marketing preference is sent only when one is stored in user prefs. Its sync
                // flag is then set from that call's success, so a failed push can be retried by
                // whatever reads the flag.
                if (null != preferenceObject) {
                    list.add(preferenceObject)
                    ResearcherAPI.setUserPreferences(list) { success, message -> ResearcherAPI.setPreferencesToSync(success,"emails.marketing") }
                }

                login()
            } else {
                // Consent was not granted, so the session is ended instead of continuing to the
                // content-types fetch.
                logout()
            }
        }
    }

    //    overrides
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_email)
        AnalyticsManager.logCurrentPage(this, "login")

        // Tapping the background acts like finishing the email field: it validates, refreshes the
        // button state and hides the keyboard.
        binding.activityEmailLoginMain.setOnClickListener {
            checkValidEmail()
            checkCredentials()

            Utils.closeKeyboard(this@EmailLoginActivity)
        }

        Utils.applyFont(findViewById(R.id.activityEmailLogin))
        binding.loginText.typeface = FontManager.getFontManager().boldFont

        // email delete button click actions
        binding.emailAddress.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            try {
                // compoundDrawables[2] is the right-hand drawable, the clear icon. A release
                // counts as a tap on it when rawX is at or past right minus the icon width; for
                // example, with right = 1000 and a 60-pixel icon, any rawX of 940 or more clears
                // the field.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.emailAddress.compoundDrawables[2] != null) {
                        if (event.rawX >= (binding.emailAddress.right - binding.emailAddress.compoundDrawables[2].bounds.width())) {
                            binding.emailAddress.setText("")
                            // Returning false leaves the event unconsumed, so the EditText still
                            // handles the touch normally, for example placing the cursor.
                            return@OnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception here is logged and swallowed, and the listener still returns false
                // below.
                SimpleLogger.logError(EMAIL_LOGIN_ACTIVITY_TAG, e.toString())
            }
            false
        })

        // password eye button click actions
        binding.password.setOnTouchListener(OnTouchListener { v: View?, event: MotionEvent ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.password.compoundDrawables[2] != null) {
                        if (event.rawX >= (binding.password.right - binding.password.compoundDrawables[2].bounds.width())) {
                            // A null transformation shows the password as plain text. Restoring
                            // PasswordTransformationMethod masks it again.
                            if (passIsHidden) {
                                passIsHidden = false
                                binding.password.transformationMethod = null
                            } else {
                                passIsHidden = true
                                binding.password.transformationMethod = PasswordTransformationMethod()
                            }
                            return@OnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                SimpleLogger.logError(EMAIL_LOGIN_ACTIVITY_TAG, e.toString())
            }
            false
        })

        // validate the email when the editor action is triggered
        binding.emailAddress.setOnEditorActionListener { v, actionId, event ->
            checkValidEmail()
            checkCredentials()
            false
        }

        // The password editor action adds nothing and returns false, so only the default keyboard
        // action happens.
        binding.password.setOnEditorActionListener { v, actionId, event -> false }

        // add text change listeners to email and password field
        binding.emailAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Non-empty text shows the clear icon. When the field is emptied, the error
                // styling and the icon are removed, so an empty field never shows the
                // invalid-email state.
                if (!Utils.isStringNullOrEmpty(binding.emailAddress.text.toString())) {
                    binding.emailAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_field_delete_android, 0)
                } else {
                    binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.login_separator))
                    binding.invalidEmail.visibility = View.GONE
                    binding.emailAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The icon shows the current state: login_eye while masked and login_eye_no while
                // visible. The button state is then refreshed on every password edit.
                if (passIsHidden) binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye, 0) else binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye_no, 0)
                checkCredentials()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // scroll down when password field has focus
        binding.password.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Scrolling to the bottom keeps the password field and the login button in view
                // above the keyboard.
                binding.emailLoginScrollView.scrollTo(0, binding.emailLoginScrollView.bottom)
            }
        }

        // Calling the superclass directly skips this class's onBackPressed override and its extra
        // finish().
        binding.backButton.setOnClickListener { super@EmailLoginActivity.onBackPressed() }

        binding.register.setOnClickListener {
            // Register leaves by going back, with a slide animation, to the screen that opened
            // this one.
            super@EmailLoginActivity.onBackPressed()
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        binding.forgetPassword.setOnClickListener {
            startActivity(Intent(this@EmailLoginActivity, ForgotPasswordActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        binding.login.setOnClickListener {
            // With no connection, the user sees a toast and no loading overlay is shown.
            if (!Utils.hasInternetConnection(this@EmailLoginActivity)) {
                Toast.makeText(this@EmailLoginActivity,"You are not connected to Internet", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            showLoading(true)
            loginToBackend()
        }
    }

    //    private functions
    private fun checkCredentials() {
        // Both fields must be non-empty for the button to be enabled. Format is not checked here,
        // so a malformed email still enables the button and is caught in loginToBackend.
        if (binding.emailAddress.text == null
                || Utils.isStringNullOrEmpty(binding.emailAddress.text.toString())
                || binding.password.text == null
                || Utils.isStringNullOrEmpty(binding.password.text.toString())) {
            binding.login.isEnabled = false
            binding.login.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorSecondary))
        } else {
            binding.login.isEnabled = true
            binding.login.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
        }
    }

    private fun checkValidEmail() {
        // Styling is set from format validity first. The empty-field block below then overrides
        // it, so for an empty field the error shown by the first branch is cleared again.
        if (!Utils.isValidEmail(binding.emailAddress.text.toString())) {
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.error_red))
            binding.invalidEmail.visibility = View.VISIBLE
        } else {
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.login_separator))
            binding.invalidEmail.visibility = View.GONE
        }

        if(binding.emailAddress.text != null && Utils.isStringNullOrEmpty(binding.emailAddress.text.toString())){
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.login_separator))
            binding.invalidEmail.visibility = View.GONE
        }
    }

    private fun loginToBackend() {

        // An invalid email stops the request, hides the overlay that the click handler showed, and
        // re-runs checkCredentials to restore the button state.
        if (!Utils.isValidEmail(binding.emailAddress.text.toString())) {
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.error_red))
            binding.invalidEmail.visibility = View.VISIBLE
            showLoading(false)
            checkCredentials()
            return
        } else {
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.login_separator))
            binding.invalidEmail.visibility = View.GONE
        }

        val request = LoginRequest()
        // "EM" marks an email login, and the email address is sent as both authId and email.
        // isNewUser is false because this screen only signs in existing accounts.
        request.authType = "EM"
        request.authId = binding.emailAddress.text.toString()
        request.email = binding.emailAddress.text.toString()
        request.password = binding.password.text.toString()
        request.isNewUser = false
        login(request, this)
    }

    private fun login() {
        // checkFilters runs first, and the content-types request then decides whether the flow
        // continues. showLoading(false) runs in the callback, whatever the result.
        ResearcherAPI.checkFilters()
        ResearcherAPI.getContentTypes(null, object : ResearcherGeneralListener{
            override fun onComplete(success: Boolean, message: String, `object`: Any?) {
                showLoading(false)
                // The next screen opens only when the content types come back as the expected
                // model. In any other case the loading overlay is hidden and the user stays here,
                // told when the request failed.
                if (`object` is ContentTypesDataModel) {
                    // The splash screen opens whether saving the content types locally succeeds or
                    // fails, so a storage failure never blocks the user.
                    UserQueries.updateUserContentTypes(`object`.journal_content_types, object : RealmCallbackListener {
                        override fun onComplete(message: String) {
                            loadSplashActivity()
                        }
                        override fun onFailure(message: String) {
                            loadSplashActivity()
                        }
                    })
                } else if (!success) {
                    showUserMessage(resources.getString(R.string.no_internet_connection_error))
                }
            }
        })
    }

    private fun showLoading(show: Boolean) {
        // The overlay and the progress bar are always shown or hidden together. The overlay covers
        // the form while a request is running.
        if(show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        }else{
            binding.mainOverlay.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

//    callbacks
    override fun showLoadingUI(show: Boolean) {
        // Loading requests from the shared login flow use the same overlay as this screen's own
        // requests.
        showLoading(show)
    }

    override fun showGDPR(loginRequest: LoginRequest) {
        // SHOW_ClOSE_BUTTON set to true lets the user close the terms screen without accepting.
        // Its result is handled by launchActivity above.
        val intent = Intent(this@EmailLoginActivity, TermsAndConditionsActivity::class.java)
        intent.putExtra(Globals.SHOW_ClOSE_BUTTON, true)
        launchActivity.launch(intent)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    override fun showUserMessage(message: String) {
        // Messages from the login flow and from the content-types failure are shown as short
        // toasts.
        Toast.makeText(this, message,Toast.LENGTH_SHORT).show()
    }
}
