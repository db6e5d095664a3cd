/*
 * Signs a user in with an email address and password, keeping the login button and the field icons
 * in step with what is typed before sending the credentials through ResearcherAPI.emailLogin.
 * Listeners set up in onCreate check the email, clear it or toggle password masking when the icon
 * at the end of a field is tapped, and enable the login button only while both fields hold text.
 * After a successful login the user is stored in UserPrefs. Then TermsAndConditionsActivity opens
 * with request code 300 if the GDPR permission is not yet granted; otherwise login() runs at once.
 * onActivityResult handles that 300 result by syncing permissions and the marketing email
 * preference before login(), or by calling logout().
 */
package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.databinding.ActivityLoginEmailBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.EmailLoginRequest
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils

class EmailLoginActivity : ResearcherActivity() {
    /**
     * Whether the password is masked; the end-icon tap flips it, and the password text watcher
     * reads it to pick the eye icon, so both must change together.
     */
    private var passIsHidden = true
    /**
     * Assigned in onCreate before any listener is registered; touching it earlier throws.
     */
    private lateinit var binding: ActivityLoginEmailBinding

    companion object {
        private const val EMAIL_LOGIN_ACTIVITY_TAG = "Email Login Activity Tag"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_email)
        AnalyticsManager.logCurrentPage(this, "login")
        // Tapping the background re-checks the email, refreshes the login button and hides the
        // keyboard.
        binding.activityEmailLoginMain.setOnClickListener {
            checkValidEmail()
            checkCredentials()
            Utils.closeKeyboard(this)
        }
        Utils.applyFont(findViewById(R.id.activityEmailLogin))

        binding.loginText.typeface = FontManager.getFontManager().boldFont

        binding.emailAddress.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand drawable, which the email watcher sets only while
                    // the field has text, so an empty field has no clear icon to hit.
                    if (binding.emailAddress.compoundDrawables[2] != null) {
                        // Counts a tap as on the icon when its x reaches the icon's width back
                        // from the field's right edge; with right 1000 and a 60 px icon, x from
                        // 940 up qualifies.
                        if (event.rawX >= binding.emailAddress.right - binding.emailAddress.compoundDrawables[2].bounds.width()) {
                            binding.emailAddress.setText("")
                            // Returning false still lets the EditText handle the touch itself, so
                            // focus and cursor placement keep working.
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure during the hit test is only logged, and the touch falls through
                // unhandled.
                SimpleLogger.logError(EMAIL_LOGIN_ACTIVITY_TAG, e.toString())
            }
            return@setOnTouchListener false
        }
        binding.password.setOnTouchListener { _, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.password.compoundDrawables[2] != null) {
                        if (event.rawX >= binding.password.right - binding.password.compoundDrawables[2].bounds.width()) {
                            // A null transformation shows the password as plain text; a new
                            // PasswordTransformationMethod masks it again.
                            if (passIsHidden) {
                                passIsHidden = false
                                binding.password.transformationMethod = null
                            } else {
                                passIsHidden = true
                                binding.password.transformationMethod = PasswordTransformationMethod()
                            }
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (e: Exception) {
                SimpleLogger.logError(EMAIL_LOGIN_ACTIVITY_TAG, e.toString())
            }
            return@setOnTouchListener false
        }

        // On an IME action the email is checked and the button refreshed; returning false leaves
        // the default action to run.
        binding.emailAddress.setOnEditorActionListener { _, _, _ ->
            checkValidEmail()
            checkCredentials()
            false
        }
        binding.password.setOnEditorActionListener { _, _, _ ->
            false
        }

        binding.emailAddress.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // The email watcher does not call checkCredentials, so the button state follows
                // email edits only after a background tap, an IME action or a password change.
                if (!Utils.isStringNullOrEmpty(binding.emailAddress.text.toString())) {
                    binding.emailAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_field_delete_android, 0)
                } else {
                    // An empty field also drops any error colour and message, and removes the
                    // clear icon.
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
                // The icon is set again on every edit so it matches passIsHidden, and the login
                // button is refreshed.
                if (passIsHidden) {
                    binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye, 0)
                } else {
                    binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye_no, 0)
                }
                checkCredentials()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.password.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Scrolls to the view's bottom coordinate; ScrollView clamps this to its maximum,
                // bringing the lower part of the form into view.
                binding.emailLoginScrollView.scrollTo(0, binding.emailLoginScrollView.bottom)
            }
        }
        binding.closeButton.setOnClickListener { finish() }

        binding.register.setOnClickListener {
            startActivity(Intent(this, RegistrationActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        binding.forgetPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        binding.login.setOnClickListener {
            // Checked before showLoading so the overlay is never left on when offline.
            if (!Utils.hasInternetConnection(this)) {
                Toast.makeText(this, "You are not connected to Internet", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Every failure path in loginToBackend hides the overlay again; on success it stays
            // until login() hides it.
            showLoading(true)
            loginToBackend()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SimpleLogger.log("onActivityResult $requestCode $resultCode")
        // 300 is the request code used by showGDPR.
        if (requestCode == 300) {
            // The decision reads the stored flag, not resultCode.
            if (UserPrefs.getInstance().userGDPRPermission) {
                // The callback result is ignored.
                ResearcherAPI.setUserPermissions { _, _ -> }

                // sync the marketing emails preference, if one is stored
                val preferenceObject = ResearcherAPI.getPreferenceObjectFromUserPrefs("emails.marketing")
                val preferences = ArrayList<PreferenceObject>()
                if (preferenceObject != null) {
                    preferences.add(preferenceObject)
                    // The callback's boolean is handed to setPreferencesToSync with the same key.
                    ResearcherAPI.setUserPreferences(preferences) { b, _ ->
                        ResearcherAPI.setPreferencesToSync(b, "emails.marketing")
                    }
                }

                // Runs right away, without waiting for either API call to answer.
                login()
            } else {
                logout()
            }
        }
    }

    private fun checkCredentials() {
        if (binding.emailAddress.text == null || Utils.isStringNullOrEmpty(binding.emailAddress.text.toString()) ||
            (binding.password.text == null || Utils.isStringNullOrEmpty(binding.password.text.toString()))) {
            binding.login.isEnabled = false
            binding.login.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorSecondary))
        } else {
            binding.login.isEnabled = true
            binding.login.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
        }
    }

    /**
     * The second block resets the error for an empty field, so an empty email shows no error even
     * if isValidEmail rejects it.
     */
    private fun checkValidEmail() {
        if (!Utils.isValidEmail(binding.emailAddress.text.toString())) {
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.error_red))
            binding.invalidEmail.visibility = View.VISIBLE
        } else {
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.login_separator))
            binding.invalidEmail.visibility = View.GONE
        }
        if (binding.emailAddress.text != null) {
            if (Utils.isStringNullOrEmpty(binding.emailAddress.text.toString())) {
                binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.login_separator))
                binding.invalidEmail.visibility = View.GONE
            }
        }
    }

    private fun loginToBackend() {
        // Checked again here because the login button can be pressed without any earlier check; on
        // failure the overlay is hidden and the button refreshed.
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
        // The email serves as both auth_id and email, and new_user is always false for this
        // screen.
        val emailLoginRequest = EmailLoginRequest().apply {
            auth_type = "EM"
            auth_id = binding.emailAddress.text.toString()
            email = binding.emailAddress.text.toString()
            password = binding.password.text.toString()
            new_user = false
        }
        ResearcherAPI.emailLogin(this, emailLoginRequest) { success, errorMessage ->
            if (success) {
                // The user is saved before the GDPR check, so UserPrefs hold the login even while
                // the terms screen is open.
                setupUser()
                SegmentEvents.getInstance(this).logAndroidLogin()
                if (!UserPrefs.getInstance().userGDPRPermission) {
                    showGDPR(true)
                } else {
                    login()
                }
            } else {
                showLoading(false)
                var message = errorMessage
                // Any message containing "java" in any case is swapped for the login_failed
                // string, so "java.net.SocketTimeoutException" is never shown raw.
                if (errorMessage != null && errorMessage.contains("java", true)) {
                    message = resources.getString(R.string.login_failed)
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun login() {
        // Runs checkFilters, hides the overlay, then opens SplashActivity with USER_JUST_LOGGED_IN
        // set.
        ResearcherAPI.checkFilters()
        showLoading(false)
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("USER_JUST_LOGGED_IN", true)
        startActivity(intent)
        // Finishing removes this screen, so Back from the splash does not return to the login
        // form.
        finish()
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun setupUser() {
        val userPrefs = UserPrefs.getInstance()
        userPrefs.userLoggedIn = true
        userPrefs.userEmail = binding.emailAddress.text.toString()
        userPrefs.authType = 2
        // The auth id is the email, as in the login request's auth_id.
        userPrefs.authId = binding.emailAddress.text.toString()
    }

    private fun showGDPR(showCloseButton: Boolean) {
        val intent = Intent(this, TermsAndConditionsActivity::class.java)
        intent.putExtra("showCloseButton", showCloseButton)
        // The result comes back to onActivityResult under code 300; showCloseButton is passed on
        // as an extra.
        startActivityForResult(intent, 300)
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
