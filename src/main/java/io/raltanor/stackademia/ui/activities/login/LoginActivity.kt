/*
 * Runs the login screen, which offers Google, Facebook and email sign-in over a looping background
 * video. The Google and Facebook paths each read the account's name, email, id and picture, store
 * email, auth type and id in UserPrefs, and build a LoginRequest. They pass it to
 * checkIfUserExists with this activity as the LoginListener, whose overrides at the end of the
 * class show messages, toggle the loading overlay or open the terms screen. The email path opens
 * RegistrationActivity and closes this screen only when asked to. Each flow fades the video out,
 * and animateVideo fades it back in and rewinds it when a result returns.
 */
package io.raltanor.stackademia.ui.activities.login

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.firebase.TraceManager
import io.raltanor.stackademia.databinding.ActivityLoginBinding
import io.raltanor.stackademia.network.request.LoginRequest
import io.raltanor.stackademia.ui.listeners.LoginListener
import io.raltanor.stackademia.util.CustomCrashlyticsException
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import org.json.JSONObject
import java.util.HashMap

class LoginActivity : LoginBaseActivity(), LoginListener {

    /**
     * Assigned first thing in onCreate; animateVideo, showLoading and every click listener read
     * it, so none of them may run before setContentView.
     */
    private lateinit var binding: ActivityLoginBinding

    /**
     * Created in onCreate; onActivityResult forwards to it, which is how fbLoginButton's
     * registered callback gets the Facebook login outcome.
     */
    private var facebookCallbackManager: CallbackManager? = null

    /**
     * Stays null until setupGoogleLogin runs; googleLogin returns without doing anything while it
     * is null.
     */
    private var signInClient: GoogleSignInClient? = null

    //start new activity for result
    private val launchEmailLoginActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        animateVideo()
        // The video is restored for any result, but the screen finishes only when the result is
        // RESULT_OK and the ClOSE_ALL extra is present and true; a missing or false extra keeps
        // the login screen open.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data?.hasExtra(Globals.ClOSE_ALL)==true) {
                if (data.getBooleanExtra(Globals.ClOSE_ALL, false)) {
                    finish()
                }
            }
        }
    }

    /**
     * Success is judged by the legacy GoogleSignInApi result, and the account is then read from
     * the Task in handleSignInResult; null data gives a null result and takes the failure branch.
     */
    private val launchGoogleLoginActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val data: Intent? = result.data
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        val googleSignInResult = if(data!=null){
            Auth.GoogleSignInApi.getSignInResultFromIntent(data)
        }else{
            null
        }
        // The signed in account is stored in the result.
        if (googleSignInResult?.isSuccess == true) {
            handleSignInResult(task)
        } else {
            // The user canceled the sign-in flow using the system provided
            // UI or something bad happened with the sign-in flow.
            Toast.makeText(this, resources.getString(R.string.login_failed), Toast.LENGTH_SHORT).show()
            // With null data the status is null as well, so the logged message reads null.
            SimpleLogger.logError(LOGIN_ACTIVITY_TAG, "Status message: ${googleSignInResult?.status?.statusMessage}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,R.layout.activity_login)
        /* enable facebook SDK automatic initialization */
        FacebookSdk.setAutoInitEnabled(true)
        // The SDK is initialized before the callback manager and fbLoginButton are set up further
        // down.
        FacebookSdk.fullyInitialize()

        AnalyticsManager.logCurrentPage(this, "login")

        // Once the video is prepared it loops, fades in from the start and plays.
        binding.videoView.setOnPreparedListener {
            it.isLooping = true
            animateVideo()
            binding.videoView.start()
        }
        // Defaults to the light video and switches to the dark one only when the
        // UI_MODE_NIGHT_MASK bits equal UI_MODE_NIGHT_YES.
        var uri: Uri = Uri.parse("android.resource://${packageName}/${R.raw.background_video}")
        //when in night mode
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            uri = Uri.parse("android.resource://${packageName}/${R.raw.background_video_darkmode}")
        }

        binding.videoView.setVideoURI(uri)

        // Must run before the Google button is pressed, or googleLogin finds no client and
        // returns.
        setupGoogleLogin()

        binding.googleLoginButton.setOnClickListener {
            // Starts Google sign-in only when Play Services reports SUCCESS; otherwise the user
            // gets a repair dialog or a toast.
            if (googlePlayServiceEnabled()) {
                googleLogin()
            }else{
                notifyNoGooglePlayServices()
            }
        }
        binding.emailLoginButton.setOnClickListener {
            // Fades the video out; the launcher's result callback fades it back in.
            binding.videoView.animate().alpha(0f)
            val intent = Intent(this,RegistrationActivity::class.java)
            launchEmailLoginActivity.launch(intent)
        }
        // setting facebook login module
        binding.facebookLoginButton.setOnClickListener { v ->
            binding.videoView.animate().alpha(0f)
            // An existing access token skips the Facebook login UI; without one the click goes to
            // fbLoginButton, whose registered callback below also ends in facebookLogin.
            val oldAccessToken = AccessToken.getCurrentAccessToken()
            if (oldAccessToken != null) {
                facebookLogin(oldAccessToken)
            } else {
                binding.fbLoginButton.callOnClick()
            }
        }
        /* set permission to get email from user */
        binding.fbLoginButton.setPermissions("email")
        // The manager must exist before registerCallback so the button's results can be routed
        // through onActivityResult.
        facebookCallbackManager = CallbackManager.Factory.create()
        binding.fbLoginButton.registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val oldAccessToken = loginResult.accessToken
                facebookLogin(oldAccessToken)
            }

            override fun onCancel() {
                // do nothing
            }

            // Shows a toast and records the SDK's message under the key "error" as a Crashlytics
            // exception.
            override fun onError(exception: FacebookException) {
                Toast.makeText(applicationContext, "Login failed. Please check your Internet connection and try again", Toast.LENGTH_SHORT).show()
                exception.printStackTrace()
                val errors: HashMap<String, Any?> = HashMap()
                errors["error"] = exception.message
                FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("facebook_login_error_override", errors))
            }
        })
        // Stops the app start trace once the login screen is fully built.
        TraceManager.appStartTrace.stop()
        Utils.applyFont(binding.root)
    }

    /**
     * Facebook login results still arrive through this callback, so they are passed to the
     * callback manager; the video is restored here too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        animateVideo()
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Hides the loading overlay only when the activity is being destroyed without finishing,
        // such as on a configuration change.
        if (!isFinishing) {
            showLoading(false)
        }
        super.onDestroy()
    }

    /**
     * Fades the video in and rewinds it to the start.
     */
    private fun animateVideo(){
        binding.videoView.animate().alpha(1f)
        binding.videoView.seekTo(0)
    }
    private fun setupGoogleLogin(){
        // Configure sign-in to request the user's basic profile like name and email
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        signInClient = GoogleSignIn.getClient(this, gso)

    }
    /**
     * Returns true only for ConnectionResult.SUCCESS; any exception from the check is printed and
     * yields false.
     */
    private fun googlePlayServiceEnabled():Boolean{
        try {
            val googleApi = GoogleApiAvailability.getInstance()
            return googleApi.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    private fun notifyNoGooglePlayServices(){
        val googleApi = GoogleApiAvailability.getInstance()
        val checkServices = googleApi.isGooglePlayServicesAvailable(this)
        // When the problem is user-resolvable, a Play Services dialog is shown with request code
        // 0, and cancelling it finishes this activity; otherwise a long toast explains that Google
        // sign-in is unavailable.
        if (googleApi.isUserResolvableError(checkServices)) {
            //show popup for required download of google play services
            val dialog = googleApi.getErrorDialog(this, checkServices, 0) { finish() }
            dialog?.show()
        }else{
            Toast.makeText(this, "You cannot sign in with Google without Google Play Services", Toast.LENGTH_LONG).show()
        }
    }
    private fun googleLogin() {
        // Returns silently when setupGoogleLogin has not yet created the client.
        val container : GoogleSignInClient = signInClient?: return
        val intent = container.signInIntent
        launchGoogleLoginActivity.launch(intent)
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException on failure; the status code is logged and
            // updateUI(null) shows the failure toast.
            var account = completedTask.getResult(ApiException::class.java)
            updateUI(account)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            SimpleLogger.logError(LOGIN_ACTIVITY_TAG, "signInResult:failed code=" + e.statusCode)
            updateUI(null)
        }
    }

    private fun updateUI(account: GoogleSignInAccount?) {
        // Signed in successfully, continue with the account.
        if (account != null) {
            // A non-null account is turned into a LoginRequest by the overload below.
            continueToApp(account)
        } else {
            Toast.makeText(this, resources.getString(R.string.login_failed), Toast.LENGTH_SHORT).show()
            SimpleLogger.logError(LOGIN_ACTIVITY_TAG, "Account is null")
        }
    }

    private fun continueToApp(account: GoogleSignInAccount) {

        // Name and email both fall back to "no_name". The auth type is stored as 0 in prefs but
        // sent as "GG" in the request, and a missing photo becomes an empty string.
        val name = account?.displayName ?: "no_name"
        val email = account?.email ?: "no_name"
        val uri: Uri? = account?.photoUrl
        val util = UserPrefs.getInstance()
        util.setUserEmail(email)
        util.setAuthType(0) //AuthType.GOOGLE
        util.setAuthId(account.getId())

        val model = LoginRequest()
        model.setName(name)
        model.setAuthId(account.id)
        model.setAuthType("GG")
        model.setEmail(email)
        model.setImageUrl(uri?.toString() ?: "")
        continueToApp(model)


    }
    // facebook login api
    fun facebookLogin(token: AccessToken) {
        // Sends an asynchronous Graph "me" request; the lambda runs when the response arrives and
        // parses the returned JSON object.
        val request = GraphRequest.newMeRequest(
                token) { `object`: JSONObject?, response: GraphResponse ->
            SimpleLogger.log("FB login response : $response")
            try {
                // A null object shows a toast and records a Crashlytics exception with the error
                // "Object is null".
                if (`object` == null) {
                    Toast.makeText(applicationContext, "Unable to use Facebook Login", Toast.LENGTH_SHORT).show()
                    val errors: HashMap<String, Any> = HashMap()
                    errors["error"] = "Object is null"
                    FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("facebook_login_error", errors))
                }
                val name = `object`!!.getString("name")
                // Email falls back to "none", the picture URL is read from picture.data.url or
                // left null, and the id comes from the token rather than the JSON. The auth type
                // is 1 in prefs and "FB" in the request.
                val email = if (`object`.has("email")) `object`.getString("email") else "none"
                val profilePicUrl: String? = if (`object`.has("picture")) `object`.getJSONObject("picture").getJSONObject("data").getString("url") else null
                val id = token.userId
                val utils = UserPrefs.getInstance()
                utils.setUserEmail(email)
                utils.setAuthType(1) //AuthType.FACEBOOK
                utils.setAuthId(id)

                val model = LoginRequest()
                model.setName(name)
                model.setAuthId(id)
                model.setAuthType("FB")
                model.setEmail(email)
                model.setImageUrl(profilePicUrl)
                continueToApp(model)


            } catch (e: Exception) {
                // Any JSON or parsing exception is printed and recorded in Crashlytics with its
                // message.
                e.printStackTrace()
                val errors = HashMap<String, Any?>()
                errors["error"] = e.message
                FirebaseCrashlytics.getInstance().recordException(CustomCrashlyticsException("facebook_login_error", errors))
            }
        }
        val parameters = Bundle()
        // Asks only for these fields, with the picture sized 500 by 500, so the URL read above
        // points to that size.
        parameters.putString("fields", "id,name,email,picture.width(500).height(500)")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun continueToApp(model: LoginRequest) {
        // Both sign-in paths end here, passing this activity as the listener for the existence
        // check.
        checkIfUserExists(model,this as LoginListener)
    }

    /**
     * Shows or hides the overlay and the progress bar together.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.mainOverlay.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.mainOverlay.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun showUserMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showLoadingUI(show: Boolean) {
        showLoading(show)
    }

    // show gdpr activity
    override fun showGDPR(loginRequest: LoginRequest) {
        // Serializes the request to JSON with Gson under LOGIN_MODEL, and asks the terms screen to
        // show its close button, then opens it with a slide-in transition.
        val intent = Intent(this,TermsAndConditionsActivity::class.java)
        intent.putExtra(Globals.SHOW_ClOSE_BUTTON, true)
        intent.putExtra(Globals.LOGIN_MODEL, Gson().toJson(loginRequest))
        startActivity(intent)
        overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left)
    }
}
