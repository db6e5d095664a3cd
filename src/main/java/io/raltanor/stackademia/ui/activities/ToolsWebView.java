/*
 * Loads the URL passed in the intent inside a WebView with JavaScript on, and shows a progress bar
 * until the page has fully loaded. Every navigation is handled here: links to other hosts load in
 * the same WebView, while a link whose host is "tools" closes the screen and returns that URI as
 * RESULT_OK data. A load error shows a dialog that closes the screen, and records a Crashlytics
 * exception with the error details and the user id.
 */
package io.raltanor.stackademia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.raltanor.stackademia.R;
import io.raltanor.stackademia.data.UserPrefs;
import io.raltanor.stackademia.databinding.ActivityWebViewBinding;
import io.raltanor.stackademia.util.CustomCrashlyticsException;
import io.raltanor.stackademia.util.Utils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class ToolsWebView extends BaseActivity {
    ActivityWebViewBinding binding;
    private String toolType = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        String urlString = "";
        if ( intent != null && intent.getExtras() != null ) {
            // The extra's key is read from a string resource; without any extras the URL stays
            // empty.
            urlString = intent.getStringExtra( getResources().getString( R.string.web_view_url ) );
            toolType = intent.getStringExtra( "toolType" );
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(urlString);
        binding.webView.setWebViewClient( new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (binding.webView.getProgress() == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            // Older overload. Both branches return true, so the WebView never follows a link on
            // its own, and this method decides each navigation.
            @Override //OLD API deprecated
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Uri uri = Uri.parse(url);
                // A URL with no host also takes the else branch, so it ends the screen just as the
                // "tools" callback does.
                if (uri.getHost() != null && !uri.getHost().equals("tools")) {
                    // not the tools callback, so let the WebView load the page
                    binding.webView.loadUrl(url);
                } else {
                    Intent openResIntent = new Intent();
                    openResIntent.setData(uri);
                    setResult(Activity.RESULT_OK, openResIntent);
                    finish();
                }

                return true;
            }

            // Newer overload with the same rule, reading the URL from the request.
            @Override //NEW API
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                if (request.getUrl().getHost() != null && !request.getUrl().getHost().equals("tools")) {
                    // not the tools callback, so let the WebView load the page
                    binding.webView.loadUrl(request.getUrl().toString());
                } else {
                    Intent openResIntent = new Intent();
                    openResIntent.setData( request.getUrl() );
                    setResult(Activity.RESULT_OK, openResIntent);
                    finish();
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failure in stopLoading is only printed, so the error handling below still
                // runs.
                try{
                    view.stopLoading();
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                // Loading the blank page replaces the WebView's own error page behind the dialog.
                view.loadUrl("about:blank");



                // The dialog is shown only while the activity is not finishing; its OK button
                // closes the screen without setting a result.
                if( !isFinishing() ) {
                    AlertDialog builder = new AlertDialog.Builder(view.getContext())
                            .setTitle("An Error Occurred")
                            .setMessage("The connection to " + toolType + " returned with: " + (description) + "\n\nThis issue has been logged.")
                            .setCancelable(true)
                            .setPositiveButton("OK", (dialog, which) -> {
                                finish();
                            }).show();

                    Utils.changeFontForAlertDialog(builder);
                }

                // The Crashlytics report carries the error code, description, current user id and
                // failing URL, tagged with the tool type.
                Map<String, String> errorData = new HashMap<>();
                errorData.put("errorCode", String.valueOf(errorCode));
                errorData.put("description", description);
                errorData.put("user_id", String.valueOf(UserPrefs.Companion.getInstance().getUserID()));
                errorData.put("failingUrl", failingUrl);

                FirebaseCrashlytics.getInstance().recordException( new CustomCrashlyticsException(toolType + " linking failure", errorData) );

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        binding.backButton.setOnClickListener(v -> {
            finish();
        });
    }
}
