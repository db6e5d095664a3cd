/*
 * Drives linking a reference manager across two screens. ToolsWebView is launched on the authorize
 * page that ReferenceManagerStandIn serves. The page is fetched over HTTP to find its callback
 * link, and that link is handed to the web view's client as if the user had tapped it. The screen
 * must then finish with RESULT_OK and return the callback URI. After that,
 * ToolSyncedSuccessActivity is launched and closed with Done.
 */
package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.describe
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.R
import io.raltanor.stackademia.referencemanager.ReferenceManagerStandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Linking a reference manager: its sign-in page in ToolsWebView, then the success screen (both opened by intent). */
@RunWith(RobolectricTestRunner::class)
class ReferenceManagerTest {

    @get:Rule
    val app = AppRule()

    /**
     * Runs after each test, whether it passed or failed, so the service started inside the test
     * does not outlive it.
     */
    @After
    fun stopTheService() = ReferenceManagerStandIn.stop()

    @Test
    fun theSignInPageCallbackIsReturnedAndTheSuccessScreenShows() {
        val context = RuntimeEnvironment.getApplication()
        val page = ReferenceManagerStandIn.start() + "/oauth/authorize?client_id=stackademia&redirect_uri=researcher%3A%2F%2Ftools&state=link-1"
        val screen = launch<ToolsWebView>(Intent(context, ToolsWebView::class.java)
            .putExtra(context.getString(R.string.web_view_url), page).putExtra("toolType", "mendeley"))
        val webView = screen.findViewById<WebView>(R.id.web_view)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        // The browser's part: it shows the page, the user taps "Allow", and the link's callback goes to the screen's client.
        val html = OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { it.body()!!.string() }
        // Takes the first href in the page and turns the HTML-escaped &amp; back into &, so
        // getQueryParameter can split state from code.
        val callback = Uri.parse(Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&"))
        // Calls the client directly, because the shadow WebView only records loads; the request is
        // a main-frame GET with a gesture, as a tap on the link would be.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = callback
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val returned = shadowOf(screen).resultIntent.data!!
        assertEquals("tools", returned.host)
        assertEquals("link-1", returned.getQueryParameter("state"))
        assertTrue(returned.getQueryParameter("code")!!.isNotEmpty())

        val success = launch<ToolSyncedSuccessActivity>(Intent(context, ToolSyncedSuccessActivity::class.java).putExtra("toolType", "mendeley"))
        assertTrue(describe(success).contains(context.getString(R.string.tool_linked)))
        click(textView(success, "Done"))
        assertTrue(success.isFinishing)
        // Done hands back the toolType the screen was launched with, in its result intent.
        assertEquals("mendeley", shadowOf(success).resultIntent.getStringExtra("toolType"))
    }
}
