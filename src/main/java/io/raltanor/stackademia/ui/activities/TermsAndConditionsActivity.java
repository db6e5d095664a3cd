/*
 * Shows the terms and privacy screen and records the user's consent in UserPrefs. The OK button
 * stays disabled until the terms checkbox is ticked; pressing it saves the marketing checkbox,
 * sets GDPR permission true, sends permissions in the background, logs an analytics event and
 * restarts at SplashActivity in a fresh task. The close button, visible only when the
 * showCloseButton extra is true (the default), sets the permission false and finishes, and back is
 * ignored when that extra is false.
 */
package io.raltanor.stackademia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.SegmentEvents;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.databinding.ActivityTermsAndConditionsBinding;
import io.raltanor.stackademia.network.ResearcherAPI;
import io.raltanor.stackademia.util.FontManager;
import io.raltanor.stackademia.util.Utils;

import javax.annotation.Nullable;

public class TermsAndConditionsActivity extends BaseActivity {

    private static final String TERMS_AND_CONDITIONS_TAG = "Terms And Conditions Tag";

    ActivityTermsAndConditionsBinding binding;
    Boolean showCloseButton = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);

        Utils.applyFont(findViewById(R.id.activityTermsAndConditions));

        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing extra keeps the default true, so the screen can be closed.
            showCloseButton = getIntent().getExtras().getBoolean("showCloseButton", true);
        }

        //Avenir book font
        binding.agreeToContinue.setTypeface(FontManager.getFontManager().getAvenirBookFont());

        // Make `privacy policy` clickable.
        String textToClick = "privacy policy";
        // Utils.setSpan styles the "privacy policy" part of the text in the accent colour; the
        // click listener below is on the whole TextView.
        SpannableString clickableStringBuilder = new SpannableString(binding.privacyPolicy.getText());
        Utils.setSpan(clickableStringBuilder, binding.privacyPolicy.getText().toString(), textToClick, 1, getResources().getColor(R.color.colorAccent), 0);
        binding.privacyPolicy.setText(clickableStringBuilder);
        binding.privacyPolicy.setOnClickListener(v -> {
            String url = "https://www.reading-site.example/privacy";
            // When Environment() returns 1 the staging privacy page is opened instead.
            if (ResearcherAPI.Environment() == 1) {
                url = "https://www-staging.reading-site.example/privacy";
            }

            Intent intent = new Intent(TermsAndConditionsActivity.this, WebViewActivity.class);
            // The address is passed under the key held in the web_view_url string resource.
            intent.putExtra(getResources().getString(R.string.web_view_url), url);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });

        // The terms checkbox alone controls the OK button and the "agree to continue" hint, which
        // shows only while unticked.
        binding.termCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.ok.setEnabled(true);
                binding.ok.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                binding.agreeToContinue.setVisibility(View.GONE);
            } else {
                binding.ok.setEnabled(false);
                binding.ok.setBackgroundColor(getResources().getColor(R.color.colorSecondary));
                binding.agreeToContinue.setVisibility(View.VISIBLE);
            }
        });

        if (showCloseButton) {
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space so the layout does not shift.
            binding.closeButton.setVisibility(View.INVISIBLE);
        }

        binding.closeButton.setOnClickListener(v -> {
            UserPrefs.Companion.getInstance().setUserGDPRPermission(false);
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        binding.ok.setOnClickListener(v -> {
            // The marketing choice is saved before the terms check, on every OK tap.
            UserPrefs.Companion.getInstance().setUserEmailMarketingPreferences(binding.contactPermissionCheckbox.isChecked());

            if (binding.termCheckbox.isChecked()) {
                UserPrefs.Companion.getInstance().setUserGDPRPermission(true);
                // Do it silently, since we do not care about the result of this call.
                ResearcherAPI.setUserPermissions((aBoolean, s) -> {
                });

                SegmentEvents.Companion.getInstance(this).logRegistrationOnboardingGdprAgreed();

                Intent intent = new Intent(TermsAndConditionsActivity.this, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK removes the existing activities, so back cannot return
                // to registration or this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("USER_JUST_LOGGED_IN", true);
                startActivity(intent);
                finish();
            }

        });

        Utils.applyFont(binding.getRoot());


        binding.contactPermissionText.setTypeface(FontManager.getFontManager().getBoldFont());
        binding.termsConditionsText.setTypeface(FontManager.getFontManager().getBoldFont());
    }

    @Override
    public void onBackPressed() {
        // When the close button is hidden, back is swallowed so the user must agree to continue.
        if (showCloseButton) {
            super.onBackPressed();
        }
    }
}
