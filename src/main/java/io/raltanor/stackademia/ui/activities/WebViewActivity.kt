package io.raltanor.stackademia.ui.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import io.raltanor.stackademia.R
import io.raltanor.stackademia.databinding.ActivityWebViewBinding

/**
 * Request code for the record audio permission prompt, matched in the permission result.
 */
private const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101

/**
 * In-app browser. Loads the address given under the R.string.web_view_url key; a "prefix" extra
 * (the institutional proxy address) is put in front of it. A page that asks for the microphone
 * gets it once the user grants RECORD_AUDIO.
 */
open class WebViewActivity : BaseActivity() {

    protected lateinit var binding: ActivityWebViewBinding

    /**
     * The page's microphone request waiting for the user's answer to the permission prompt.
     */
    private var pendingAudioRequest: PermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.progressBar.visibility = View.VISIBLE

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                if (!request.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    request.deny()
                } else if (ContextCompat.checkSelfPermission(this@WebViewActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                } else {
                    pendingAudioRequest = request
                    ActivityCompat.requestPermissions(this@WebViewActivity, arrayOf(Manifest.permission.RECORD_AUDIO), MY_PERMISSIONS_REQUEST_RECORD_AUDIO)
                }
            }
        }

        binding.backButton.setOnClickListener { closePage() }

        loadUrlFromIntent()
    }

    /**
     * Loads the intent's address; an intent without one leaves the page as it is.
     */
    protected fun loadUrlFromIntent() {
        val url = intent.getStringExtra(resources.getString(R.string.web_view_url)) ?: return
        val prefix = intent.getStringExtra("prefix") ?: ""
        binding.progressBar.visibility = View.VISIBLE
        binding.webView.loadUrl(prefix + url)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST_RECORD_AUDIO) {
            val request = pendingAudioRequest ?: return
            pendingAudioRequest = null
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            } else {
                request.deny()
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history first and leaves the screen from the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            closePage()
        }
    }

    /**
     * Leaves the screen with the slide-back transition the other screens use.
     */
    protected open fun closePage() {
        finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }
}
