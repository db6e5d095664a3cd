/*
 * Confirms that an email was sent. Close finishes the screen, and a background tap hides the
 * keyboard. The open-email button launches the device's email app through a main-action intent
 * with the email category. If no app matches, it shows a toast, and any other exception is printed
 * without leaving the screen.
 */
package io.raltanor.stackademia.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.databinding.ActivityEmailSentBinding;
import io.raltanor.stackademia.util.Utils;

public class EmailSentActivity extends BaseActivity {

    private static final String EMAIL_SENT_ACTIVITY_TAG = "Email Sent Activity Tag";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEmailSentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_email_sent);
        binding.activityEmailSent.setOnClickListener(v -> {
            Utils.closeKeyboard(this);
        });
        binding.closeButton.setOnClickListener(v -> {
            finish();
        });
        binding.openEmailApp.setOnClickListener(v -> {
            try {
                // ACTION_MAIN with CATEGORY_APP_EMAIL opens an email app's main screen rather than
                // composing a message.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_APP_EMAIL);
                startActivity(i);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "Unable to find an email application on your device.",
                        Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        Utils.applyFont(binding.activityEmailSent);
    }
}
