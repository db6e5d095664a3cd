/*
 * Shows a terms-and-conditions screen that the user must accept before going on, then either
 * completes a pending login or restarts the app at the splash screen. onCreate reads an optional
 * close-button flag and a JSON-encoded LoginRequest from the intent, styles the views and wires
 * the listeners. Ticking the terms checkbox is what enables the OK button. Pressing OK stores the
 * marketing and GDPR choices in UserPrefs; if a LoginRequest was passed, login() sends it with
 * gdpr set and routes to onboarding or the home screen on success. The close button logs out and
 * clears the GDPR permission before finishing.
 */
package io.raltanor.stackademia.ui.activities.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.databinding.ActivityTermsAndConditionsBinding
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.ui.activities.SplashActivity
import io.raltanor.stackademia.ui.activities.WebViewActivity
import io.raltanor.stackademia.ui.listeners.LoginListener
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener
import io.raltanor.stackademia.util.FontManager
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.Utils

class TermsAndConditionsActivity : LoginBaseActivity(), LoginListener {

    /**
     * Parsed from the LOGIN_MODEL extra and null when that extra is absent, in which case OK
     * restarts at SplashActivity instead of logging in.
     */
    var loginRequest: LoginRequest? = null
    /**
     * Defaults to true, so the close button shows and back works unless the SHOW_ClOSE_BUTTON
     * extra sets false.
     */
    var showCloseButton: Boolean = true
    private lateinit var binding: ActivityTermsAndConditionsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions)

        Utils.applyFont(this.findViewById(R.id.activityTermsAndConditions))

        // With no extras at all, both fields keep their defaults.
        intent.extras?.let { bundle ->
            if (bundle.containsKey(Globals.SHOW_ClOSE_BUTTON))
                showCloseButton = bundle.getBoolean(Globals.SHOW_ClOSE_BUTTON, true)

            if (bundle.containsKey(Globals.LOGIN_MODEL)) {
                loginRequest = Gson().fromJson(bundle.getString(Globals.LOGIN_MODEL), LoginRequest::class.java)
            }
        }

        binding.agreeToContinue.typeface = FontManager.getFontManager().avenirBookFont

        val text = binding.privacyPolicy.text
        val privacyBinding = SpannableString(text)
        // Colours the "privacy policy" substring of the label text with the accent colour.
        Utils.setSpan(privacyBinding, binding.privacyPolicy.text.toString(), "privacy policy", 1, resources.getColor(R.color.colorAccent), 0f)

        binding.privacyPolicy.text = privacyBinding
        binding.privacyPolicy.setOnClickListener {
            // Picks one of two privacy URLs by the value Environment() returns: 1 gives the first,
            // any other value the second.
            val envPrivacyType = ResearcherAPI.Environment()
            val url: String = if (envPrivacyType == 1)
                "https://www-staging.portal.example/privacy"
            else
                "https://www.portal.example/privacy"

            val webViewActivity = Intent(this, WebViewActivity::class.java)
            webViewActivity.putExtra(resources.getString(R.string.web_view_url), url)
            startActivity(webViewActivity)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        // Keeps OK usable only while the terms box is checked; unchecking greys it out and shows
        // the agree-to-continue hint again.
        binding.termCheckbox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.ok.isEnabled = true
                binding.ok.setBackgroundColor(resources.getColor(R.color.colorAccent))
                binding.agreeToContinue.visibility = View.GONE
            } else {
                binding.ok.isEnabled = false
                binding.ok.setBackgroundColor(resources.getColor(R.color.colorSecondary))
                binding.agreeToContinue.visibility = View.VISIBLE
            }
        }

        if (showCloseButton)
            binding.closeButton.visibility = View.VISIBLE
        else
            binding.closeButton.visibility = View.INVISIBLE

        // Declining logs the session out and stores the GDPR flag as false, then slides back the
        // opposite way to the forward transition.
        binding.closeButton.setOnClickListener {
            ResearcherAPI.logout(this)
            UserPrefs.getInstance().setUserGDPRPermission(false)
            finish()
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        binding.ok.setOnClickListener {
            // The marketing choice is saved on every OK press, even when the terms box is
            // unchecked.
            UserPrefs.getInstance().setUserEmailMarketingPreferences(binding.contactPermissionCheckbox.isChecked)

            // An unchecked box here only shows a toast; nothing is stored as agreed.
            if (binding.termCheckbox.isChecked) {
                UserPrefs.getInstance().setUserGDPRPermission(true)
                if (loginRequest != null) {
                    loginRequest?.gdpr = true
                    login()
                } else {
                    // With no pending login, permissions are pushed without awaiting a result, and
                    // the splash screen starts in a new task with the old one cleared.
                    ResearcherAPI.setUserPermissions { _, _ -> }

                    val runSplashScreen = Intent(this, SplashActivity::class.java)
                    runSplashScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(runSplashScreen)
                }
            } else {
                showMessage("Please accept the Terms and Conditions to continue.")
            }
        }

        Utils.applyFont(binding.root)
        binding.contactPermissionText.typeface = FontManager.getFontManager().boldFont
        binding.termsConditionsText.typeface = FontManager.getFontManager().boldFont
    }

    private fun login() {
        // OK stays disabled for the whole request and is re-enabled in the callback, so repeated
        // taps cannot start a second login.
        binding.ok.isEnabled = false
        if (loginRequest == null) {
            showMessage("Unable to create account. Please try again.")
            return
        }
        showLoading(true)
        ResearcherAPI.login(activity = this, loginRequest = loginRequest!!) { isSuccess, message ->
            binding.ok.isEnabled = true
            if (isSuccess) {
                showLoading(false)
                SegmentEvents.getInstance(this@TermsAndConditionsActivity).logAndroidLogin()
                SegmentEvents.getInstance(this@TermsAndConditionsActivity).logRegistrationOnboardingGdprAgreed()

                // After a successful login, the locally stored "emails.marketing" preference, if
                // any, is sent to the server, and the callback hands the synced entries to
                // setPreferencesToSync under the same key.
                val marketingPreference: PreferenceObject? = ResearcherAPI.getPreferenceObjectFromUserPrefs("emails.marketing")

                val preferences: MutableList<PreferenceObject> = ArrayList()
                if (marketingPreference != null) {
                    preferences.add(marketingPreference)
                    ResearcherAPI.setUserPreferences(preferences) { syncedEntries, _ ->
                        ResearcherAPI.setPreferencesToSync(syncedEntries, "emails.marketing")
                    }
                }

                // A request with newUser true goes to onboarding with an empty listener; false or
                // null goes to the home screen with this activity as LoginListener.
                if (loginRequest?.newUser == true) startOnboarding(listener = object : OnboardingListener {})
                else continueToHomeScreen(listener = this)
            } else {
                showLoading(false)
                showMessage(message)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.loader.visibility = View.VISIBLE
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.loader.visibility = View.GONE
        }
    }

    private fun showMessage(message: String?) {
        // Skipped while the activity is finishing; a null message falls back to "Please try
        // again".
        if (!isFinishing)
            Toast.makeText(this, message ?: "Please try again", Toast.LENGTH_SHORT).show()
    }

    /**
     * When the close button is hidden, back is swallowed, so the only way forward is to accept.
     */
    override fun onBackPressed() {
        if (showCloseButton) super.onBackPressed()

    }

    /**
     * LoginListener hook that lets the shared login flow drive this screen's overlay and spinner.
     */
    override fun showLoadingUI(show: Boolean) {
        showLoading(show)
    }

    companion object {
        private const val TERMS_AND_CONDITIONS_TAG = "Terms And Conditions Tag"
    }
}
