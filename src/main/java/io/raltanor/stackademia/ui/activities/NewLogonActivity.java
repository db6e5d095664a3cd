/*
 * Runs the sign-in screen: a four-page onboarding pager whose last page shows Google, Facebook and
 * email buttons. Google and Facebook sign-ins each end in a LoginRequest that ContinueToApp sends
 * to ResearcherAPI.login while a progress dialog is shown. New users, and users without GDPR
 * permission, go to the terms screen first, and its result comes back through onActivityResult.
 * login() then picks between the main tabs and onboarding, and always finishes this activity.
 * Results from Google, the terms screen and the Facebook SDK all arrive through onActivityResult,
 * keyed by request code.
 */
package io.raltanor.stackademia.ui.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.AloomaEvents;
import io.raltanor.stackademia.data.DatabaseKt;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.firebase.AnalyticsManager;
import io.raltanor.stackademia.data.firebase.TraceManager;
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject;
import io.raltanor.stackademia.data.realm.database.UserQueries;
import io.raltanor.stackademia.data.realm.objects.user.User;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.request.LoginRequest;
import io.raltanor.stackademia.ui.activities.onboarding.OnboardingAccountSync;
import io.raltanor.stackademia.ui.views.Onboard;
import io.raltanor.stackademia.ui.widgets.LockableViewPager;
import io.raltanor.stackademia.util.CustomCrashlyticsException;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the connection-failure listener for the auto-managed GoogleApiClient built in
 * onCreate.
 */
public class NewLogonActivity extends BaseActivity implements
        GoogleApiClient.OnConnectionFailedListener {

    private static final String NEW_LOGON_ACTIVITY_TAG = "New Logon Activity Tag";

    /**
     * onActivityResult only checks the Google and terms codes itself; every other code is handed
     * to the Facebook callback manager.
     */
    private final int REQUEST_GOOGLE_LOGIN = 100;
    private final int REQUEST_FACEBOOK_LOGIN = 200;
    private final int REQUEST_GDPR_ACTION = 300;
    /**
     * Created in ContinueToApp and set to null by hideProgressDialog, so a null value means no
     * login is in progress.
     */
    ProgressDialog mLogonWaiter;
    CallbackManager mFaceBookCallback;

    LoginButton mFaceBookSigIn;
    SignInButton mGoogleSignIn;
    GoogleApiClient mGoogleApiClient;

    LinearLayout loginLayout;

    View fblogin;
    View glogin;
    View emailLogin;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup has to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_logon_new);
        Utils.applyFont(findViewById(R.id.parent));
        FacebookSdk.setAutoInitEnabled(true);

        FacebookSdk.fullyInitialize();

        AnalyticsManager.logCurrentPage(this, "login");

        final LockableViewPager logonPager = (LockableViewPager) findViewById(R.id.logon_pager);
        // A limit of 5 is more than the four pages, so every Onboard page stays in memory once it
        // has been built.
        logonPager.setOffscreenPageLimit(5);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabDots);
        tabLayout.setupWithViewPager(logonPager, true);

        loginLayout = (LinearLayout) findViewById(R.id.loginLayout);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();


        // The client is only built when Play Services is available, so mGoogleApiClient stays null
        // otherwise; googleLogin relies on the click check below to never run in that case.
        boolean googlePlayServicesEnabled = googlePlayServiceEnabled();

        if (googlePlayServicesEnabled) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

        mGoogleSignIn = (SignInButton)findViewById(R.id.google_sign_in_button);

        if (!googlePlayServicesEnabled) {
            mGoogleSignIn.setVisibility(View.GONE);
        }

        glogin = findViewById(R.id.mygoogle_login_button);

        // Availability is checked again on each click, because it may change after onCreate.
        glogin.setOnClickListener(v -> {
                if (googlePlayServiceEnabled()) {
                    googleLogin();
                } else {
                    notifyNoGooglePlayServices();
                }
            }
        );


        mFaceBookSigIn = (LoginButton) findViewById(R.id.facebook_login_button);

        mFaceBookSigIn.setReadPermissions("email", "public_profile");

        mFaceBookCallback = CallbackManager.Factory.create();


         // The SDK button delivers its result only after onActivityResult forwards the data to
         // mFaceBookCallback; on success the token goes to FBLogin.
         mFaceBookSigIn.registerCallback(mFaceBookCallback, new FacebookCallback<LoginResult>() {
            @Override public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                FBLogin(accessToken);
                //Create a tracking object to wait for the graph request response
                 new ProfileTracker() {
                    @Override protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                        stopTracking();
                        Profile.setCurrentProfile(currentProfile);

                        if (currentProfile == null) {
                            return;
                        }
                    }
                };
            }

            // A cancelled Facebook login does nothing, so the user stays on the login page.
            @Override public void onCancel() { }


            @Override public void onError(FacebookException error) {
                Toast.makeText(NewLogonActivity.this, "Login failed. Please check your Internet connection and try again", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                Map<String, String> errors = new HashMap<>();
                errors.put("error", error.getMessage());
                FirebaseCrashlytics.getInstance().recordException(new CustomCrashlyticsException("facebook_login_error_override", errors));
            }
        });

        fblogin = findViewById(R.id.myfacebook_login_button);
        fblogin.setOnClickListener(v -> facebookLogin()
        );

        emailLogin = findViewById(R.id.myemail_login_button);
        emailLogin.setOnClickListener(view -> emailRegister());

        // Waits for the first layout so the tab dots have a position; the listener removes itself
        // first so the adapter is built only once.
        tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final int [] pos = new int [2];
                tabLayout.getLocationInWindow(pos);
                PagerAdapter pageAdapter = new PagerAdapter() {

                    @Override public boolean isViewFromObject(View arg0, Object arg1) {
                        return arg1 == arg0;
                    }

                    @Override public Object instantiateItem(ViewGroup container, int position) {
                        // Every page gets the dots' vertical window position, pos[1], as its third
                        // argument.
                        Onboard page = new Onboard(NewLogonActivity.this, position, pos[1]);
                        container.addView(page);
                        return page;
                    }

                    @Override public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }

                    @Override
                    public int getCount() {
                        return 4;
                    }


                };

                logonPager.setAdapter(pageAdapter);

                if (true) {
                    // Index 3 is the last of the four pages and the only one on which setPager
                    // shows loginLayout.
                    logonPager.setCurrentItem(3);
                } else {
                    setPager(0);
                }
            }
        });
        logonPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int page) {
                setPager(page);
            }

            @Override public void onPageScrollStateChanged(int arg0) {}

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
                // Once the last page is reached, the dots are hidden and swiping is locked, so the
                // user cannot go back to earlier pages.
                if (position == 3) {
                    tabLayout.setVisibility(View.GONE);
                    logonPager.setPagingEnabled(false);
                }
            }
        });
        // Ends the app start trace once the login screen has been set up.
        TraceManager.getAppStartTrace().stop();
    }

    //Show error dialog to install Play Services
    private void notifyNoGooglePlayServices() {

        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // A user-resolvable status shows the Play Services error dialog, and cancelling that
        // dialog finishes this activity; any other status only shows a toast.
        final int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (googleApiAvailability.isUserResolvableError(status)) {
            Dialog dialog = googleApiAvailability.getErrorDialog(this, status, 0,
                    dialog1 -> {
                        finish();
                    });
            dialog.show();
        } else {
            Toast.makeText(this, "You cannot sign in with Google without Google Play Services", Toast.LENGTH_LONG).show();
        }
    }

    //Ask for Google Play Services availability
    private boolean googlePlayServiceEnabled() {
        boolean result = false;
        // Any exception from the availability check is printed and treated as unavailable, so the
        // method returns false rather than throwing.
        try {
            final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            result = (googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void FBLogin(AccessToken accessToken)  {

        // Asks for the signed-in user's own profile. The callback stores the details in UserPrefs
        // with auth type 1 and builds an "FB" LoginRequest.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            SimpleLogger.log("FB login response : " + response.toString());

            // A missing "name", or any other parse failure, lands in the catch block, is recorded
            // to Crashlytics as "facebook_login_error", and no login request is sent.
            try {
                //Get the profile data we need
                String name = object.getString("name");
                // Email defaults to "none" and image stays null when the fields are absent; the
                // URL is read from the nested picture.data.url object.
                String email = "none";
                String image = null;
                if (object.has("email")) {
                    email = object.getString("email");
                }
                if (object.has("picture")) {
                    JSONObject pic = object.getJSONObject("picture");
                    image = pic.getJSONObject("data").getString("url");
                }
                String authID = accessToken.getUserId();
                accessToken.getApplicationId();

                UserPrefs userPrefs = UserPrefs.Companion.getInstance();
                userPrefs.setUserDetails(name, email, image);
                userPrefs.setAuthType(1);
                userPrefs.setAuthId(authID);


                LoginRequest loginRequest = new LoginRequest();

                loginRequest.setName(name);
                loginRequest.setAuth_id(authID);
                loginRequest.setAuth_type("FB");
                loginRequest.setEmail(email);
                loginRequest.setImage_url(image);

                ContinueToApp(loginRequest);
            } catch (Exception e) {
                e.printStackTrace();
                Map<String, String> errors = new HashMap<>();
                errors.put("error", e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(new CustomCrashlyticsException("facebook_login_error", errors));
            }
        });
        Bundle parameters = new Bundle();
        // Requests a 500 by 500 picture together with id, name and email in one call.
        parameters.putString("fields", "id,name,email,picture.width(500).height(500)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleLogger.log("onActivityResult " + requestCode + " " + resultCode);

        // The terms screen reports its choice through UserPrefs and not through resultCode. A
        // granted permission is pushed to the server along with the "emails.marketing" preference
        // if one exists, and then login() runs; a refusal logs the user out.
        if (requestCode == REQUEST_GDPR_ACTION) {
            if (UserPrefs.Companion.getInstance().getUserGDPRPermission()) {
                ResearcherAPI.setUserPermissions((success, message) -> {});

                PreferenceObject marketingPref = ResearcherAPI.getPreferenceObjectFromUserPrefs("emails.marketing");
                ArrayList<PreferenceObject> preferences = new ArrayList<>();

                if (marketingPref != null)  {
                    preferences.add(marketingPref);
                    // Whether the preference save succeeded is passed to setPreferencesToSync,
                    // presumably so a failed save can be retried later.
                    ResearcherAPI.setUserPreferences(preferences, (success, message) ->
                            ResearcherAPI.setPreferencesToSync(success, "emails.marketing"));
                }

                login();
            } else {
                logout();
            }
        } else if(requestCode == REQUEST_GOOGLE_LOGIN){
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if(result.isSuccess()){

                GoogleSignInAccount signInAccount = result.getSignInAccount();

                String name = signInAccount.getDisplayName();
                String email = signInAccount.getEmail();
                Uri image = signInAccount.getPhotoUrl();

                // Missing Google values are replaced, so UserPrefs and the request never get null:
                // "no_name", "no_email", and "" for the photo URL.
                if (name == null) name = "no_name";
                if (email == null) email = "no_email";

                String img;
                if (image != null ) {
                    img = image.toString();
                } else{
                    img = "";
                }

               UserPrefs userPrefs = UserPrefs.Companion.getInstance();
                userPrefs.setUserDetails(name, email, img);
                userPrefs.setUserPhoto(Utils.checkUserAvatar());
                // Google sign-ins are stored with auth type 0 and sent as "GG", against 1 and "FB"
                // for Facebook.
                userPrefs.setAuthType(0);
                userPrefs.setAuthId(signInAccount.getId());


                LoginRequest request = new LoginRequest();

                request.setName(name);
                request.setAuth_id(signInAccount.getId());
                request.setAuth_type("GG");
                request.setEmail(email);
                request.setImage_url(img);

                ContinueToApp(request);

            } else{
                Toast.makeText(this, "Login failed. Please check your Internet connection and try again", Toast.LENGTH_SHORT).show();
                Status status = result.getStatus();
                String errorMsg = status.getStatusMessage();
                SimpleLogger.logError("LoginError", "Status message: " + errorMsg);
            }
        } else {
            // Any code other than Google or terms, including the Facebook SDK's own, is forwarded
            // here.
            mFaceBookCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void ContinueToApp(LoginRequest request) {

        // The dialog stays up through a successful login and is only dismissed in login(), or in
        // the failure branch below.
        mLogonWaiter = Utils.showProgressDialogWithCustomFont(this, "Logging on...", "Please wait..", true, true);

        ResearcherAPI.login(request, (success, message) -> {
            if (success) {

                // Only returning users get the login event; new users go on to registration
                // onboarding instead.
                if (!UserPrefs.Companion.getInstance().getNewUser()) {
                    AloomaEvents.logAndroidLogin(this);
                }

                // For example, a new user who already has GDPR permission still sees the terms
                // screen; the result returns to onActivityResult and only then reaches login().
                if (UserPrefs.Companion.getInstance().getNewUser() || !UserPrefs.Companion.getInstance().getUserGDPRPermission()) {
                    showGDPR(true);
                } else {
                    login();
                }

            } else {
                hideProgressDialog();
                Toast.makeText(this, "Login failed. Please check your Internet connection and try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void login() {

        // ResearcherAPI.checkFilters is called before the subscribed journal IDs are counted.
        ResearcherAPI.checkFilters();

        long count = DatabaseKt.getSubscribedJournalIDs().size();

        hideProgressDialog();

        User user = UserQueries.getUser();

        // The main tabs open only when the user has at least one subscribed journal and is not
        // marked new; otherwise onboarding starts.
        if (count > 0 && !user.getNew_user())
            startActivity(new Intent(this, MainTabbedActivity.class));
        else {

            JSONObject properties = null;

            // With an invite token stored, onboarding is logged as type "invite" with that token;
            // otherwise the properties passed are null.
            if (UserPrefs.Companion.getInstance().getInviteToken() != null) {
                try {
                    properties = new JSONObject();
                    properties.put("type", "invite");
                    properties.put("invite_token", UserPrefs.Companion.getInstance().getInviteToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            AloomaEvents.logRegistrationOnboardingStarted(this,properties);

            startActivity(OnboardingAccountSync.getIntent(this));
        }
        // Runs on both branches, so this screen is never left on the back stack after a login.
        finish();
    }

    public void setPager(int position) {
        // Positions 0 to 2 hide the buttons with INVISIBLE, which keeps their space in the layout;
        // position 3 shows them.
        if(position < 3) {
            loginLayout.setVisibility(View.INVISIBLE);
        } else {
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Called by the auto-managed Google client when it cannot connect; only a toast is shown.
        Toast.makeText(this, "Google Login failed to connect: " + result.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    private String loggedInWith() {
        // Maps the stored auth type onto a display label, and returns "Unknown" for any other
        // value.
        if (UserPrefs.Companion.getInstance().getAuthType().equals("GG")) {
            return "Google";
        } else if (UserPrefs.Companion.getInstance().getAuthType().equals("FB")) {
            return "Facebook";
        }
        return "Unknown";
    }

    private void hideProgressDialog()
    {
        try
        {
            // Dismisses only while the activity is still live and the dialog is showing; any error
            // is ignored, and the reference is always cleared, so repeated calls do nothing.
            if ( !isFinishing() && mLogonWaiter != null && mLogonWaiter.isShowing() )
                mLogonWaiter.dismiss();
        }
        catch (Exception ignored) {}
        finally {mLogonWaiter = null;}
    }

    private void facebookLogin() {

        // An existing Facebook token skips the SDK login flow and goes straight to the profile
        // request.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if(accessToken != null){
            // User is logged in
            SimpleLogger.log("There is an FB access token!");

            FBLogin(accessToken);


        } else {
            // Clicking the SDK button starts its login flow, and the result comes back through
            // onActivityResult.
            mFaceBookSigIn.callOnClick();
        }
    }

    private void googleLogin(){
        mGoogleSignIn.callOnClick();
        // Requires mGoogleApiClient to be non-null, which holds only when Play Services was
        // available in onCreate.
        Intent signIn = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signIn, REQUEST_GOOGLE_LOGIN);
    }

    private void emailLogin() {
        startActivity(new Intent(this, EmailLoginActivity.class));
    }


    private void emailRegister() {
        startActivity(new Intent(this, RegistrationActivity.class));
        // The transition override must come right after startActivity to apply to this launch.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void showGDPR(Boolean showCloseButton) {
        Intent i = new Intent(this, TermsAndConditionsActivity.class);
        // The close-button flag is passed as an extra to TermsAndConditionsActivity.
        i.putExtra("showCloseButton", showCloseButton);
        // The choice made there is read from UserPrefs in the REQUEST_GDPR_ACTION branch of
        // onActivityResult.
        startActivityForResult(i, REQUEST_GDPR_ACTION);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void logout() {

        ResearcherAPI.logout(this);
        Intent i = new Intent(getApplicationContext(), SplashActivity.class);
        // Clearing the task restarts the app at the splash screen with no earlier screens to go
        // back to.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override protected void onDestroy()
    {
        // Dismisses a dialog that is still open when the activity is destroyed without finishing,
        // so its window is not left attached to a dead activity.
        if ( !isFinishing() && mLogonWaiter != null )
            mLogonWaiter.dismiss();
        super.onDestroy();
    }
}
