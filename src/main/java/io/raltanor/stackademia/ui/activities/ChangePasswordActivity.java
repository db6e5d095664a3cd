/*
 * Lets the user enter and confirm a new password. Validation runs as the user types, on a keyboard
 * action, and on a tap on the background. The OK button is enabled only when both fields pass
 * Utils.isValidPassword and hold equal text, and a red mismatch error appears only when both are
 * non-empty and differ. Pressing OK sends the new password through ResearcherAPI. On success it
 * opens PasswordChangedActivity and finishes, and otherwise it toasts the server message. A single
 * hidden/visible flag is shared by the eye toggles of both fields.
 */
package io.raltanor.stackademia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.databinding.ActivityChangePasswordBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.request.ChangePasswordRequest;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;

import javax.annotation.Nullable;

public class ChangePasswordActivity extends BaseActivity {

    private static final String CHANGE_PASSWORD_ACTIVITY_TAG = "Change Password Activity Tag";
    /**
     * One flag serves both fields, so a toggle on one field sets the starting state for the next
     * toggle on the other.
     */
    private Boolean passIsHidden = true;
    ActivityChangePasswordBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // A tap on the background re-runs every check and closes the keyboard.
        binding.activityChangePassword.setOnClickListener(v -> {
            checkValidPassword();
            checkPasswordsMatch();
            checkCredentials();
            Utils.closeKeyboard(this);
        });

        // Excludes this window's whole view tree from autofill, so autofill services do not offer
        // to fill the password fields.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

        showHidePassword(binding.newPassword);
        showHidePassword(binding.confirmPassword);

        checkPasswordsMatchWhileTyping(binding.newPassword);
        checkPasswordsMatchWhileTyping(binding.confirmPassword);

        // A keyboard editor action re-runs the checks. Returning false leaves the default action
        // handling in place.
        binding.newPassword.setOnEditorActionListener((v, actionId, event) -> {
            checkPasswordsMatch();
            checkValidPassword();
            checkCredentials();
            return false;
        });

        binding.confirmPassword.setOnEditorActionListener((v, actionId, event) -> {
            checkPasswordsMatch();
            checkValidPassword();
            checkCredentials();
            return false;
        });

        // The connection check comes first, so no request is built while offline.
        binding.ok.setOnClickListener(v -> {

            if (!Utils.hasInternetConnection(ChangePasswordActivity.this)) {
                Toast.makeText(ChangePasswordActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the new password field is sent. The confirm field serves local matching alone.
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(binding.newPassword.getText().toString());
            // A true request_code means success. In that case the screen is replaced rather than
            // stacked, so Back does not return here.
            ResearcherAPI.setChangePassword(changePasswordRequest, (request_code, response_message) -> {
                if (request_code) {
                    Intent profileIntent = new Intent(ChangePasswordActivity.this, PasswordChangedActivity.class);
                    startActivity(profileIntent);
                    finish();
                } else {
                    Toast.makeText(ChangePasswordActivity.this, response_message, Toast.LENGTH_SHORT).show();
                }
            });
        });

        // Finishing first and then overriding the transition makes the screen slide out to the
        // right.
        binding.backButton.setOnClickListener(v -> {
            finish();
            ChangePasswordActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });
    }

    /**
     * Turns a touch released over the right-hand compound drawable (index 2) into a show/hide
     * toggle. Every path returns false so the EditText still handles the touch, and any exception
     * is logged rather than rethrown.
     */
    private void showHidePassword(EditText pass) {
        pass.setOnTouchListener((v, event) -> {
            try {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (pass.getCompoundDrawables()[2] != null) {

                        // A release whose x lies within the drawable's width of the right edge
                        // counts as a tap on the eye icon.
                        if (event.getRawX() >= (pass.getRight() - (pass.getCompoundDrawables()[2].getBounds().width()))) {

                            if (passIsHidden) {
                                passIsHidden = false;
                                // A null transformation method shows the characters as plain text,
                                // and the icon is switched to the struck-through eye.
                                pass.setTransformationMethod(null);
                                pass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye_no, 0);
                                return false;
                            } else {
                                passIsHidden = true;
                                pass.setTransformationMethod(new PasswordTransformationMethod());
                                pass.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_eye, 0);
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                SimpleLogger.logError(CHANGE_PASSWORD_ACTIVITY_TAG, e.toString());
            }
            return false;
        });
    }

    /**
     * Refreshes the mismatch error and the OK button state on every edit.
     */
    private void checkPasswordsMatchWhileTyping(EditText editText) {

        // Only afterTextChanged acts. It refreshes the mismatch error and the button state, but
        // not the minimum-characters tick, which changes only on an editor action or a background
        // tap.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                checkPasswordsMatch();
                checkCredentials();
            }
        });
    }

    /**
     * Enables the button and sets the accent color when both fields are valid and equal. Every
     * other case falls through to the disabled state with the secondary color.
     */
    private void checkCredentials() {

        if (binding != null && arePasswordsValid() &&
                binding.newPassword.getText().toString().equals(binding.confirmPassword.getText().toString())) {
            binding.ok.setEnabled(true);
            binding.ok.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            return;
        }

        binding.ok.setEnabled(false);
        binding.ok.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
    }

    /**
     * Both fields must individually satisfy Utils.isValidPassword, whether or not they match.
     */
    private Boolean arePasswordsValid() {

        return (binding.newPassword.getText() != null &&
                Utils.isValidPassword(binding.newPassword.getText()) &&
                binding.confirmPassword.getText() != null &&
                Utils.isValidPassword(binding.confirmPassword.getText()));
    }

    /**
     * Shows the tick on the minimum-characters label only when both fields are valid, clears it
     * otherwise, and refreshes the mismatch error in either case.
     */
    private void checkValidPassword() {

        if (arePasswordsValid()) {
            binding.minCharacters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.login_tick_password, 0);
            checkPasswordsMatch();
            return;
        }

        binding.minCharacters.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        checkPasswordsMatch();
    }

    /**
     * For example, "abc" against an empty field hides the error, and "abc" against "abd" shows it.
     * An empty field never counts as a mismatch.
     */
    private void checkPasswordsMatch() {

        if (binding.newPassword.getText() != null && !Utils.isStringNullOrEmpty(binding.newPassword.getText().toString()) &&
                binding.confirmPassword.getText() != null && !Utils.isStringNullOrEmpty(binding.confirmPassword.getText().toString())) {

            if (binding.newPassword.getText().toString().equals(binding.confirmPassword.getText().toString())) {
                hidePasswordsDoNotMatchError();
                return;
            }

            binding.newPasswordSeparator.setBackgroundColor(getResources().getColor(R.color.error_red));
            binding.confirmPasswordSeparator.setBackgroundColor(getResources().getColor(R.color.error_red));
            binding.passwordsDoNotMatch.setVisibility(View.VISIBLE);

            return;
        }

        hidePasswordsDoNotMatchError();
    }

    /**
     * Restores both separators to their normal color and hides the mismatch text.
     */
    private void hidePasswordsDoNotMatchError() {

        binding.newPasswordSeparator.setBackgroundColor(getResources().getColor(R.color.login_separator));
        binding.confirmPasswordSeparator.setBackgroundColor(getResources().getColor(R.color.login_separator));
        binding.passwordsDoNotMatch.setVisibility(View.GONE);
    }

}
