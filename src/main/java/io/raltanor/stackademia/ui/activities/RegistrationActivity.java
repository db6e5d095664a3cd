/*
 * Drives the sign-up screen, where three fields (full name, email, password) feed watchers and
 * listeners that keep the register button enabled only while all three are non-empty and the
 * password passes Utils.isValidPassword. Email format is checked separately and shown by a red
 * separator and message. Pressing register re-checks connectivity and input, writes the email
 * login state into UserPrefs marked as logged in, then sends a new-user EmailLoginRequest through
 * ResearcherAPI. On success it opens TermsAndConditionsActivity for a result under
 * REQUEST_GDPR_ACTION, and onActivityResult reads the GDPR flag that screen stored to either start
 * onboarding or log out.
 */
package io.raltanor.stackademia.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject;
import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic;
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent;
import io.raltanor.stackademia.databinding.ActivityRegistrationBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.request.EmailLoginRequest;
import io.raltanor.stackademia.ui.listeners.onboarding.OnboardingListener;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;

import java.util.ArrayList;

public class RegistrationActivity extends ResearcherActivity {

    /**
     * Tag passed to SimpleLogger when a touch handler throws.
     */
    private static final String REGISTRATION_ACTIVITY_TAG = "Registration Activity Tag";
    private ActivityRegistrationBinding binding;

    /**
     * Whether the password is masked; it starts true to match the field's initial masked state, is
     * flipped by taps on the eye icon, and is read by the password text watcher to pick which eye
     * drawable to show.
     */
    private Boolean passIsHidden = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);

        // Tapping the screen background runs every check and hides the keyboard; checkCredentials
        // runs after the two validity checks so the button reflects the current text.
        binding.activityRegistrationMain.setOnClickListener(v -> {
            checkValidEmail();
            checkValidPassword();
            checkCredentials();
            Utils.closeKeyboard(this);
        });

        Utils.applyFont(findViewById(R.id.scrollView));

        binding.registerText.setTypeface(FontManager.getFontManager().getBoldFont());

        //full name delete icon
        deleteText(binding.fullName);
        // CAP_WORDS makes the keyboard capitalise the first letter of each word of the name.
        binding.fullName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        binding.fullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon exists only while the field has text; deleteText finds a null
                // right drawable on an empty field and ignores taps there.
                if (!Utils.isStringNullOrEmpty(binding.fullName.getText().toString())) {
                    binding.fullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_field_delete_android, 0);
                } else {
                    binding.fullName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                //insure register button is as expected
                checkCredentials();
            }
        });

        //email delete icon
        deleteText(binding.emailAddress);

        //hide/ show password
        binding.password.setOnTouchListener((v, event) -> {
            // Any exception from the hit test is logged and the touch falls through to the default
            // false return.
            try {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Slot 2 of getCompoundDrawables is the right-hand drawable; it stays null
                    // until the password watcher first sets the eye icon, so taps before any
                    // typing do nothing.
                    if (binding.password.getCompoundDrawables()[2] != null) {
                        // A tap counts as on the icon when its raw X is at or past the field's
                        // right edge minus the icon width, e.g. right 1000 and icon width 60
                        // accept X of 940 or more.
                        if (event.getRawX() >= (binding.password.getRight() - binding.password.getCompoundDrawables()[2].getBounds().width())) {
                            if (passIsHidden) {
                                passIsHidden = false;
                                // A null transformation shows the password as plain text, and a
                                // new PasswordTransformationMethod masks it again.
                                binding.password.setTransformationMethod(null);
                            } else {
                                passIsHidden = true;
                                binding.password.setTransformationMethod(new PasswordTransformationMethod());
                            }
                            // Returning false even after toggling lets the EditText still handle
                            // the touch, so focus and cursor placement work as usual.
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                SimpleLogger.logError(REGISTRATION_ACTIVITY_TAG, e.toString());
            }
            return false;
        });

        //check if email is valid and if formed correctly properly
        binding.emailAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Any keyboard action on the email field refreshes the button and the email error;
            // returning false keeps the default action, such as moving to the next field.
            checkCredentials();
            checkValidEmail();
            return false;
        });

        binding.password.setOnEditorActionListener((v, actionId, event) -> {
            checkValidEmail();
            checkValidPassword();
            checkCredentials();
            return false;
        });

        //email address
        binding.emailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //delete text
                if (!Utils.isStringNullOrEmpty(binding.emailAddress.getText().toString())) {
                    binding.emailAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_field_delete_android, 0);
                } else {
                    binding.emailAddress.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                //insure register button is as expected
                checkCredentials();
            }
        });

        //password text
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //hide show text
                if (passIsHidden) {
                    // Setting the eye icon here also makes the right drawable non-null, which the
                    // touch toggle above needs before it reacts.
                    binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye, 0);
                } else {
                    binding.password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye_no, 0);
                }

                //insure register button is as expected
                checkCredentials();

                //password tick
                checkValidPassword();
            }
        });

        //On focus
        binding.password.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // When the password gains focus the form scrolls toward its end, and the email
                // just left is validated so an error shows at once.
                binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                checkValidEmail();
            }
        });

        //On focus
        binding.fullName.setOnFocusChangeListener((view, b) -> {
            // Focusing the name field also validates the email.
            if (b) {
                checkValidEmail();
            }
        });

        //leave screen
        binding.backButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        //go to email login activity
        binding.clickHereButton.setOnClickListener(v -> {
            // This screen is finished after starting email login, so back from there does not
            // return here.
            Intent intent = new Intent(this, EmailLoginActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });

        binding.register.setOnClickListener(v -> {
            // Register only when the email is valid
            if (checkValidEmail()) {
                // Disabled before register() so repeated taps cannot send a second request;
                // register() and its callback re-enable it.
                binding.register.setEnabled(false);
                register();
            }
        });
    }

    /**
     * Request code used to open the terms screen and matched in onActivityResult.
     */
    private final int REQUEST_GDPR_ACTION = 300;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleLogger.log("onActivityResult " + requestCode + " " + resultCode);
        // resultCode is not used; the outcome is read from the GDPR flag the terms screen saved in
        // UserPrefs, true from its OK button and false from its close button.
        if (requestCode == REQUEST_GDPR_ACTION) {
            boolean permissionGranted = UserPrefs.Companion.getInstance().getUserGDPRPermission();
            if (permissionGranted) {
                // Of the listener's callbacks only onOccupationsComplete acts: it shows a generic
                // user message on failure and hides the loading overlay either way.
                startOnboarding(new OnboardingListener() {

                    @Override
                    public void onSubjectClicked(boolean isChecked, int position, int positionOnScreen) { }

                    @Override
                    public void onOccupationsComplete(boolean success) {
                        if (!success) {
                            Utils.showUserMessage(getApplicationContext(), binding.getRoot(), null);
                        }
                        showLoading(false);
                    }

                    @Override
                    public void onFindMoreClicked(int groupPosition, @Nullable Long positionOnScreen, @Nullable String subjectName,
                                                  @Nullable String screenType, @Nullable String section) {}

                    @Override
                    public void onContentTypeClicked(int type) {}

                    @Override
                    public void onFeedDeleted(int feedId) {}

                    @Override
                    public void onPublicationClicked(boolean isFollowing, long publicationId, GuidanceContent content) {}

                    @Override
                    public void onPublicationFollowButtonClicked(long publicationId, boolean isFollow) {}

                    @Override
                    public void onAccountInfoItemClicked(int positionOnScreen) {}

                    @Override
                    public void onTopicClicked(OnboardingTopic topic, boolean selected) {}

                    @Override
                    public void onPackageClicked() {}

                });
            } else {
                logout();
            }
        }
    }

    /**
     * Enables the register button with the accent colour only when all three fields are non-empty
     * and the password passes Utils.isValidPassword, otherwise disables it with the secondary
     * colour; email format is not part of this, which is why the register click also calls
     * checkValidEmail. Nothing happens while binding is null.
     */
    private void checkCredentials() {
        if (binding != null && binding.fullName.getText() != null && !Utils.isStringNullOrEmpty(binding.fullName.getText().toString()) &&
                binding.emailAddress.getText() != null && !Utils.isStringNullOrEmpty(binding.emailAddress.getText().toString())
                && binding.password.getText() != null && !Utils.isStringNullOrEmpty(binding.password.getText().toString())
                && Utils.isValidPassword(binding.password.getText())) {

            binding.register.setEnabled(true);
            binding.register.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else if (binding != null) {
            binding.register.setEnabled(false);
            binding.register.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
        }
    }

    /**
     * Returns whether the email passes Utils.isValidEmail, showing the red separator and message
     * when it fails. An empty field is then reset to the neutral look but still returns false, so
     * a blank field shows no error yet blocks registration.
     */
    private boolean checkValidEmail() {
        boolean valid = Utils.isValidEmail(binding.emailAddress.getText().toString());
        if (!valid) {
            binding.emailSeparator.setBackgroundColor(getResources().getColor(R.color.error_red));
            binding.invalidEmail.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            binding.emailSeparator.setBackgroundColor(getResources().getColor(R.color.login_separator));
            binding.invalidEmail.setVisibility(View.GONE);
            valid = true;
        }

        if (binding.emailAddress.getText() != null && Utils.isStringNullOrEmpty(binding.emailAddress.getText().toString())) {
            binding.emailSeparator.setBackgroundColor(getResources().getColor(R.color.login_separator));
            binding.invalidEmail.setVisibility(View.GONE);
            valid = false;
        }

        return valid;
    }

    /**
     * Shows the tick beside the password only when it passes Utils.isValidPassword and returns
     * that same result.
     */
    private boolean checkValidPassword() {
        boolean valid = Utils.isValidPassword(binding.password.getText());
        if (valid) {
            binding.passwordTick.setVisibility(View.VISIBLE);
        } else {
            binding.passwordTick.setVisibility(View.GONE);
        }
        return valid;
    }

    /**
     * Installs a touch listener that empties the field when a finger lifts over its right
     * drawable, using the same hit test as the password toggle.
     */
    private void deleteText(EditText field) {
        field.setOnTouchListener((v, event) -> {
            try {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (field.getCompoundDrawables()[2] != null) {
                        if (event.getRawX() >= (field.getRight() - field.getCompoundDrawables()[2].getBounds().width())) {
                            // Clearing the text fires the field's text watcher, which removes the
                            // delete icon and rechecks the register button.
                            field.setText("");
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                SimpleLogger.logError(REGISTRATION_ACTIVITY_TAG, e.toString());
            }
            return false;
        });
    }

    /**
     * Expects the register button to have been disabled by its click handler. Each early exit
     * re-enables it; the offline path also hides the overlay and shows a toast only while the
     * activity is not finishing.
     */
    private void register() {
        showLoading(true);

        if (!Utils.hasInternetConnection(this)) {
            if (!isFinishing()) {
                Toast.makeText(this, "You are not connected to the Internet", Toast.LENGTH_SHORT).show();
            }
            binding.register.setEnabled(true);
            showLoading(false);
            return;
        }

        if (!checkValidEmail()) {
            binding.register.setEnabled(true);
            return;
        }

        if (!checkValidPassword()) {
            binding.register.setEnabled(true);
            return;
        }

        // Create an object to hold our API data.
        EmailLoginRequest loginRequest = new EmailLoginRequest();
        // The email is used both as auth_id and as email, and new_user is set true for this
        // request.
        loginRequest.setAuth_type("EM");
        loginRequest.setAuth_id(binding.emailAddress.getText().toString());
        loginRequest.setName(binding.fullName.getText().toString());
        loginRequest.setEmail(binding.emailAddress.getText().toString());
        loginRequest.setPassword(binding.password.getText().toString());
        loginRequest.setNew_user(true);

        // Generate the avatar url with the full name as a query parameter.
        Uri imageUri = Uri.parse(ResearcherAPI.getBaseUrl() + "/avatar")
                .buildUpon()
                .appendQueryParameter("name", binding.fullName.getText().toString())
                .build();
        // appendQueryParameter encodes the name, so "Ana Lee" is sent as name=Ana%20Lee inside the
        // avatar URL, which is stored in the request and in UserPrefs.
        loginRequest.setImage_url(imageUri.toString());

        // Prefs are marked logged in before the API answers; a refused call logs them out again.
        setupUser(imageUri.toString());

        ResearcherAPI.emailLogin(this, loginRequest, (success, message) -> {
            // The button is re-enabled whatever the outcome so the user can try again.
            binding.register.setEnabled(true);

            if (success) {
                showLoading(false);

                // After a successful sign-up, a GDPR permission and an "emails.marketing"
                // preference already held in UserPrefs are pushed in the background; both results
                // are ignored.
                if (UserPrefs.Companion.getInstance().getUserGDPRPermission()) {
                    ResearcherAPI.setUserPermissions((aBoolean, s) -> {
                        // Do nothing.
                    });
                }

                PreferenceObject preference = ResearcherAPI.getPreferenceObjectFromUserPrefs("emails.marketing");
                ArrayList<PreferenceObject> preferences = new ArrayList<>();
                // The preference list is sent only when UserPrefs holds a value for that key.
                if (preference != null) {
                    preferences.add(preference);
                    ResearcherAPI.setUserPreferences(preferences, (success1, message1) -> {
                        // Do Nothing.
                    });
                }

                // Show the GDPR screen.
                showGDPR(true);
            } else {
                showLoading(false);
                UserPrefs.Companion.getInstance().setUserLoggedIn(false);
                if (!isFinishing()) {
                    // The message from the API callback is shown as the toast text.
                    Toast.makeText(RegistrationActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stores the email as both user email and auth id, marks the user logged in and sets auth type
     * 2 in UserPrefs.
     */
    private void setupUser(String imageUrl) {
        // Setup our UserPreferences with some obvious information.
        UserPrefs prefs = UserPrefs.Companion.getInstance();
        prefs.setUserLoggedIn(true);
        prefs.setUserEmail(binding.emailAddress.getText().toString());
        prefs.setAuthType(2);
        prefs.setAuthId(binding.emailAddress.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // Hides the overlay before the activity is torn down.
        showLoading(false);
        super.onDestroy();
    }


    /**
     * The overlay and progress bar are always shown or hidden together.
     */
    private void showLoading(Boolean showLoading) {
        if (showLoading) {
            binding.mainOverlay.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.mainOverlay.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The flag travels as the showCloseButton extra; true lets the user close the terms screen or
     * go back, and the result returns to onActivityResult under REQUEST_GDPR_ACTION.
     */
    private void showGDPR(Boolean showCloseButton) {
        Intent i = new Intent(this, TermsAndConditionsActivity.class);
        i.putExtra("showCloseButton", showCloseButton);
        startActivityForResult(i, REQUEST_GDPR_ACTION);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
