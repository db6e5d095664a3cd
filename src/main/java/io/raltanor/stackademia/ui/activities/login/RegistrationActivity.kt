/*
 * Handles email sign-up. Watchers, touch listeners and focus listeners keep the error hints, the
 * clear and eye icons, and the Register button in step with what the user types. Register builds a
 * LoginRequest and passes it to the inherited checkIfUserExists. This activity acts as the
 * LoginListener, so the loading, message and consent-screen callbacks all come back here. A link
 * opens EmailLoginActivity through a result launcher, and a ClOSE_ALL result from it closes this
 * screen as well. passIsHidden is the only state the listeners share outside the views.
 */
package io.raltanor.stackademia.ui.activities.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ActivityRegistrationBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.ui.listeners.LoginListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.Globals.LOGIN_MODEL
import io.raltanor.stackademia.util.Globals.SHOW_ClOSE_BUTTON
import io.raltanor.stackademia.util.SimpleLogger.logError
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.Utils.hasInternetConnection
import io.raltanor.stackademia.util.Utils.isStringNullOrEmpty
import io.raltanor.stackademia.util.Utils.isValidEmail
import io.raltanor.stackademia.util.Utils.isValidPassword

/**
 * Index 2 of TextView.compoundDrawables is the right-hand drawable, because the array is ordered
 * left, top, right, bottom.
 */
const val DRAWABLE_RIGHT = 2

class RegistrationActivity : LoginBaseActivity(), LoginListener {
    companion object {
        private const val REGISTRATION_ACTIVITY_TAG: String = "Registration Activity Tag"
    }

    private lateinit var binding: ActivityRegistrationBinding

    /**
     * Tracks whether the password is masked. The touch listener toggles it, and the password
     * watcher reads it to pick the eye icon, so the icon only changes on the next edit.
     */
    private var passIsHidden = true

    /**
     * When EmailLoginActivity returns RESULT_OK with ClOSE_ALL set to true, this screen passes the
     * same flag up to its own caller and finishes. Any other result leaves it open.
     */
    private val launchEmailLoginActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    if (data.hasExtra(Globals.ClOSE_ALL)) {
                        val close = data.getBooleanExtra(Globals.ClOSE_ALL, false)
                        if (close) {
                            val returnIntent = Intent()
                            returnIntent.putExtra(Globals.ClOSE_ALL, true)
                            setResult(Activity.RESULT_OK,returnIntent)
                            finish()
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)
        // Tapping the background re-runs all three checks and hides the keyboard.
        binding.activityRegistrationMain.setOnClickListener(View.OnClickListener { v: View? ->
            checkValidEmail()
            checkValidPassword()
            checkCredentials()
            io.raltanor.stackademia.util.Utils.closeKeyboard(this)
        })
        Utils.applyFont(findViewById<View>(R.id.scrollView))
        binding.registerText.typeface = FontManager.getFontManager().boldFont
        deleteText(binding.fullName)
        // CAP_WORDS makes the keyboard suggest a capital letter at the start of each word of the
        // name.
        binding.fullName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        binding.fullName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                
            }

            // The clear icon appears only while there is text. deleteText needs this, because its
            // hit test runs only when compoundDrawables[2] is non-null.
            override fun afterTextChanged(p0: Editable) {
                if (!io.raltanor.stackademia.util.Utils.isStringNullOrEmpty(binding.fullName.text.toString())){
                    binding.fullName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.login_field_delete_android,
                        0
                    );
                }else{
                    binding.fullName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
                checkCredentials()
            }
        })

        deleteText(binding.emailAddress)
        // The touch hits the eye icon when its raw screen x is at or past the view's right edge
        // minus the icon width. For example, with right at 1000 and a 60 px icon, any x from 940
        // upward toggles masking. A null transformation shows plain text.
        binding.password.setOnTouchListener(OnTouchListener { view: View, event: MotionEvent ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (binding.password.compoundDrawables[2] != null) {
                        val xCoordinate = event.rawX
                        val rightEdgeCoordinate =
                            binding.password.right - binding.password.compoundDrawables[2].bounds.width()
                        if (xCoordinate >= rightEdgeCoordinate) {
                            if (passIsHidden) {
                                passIsHidden = false
                                binding.password.transformationMethod = null
                            } else {
                                passIsHidden = true
                                binding.password.transformationMethod =
                                    PasswordTransformationMethod()
                            }
                            // Returning false lets the EditText still handle the touch, so focus
                            // and cursor placement keep working.
                            return@OnTouchListener false
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                // Exceptions from the hit test are logged and swallowed, so the touch still falls
                // through as unhandled.
                logError(REGISTRATION_ACTIVITY_TAG,ex.toString())
            }
            false
        })
        // Returning false leaves the keyboard's default action in place after validation.
        binding.emailAddress.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
                checkCredentials()
                checkValidEmail()
                false
            })
        binding.password.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
                checkValidEmail()
                checkValidPassword()
                checkCredentials()
                false
            })
        binding.emailAddress.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable) {
                if (!io.raltanor.stackademia.util.Utils.isStringNullOrEmpty(binding.emailAddress.text.toString())){
                    binding.emailAddress.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.login_field_delete_android,
                        0
                    );
                }else{
                    binding.emailAddress.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
                checkCredentials()
            }
        })

        binding.password.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            // The eye icon reflects the masking state at the time of the edit. The Register state
            // and the length tick are then re-evaluated.
            override fun afterTextChanged(p0: Editable) {
                if (passIsHidden){
                    binding.password.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.login_eye,0)
                }else{
                    binding.password.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.login_eye_no,0)
                }
                checkCredentials()
                checkValidPassword()
            }
        })

        // Focusing the password scrolls the form down and validates the email field.
        binding.password.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.scrollView.scrollTo(0, binding.scrollView.bottom)
                checkValidEmail()
            }
        }
        binding.fullName.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                checkValidEmail()
            }
        }
        // This calls the superclass back handling directly and skips the extra finish in the
        // override below.
        binding.closeButton.setOnClickListener(View.OnClickListener { super.onBackPressed() })
        binding.clickHereButton.setOnClickListener(View.OnClickListener {
            val nextScreen = Intent(this, EmailLoginActivity::class.java)
            launchEmailLoginActivity.launch(nextScreen);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        })
        // Register proceeds only when the email is valid. The button is disabled while the request
        // runs; showLoading(false) turns it back on.
        binding.register.setOnClickListener(View.OnClickListener {
            if (checkValidEmail()) {
                binding.register.isEnabled = false
                register()
            }
        })
    }

    /**
     * finish after super's back handling closes this screen even if the default handling did not.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Register is enabled only when all three fields are non-empty and the password passes
     * isValidPassword. Every other case falls through to the disabled look. The email format is
     * not checked here; the click handler gates on it instead.
     */
    private fun checkCredentials() {
        if (binding.fullName.text != null && !isStringNullOrEmpty(binding.fullName.text.toString())) {
            if (binding.emailAddress.text != null && !isStringNullOrEmpty(binding.emailAddress.text.toString())) {
                if (binding.password.text != null && !isStringNullOrEmpty(binding.password.text.toString())) {
                    if (isValidPassword(binding.password.text)) {
                        binding.register.isEnabled = true
                        binding.register.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                            )
                        )
                        return
                    }
                }
            }
        }
        binding.register.isEnabled = false
        binding.register.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSecondary))
    }

    /**
     * Returns true only for a non-empty, valid address. An invalid one turns the separator red and
     * shows the hint. An empty field resets to the neutral look but still returns false. For
     * example, "" shows no error yet blocks registration.
     */
    private fun checkValidEmail(): Boolean {
        var stateOfData = false
        if (!isValidEmail(binding.emailAddress.text.toString())) {
            binding.emailSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.error_red))
            binding.invalidEmail.visibility = View.VISIBLE
        } else {
            stateOfData = true
            binding.emailSeparator.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.login_separator
                )
            )
            binding.invalidEmail.visibility = View.GONE
        }
        if (binding.emailAddress.text != null && isStringNullOrEmpty(binding.emailAddress.text.toString())) {
            binding.emailSeparator.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.login_separator
                )
            )
            binding.invalidEmail.visibility = View.GONE
            stateOfData = false
        }
        return stateOfData
    }

    /**
     * Shows a tick beside the minCharacters label when the password passes isValidPassword, and
     * removes it otherwise.
     */
    private fun checkValidPassword(): Boolean {
        val validPassword = isValidPassword(binding.password.text)
        if (validPassword) {
            binding.minCharacters.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.login_tick_password,
                0
            )
        } else {
            binding.minCharacters.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        return validPassword
    }

    /**
     * Uses the same right-edge hit test as the password field. Clearing the text fires the field's
     * TextWatcher, which removes the icon and disables Register. A null editText throws at the !!.
     */
    private fun deleteText(editText: EditText?) {
        editText!!.setOnTouchListener { view, event ->
            try {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (editText.compoundDrawables[2] != null) {
                        val xCoordinate = event.rawX
                        val rightEdgeCoordinate =
                            editText.right - editText.compoundDrawables[2].bounds.width()
                        if (xCoordinate >= rightEdgeCoordinate) {
                            editText.setText("")
                            return@setOnTouchListener false
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                logError(REGISTRATION_ACTIVITY_TAG,ex.toString())
            }
            false
        }
    }

    /**
     * Loading is shown before any check. When offline, the toast is skipped if the activity is
     * already finishing, and the button and overlay are restored.
     */
    private fun register() {
        showLoading(true)
        if (!hasInternetConnection(this)) {
            if (!isFinishing) Toast.makeText(
                this,
                "You are not connected to the Internet",
                Toast.LENGTH_SHORT
            ).show()
            binding.register.isEnabled = true
            showLoading(false)
            return
        }
        // Email and password are re-checked here, because the click handler only verified the
        // email.
        if (!checkValidEmail()) {
            binding.register.isEnabled = true
            return
        }
        if (!checkValidPassword()) {
            binding.register.isEnabled = true
            return
        }
        // The email is used as both authId and email. imageUrl appends the name as a query
        // parameter, so "A B" becomes .../avatar?name=A%20B.
        val loginRequest = LoginRequest()
        with(loginRequest) {
            authType = "EM"
            authId = binding.emailAddress.text.toString()
            name = binding.fullName.text.toString()
            email = binding.emailAddress.text.toString()
            password = binding.password.text.toString()
            isNewUser = true
            imageUrl = Uri.parse(ResearcherAPI.getBaseUrl() + "/avatar")
                .buildUpon()
                .appendQueryParameter("name", binding.fullName.text.toString())
                .build()
                .toString()
        }
        // The base class sends a new account to showGDPR and rejects an existing one with a
        // message.
        checkIfUserExists(loginRequest, this)
    }

    override fun onDestroy() {
        // The loading overlay is hidden before the activity is torn down.
        showLoading(false)
        super.onDestroy()
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
        } else {
            // Hiding the loader also re-enables Register, so every path that ends loading makes
            // the button tappable again.
            binding.register.isEnabled = true
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
        }
    }

    override fun showLoadingUI(show: Boolean) {
        showLoading(show)
    }

    override fun showUserMessage(message: String) {
        Toast.makeText(this, message,Toast.LENGTH_SHORT).show()
    }

    /**
     * The request travels to TermsAndConditionsActivity as Gson JSON under LOGIN_MODEL. It is
     * started with startActivity, not the launcher, so no result comes back to this screen.
     */
    override fun showGDPR(loginRequest: LoginRequest) {
        val termsAndConditionsIntent = Intent(this, TermsAndConditionsActivity::class.java)
        termsAndConditionsIntent.putExtra(SHOW_ClOSE_BUTTON, true)
        termsAndConditionsIntent.putExtra(LOGIN_MODEL, Gson().toJson(loginRequest))
        startActivity(termsAndConditionsIntent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
