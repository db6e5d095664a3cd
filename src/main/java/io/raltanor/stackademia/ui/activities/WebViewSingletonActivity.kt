package io.raltanor.stackademia.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.util.observers.SingletonObjects

/**
 * Request code for the record audio permission prompt, matched in the permission result.
 */
private const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101

/**
 * The web view of a minimizable paper (a live event), kept as a single instance in its own task.
 * Leaving it minimises it: the paper becomes the running live event and the main screen shows it
 * in its minimised bar, which brings this same instance back. It closes when started with the
 * "FINISH" extra or on the LIVE_EVENT_BROADCAST that ends the live event.
 */
class WebViewSingletonActivity : WebViewActivity() {

    private var paperId: Int = -1
    private var paperTitle: String? = null
    private var journalImage: String? = null
    private var receiverRegistered = false

    private val liveEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("FINISH", false)) {
            finish()
            return
        }
        readPaper()
        // The broadcast comes from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(liveEventReceiver, IntentFilter("LIVE_EVENT_BROADCAST"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(liveEventReceiver, IntentFilter("LIVE_EVENT_BROADCAST"))
        }
        receiverRegistered = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("FINISH", false)) {
            finish()
            return
        }
        // Reopening from the minimised bar carries no address and shows the page as it was; a new
        // paper replaces it.
        if (intent.hasExtra(resources.getString(R.string.web_view_url))) {
            setIntent(intent)
            readPaper()
            loadUrlFromIntent()
        }
    }

    private fun readPaper() {
        paperId = intent.getIntExtra("PAPER_ID", -1)
        paperTitle = intent.getStringExtra("PAPER_TITLE")
        journalImage = intent.getStringExtra("JOURNAL_IMAGE")
    }

    /**
     * Minimises instead of closing: the page keeps running in the background task.
     */
    override fun closePage() {
        if (paperId > 0) {
            UserPrefs.getInstance().liveEventId = paperId
            SingletonObjects.currentLiveEvent = SingletonObjects.MinimisedLiveEvent(true, paperId, paperTitle, journalImage)
        }
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(liveEventReceiver)
        }
        // The live event ends with this screen, so the minimised bar goes away.
        if (isFinishing && paperId > 0 && UserPrefs.getInstance().liveEventId == paperId) {
            UserPrefs.getInstance().liveEventId = -1
            SingletonObjects.currentLiveEvent = SingletonObjects.MinimisedLiveEvent(false)
        }
        binding.webView.destroy()
        super.onDestroy()
    }
}
