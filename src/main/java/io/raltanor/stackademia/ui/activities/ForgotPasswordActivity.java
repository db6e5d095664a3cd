/*
 * Collects an email address for a password reset. Every text change re-validates the address and
 * updates the send button, which is enabled only for a non-empty address that Utils.isValidEmail
 * accepts. Sending fires a ForgotPasswordRequest and moves straight to EmailSentActivity. That
 * navigation does not depend on the request's result, because the callback does nothing. The
 * right-hand drawable in the field acts as a clear button.
 */
package io.raltanor.stackademia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.databinding.ActivityForgotPasswordBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.network.request.ForgotPasswordRequest;
import io.raltanor.stackademia.util.SimpleLogger;
import io.raltanor.stackademia.util.Utils;

public class ForgotPasswordActivity extends BaseActivity {

    private static final String FORGOT_PASSWORD_ACTIVITY_TAG = "Forgot Password Activity Tag";
    ActivityForgotPasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        Utils.applyFont(binding.activityForgotPassword);
        binding.activityForgotPassword.setOnClickListener(v -> {
            Utils.closeKeyboard(this);
        });

        // A release within the drawable's width of the right edge clears the field. The text
        // watcher then re-runs validation, which disables the send button. Returning false keeps
        // normal touch handling.
        binding.emailAddress.setOnTouchListener((v, event) -> {
            try {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (binding.emailAddress.getCompoundDrawables()[2] != null) {
                        if (event.getRawX() >= (binding.emailAddress.getRight() - (binding.emailAddress.getCompoundDrawables()[2].getBounds().width()))) {
                            binding.emailAddress.setText("");
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                SimpleLogger.logError(FORGOT_PASSWORD_ACTIVITY_TAG, e.toString());
            }
            return false;
        });
        binding.emailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Order matters little here, since the error display and the button state are
                // computed independently from the same text.
                checkValidEmail();
                checkCredentials();
            }
        });
        binding.backButton.setOnClickListener(v -> {
            finish();
            ForgotPasswordActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        // While offline the tap stops at a toast and no request is built.
        binding.send.setOnClickListener(v -> {
            if (!Utils.hasInternetConnection(ForgotPasswordActivity.this)) {
                Toast.makeText(ForgotPasswordActivity.this, "You are not connected to Internet", Toast.LENGTH_SHORT).show();
                return;
            }

            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
            forgotPasswordRequest.setEmail(binding.emailAddress.getText().toString());

            // The callback is empty, so success and failure lead to the same next screen.
            ResearcherAPI.setForgotPassword(forgotPasswordRequest, (request_code, response_message) -> {

            });

            // This starts immediately after the request call, without waiting for a reply. The
            // slide-left transition applies after finish.
            Intent intent = new Intent(ForgotPasswordActivity.this, EmailSentActivity.class);
            startActivity(intent);
            finish();
            ForgotPasswordActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });
    }

    /**
     * Enables the button with the accent color only for a non-empty, valid address. A null
     * binding, null text or failed check falls through to the disabled state.
     */
    private void checkCredentials() {

        if (binding != null && binding.emailAddress.getText() != null) {
            if (!Utils.isStringNullOrEmpty(binding.emailAddress.getText().toString()) &&
                    Utils.isValidEmail(binding.emailAddress.getText().toString())) {

                binding.send.setEnabled(true);
                binding.send.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                return;
            }
        }

        binding.send.setEnabled(false);
        binding.send.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
    }

    /**
     * First shows or hides the invalid-email error from Utils.isValidEmail. The second block then
     * forces the error hidden for empty text, so an untouched or cleared field never shows it,
     * whatever isValidEmail returns for an empty string.
     */
    private void checkValidEmail() {

        if (!Utils.isValidEmail(binding.emailAddress.getText().toString())) {
            binding.emailSeparator.setBackgroundColor(getResources().getColor(R.color.error_red));
            binding.invalidEmail.setVisibility(View.VISIBLE);
        } else {
            binding.emailSeparator.setBackgroundColor(getResources().getColor(R.color.login_separator));
            binding.invalidEmail.setVisibility(View.GONE);
        }

        if (binding.emailAddress.getText() != null && Utils.isStringNullOrEmpty(binding.emailAddress.getText().toString())) {
            binding.emailSeparator.setBackgroundColor(getResources().getColor(R.color.login_separator));
            binding.invalidEmail.setVisibility(View.GONE);
        }
    }
}
