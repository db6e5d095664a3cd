/*
 * Robolectric tests for the home screen's profile tab, run against the backend that the AppRule
 * helpers reach. The profile() helper creates Ann, follows two journals for her, signs in and
 * opens tab 4; it also stores her token in the shared field that user() uses to read her record
 * back. The ORCID helpers act as the browser: they fetch the authorize URL without following
 * redirects and hand the Location they get back to the dialog's WebViewClient. Each test then
 * edits through the UI and polls the backend until the change arrives.
 */
package io.raltanor.stackademia.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.answerForResult
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.selectTab
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.ui.adapter.OrcidPapersAdapter
import io.raltanor.stackademia.ui.activities.InviteUserActivity
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.OrcidPapersActivity
import io.raltanor.stackademia.ui.activities.SettingActivity
import io.raltanor.stackademia.ui.activities.UniversitiesActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab (tab 4 of the home screen): the user, the counts, the edits, ORCID and invitations. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * JUnit applies this rule around each test; the get: target places the annotation on the
     * getter, where JUnit looks.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Set only by profile(); calling user() before profile() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    /** Ann, who follows two journals, signed in on the home screen's profile tab. */
    private fun profile(): MainTabbedActivity {
        token = signUp("ann@example.org")
        // The path uses user id 1, taking the newly signed-up user to be the first one; user()
        // reads the same id.
        backend("POST", "v4/users/1/journals", """{"journal_ids": [1, 2]}""", token)
        signIn("ann@example.org")
        val home = startApp<MainTabbedActivity>()
        // Index 4 is the profile tab; the tabs are counted from 0.
        selectTab(home, 4)
        return home
    }

    /** Back to the profile tab from the feed, as the user comes back to it. */
    private fun revisit(home: Activity) {
        // Switching to the feed tab and back shows the profile again, which the ORCID and invite
        // links are tapped from.
        selectTab(home, 0)
        selectTab(home, 4)
    }

    /** From the profile tab, opens the ORCID sync and signs in on ORCID's page; the dialog stays open. */
    private fun signInOnOrcid(home: MainTabbedActivity): OrcidLoginFragment {
        revisit(home)
        click(textView(home, "Click here to sync your profile with ORCID."))
        // The ORCID dialog is found by its fragment tag.
        return signInOnOrcid(home.supportFragmentManager.findFragmentByTag("orcid_sync") as OrcidLoginFragment)
    }

    /** Signs in on ORCID's page that the open ORCID dialog shows. */
    private fun signInOnOrcid(orcid: OrcidLoginFragment): OrcidLoginFragment {
        val web = orcid.requireView().findViewById<WebView>(R.id.orcid_webview)
        val authorize = shadowOf(web).lastLoadedUrl
        // The URL is passed as the failure message, so a mismatch shows what was loaded.
        assertTrue(authorize, authorize.startsWith(System.getProperty("orcid.baseUrl") + "/oauth/authorize?"))

        // The browser's part: the researcher signs in on ORCID's page, which sends the browser to the landing URL.
        val landing = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        // The landing URL is handed to the page's WebViewClient as a main-frame redirect, as a
        // WebView would do, so the app's own handling of it runs.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(landing)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The same fragment is returned so the caller can work with the dialog that stays open.
        return orcid
    }

    /**
     * Ann's record from the backend as JSON; it needs token to be set first.
     */
    private fun user() = backend("GET", "v4/users/1", token = token)!!.getAsJsonObject("data")

    private fun text(home: Activity, id: Int) = home.findViewById<TextView>(id).text.toString()

    @Test
    fun profileShowsTheCountsAndSavesTheNameAndRole() {
        val home = profile()
        // "2" comes from the two journals that profile() followed on the backend.
        waitFor("the followed journals' count") { text(home, R.id.journals_count) == "2" }
        assertEquals("Ann Lee", text(home, R.id.profile_username))

        click(textView(home, "Edit"))
        type(home.findViewById(R.id.profile_username), "Ann Byron")
        click(textView(home, "Done"))
        // The save reaches the backend asynchronously, so it is polled.
        waitFor("the new name on the backend") { user().get("name").asString == "Ann Byron" }

        click(textView(home, "Edit"))
        click(home.findViewById(R.id.profile_role))
        click(row(home.findViewById(R.id.occupations_list), "Lecturer"))
        click(textView(home, "Confirm"))
        assertEquals("Lecturer", text(home, R.id.profile_role))
        // The backend stores Lecturer under occupation id 31; the UI updates at once, and the
        // backend is polled.
        waitFor("the role on the backend") { user().getAsJsonObject("occupation")?.get("id")?.asInt == 31 }
    }

    @Test
    fun anEmptyNameIsNotSaved() {
        val home = profile()
        click(textView(home, "Edit"))
        type(home.findViewById(R.id.profile_username), "")
        click(textView(home, "Done"))

        assertEquals("Ann Lee", text(home, R.id.profile_username))
        assertEquals("Ann Lee", user().get("name").asString)
    }

    @Test
    fun theUniversityIsSearchedPickedAndStored() {
        val home = profile()
        click(textView(home, "Edit"))
        click(home.findViewById(R.id.profile_university))
        // The picker is started for a result; it is launched here from the intent the profile
        // requested.
        val picker = launch<UniversitiesActivity>(shadowOf(home).peekNextStartedActivityForResult().intent)
        val all = picker.findViewById<RecyclerView>(R.id.universities_list)
        row(all, "Ashgrove University")

        // "CALD" in capitals still finds Caldwell, and it is the only match.
        picker.findViewById<SearchView>(R.id.search_universities).setQuery("CALD", false)
        val found = picker.findViewById<RecyclerView>(R.id.search_recycler_view)
        click(row(found, "Caldwell Institute of Technology"))
        assertEquals(1, found.adapter!!.itemCount)
        click(textView(picker, "Confirm"))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result is delivered back to the home screen, which updates the university
        // field from it.
        answerForResult(home, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        assertEquals("Caldwell Institute of Technology", text(home, R.id.profile_university))
        waitFor("the university on the backend") { user().getAsJsonObject("university")?.get("id")?.asInt == 2 }
    }

    @Test
    fun orcidSignInFillsTheProfileAndListsTheWorks() {
        val home = profile()
        signInOnOrcid(home)

        waitFor("the ORCID name on the profile") { text(home, R.id.profile_username) == "Maren Oduya" }
        waitFor("the synced profile on the backend") { user().getAsJsonObject("university")?.get("id")?.asInt == 2 }
        assertEquals("Maren Oduya", user().get("name").asString)
        // The ORCID id is stored in the settings of the first tool on the user record.
        assertEquals("0000-0002-7183-4450", user().getAsJsonArray("tools")[0].asJsonObject.getAsJsonObject("settings").get("orcid_id").asString)

        click(textView(home, "My papers on ORCID"))
        val papers = followNext<OrcidPapersActivity>()
        val list = papers.findViewById<RecyclerView>(R.id.papersRecyclerView)
        row(list, "Membrane tension gradients in migrating keratocytes")
        // The adapter's items mix works with header strings; works are mapped to their titles so
        // the order of headers and works can be compared.
        val listed = (list.adapter as OrcidPapersAdapter).dataset.map { if (it is MyPapersWork) it.title else it }
        assertEquals(listOf("In the app", "Leading-edge tension sets the pace of collective cell migration in wound closure",
            "Not in the app", "Membrane tension gradients in migrating keratocytes", "Measuring force in living sheets of cells"), listed)
    }

    @Test
    fun theSettingsOrcidDialogStillSyncsTheProfileAfterARotation() {
        val home = profile()
        click(textView(home, "Settings"))
        // The settings screen, held so that it can be re-created with the dialog open, as a rotation does.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).peekNextStartedActivityForResult().intent).setup()
        click(settings.get().findViewById(R.id.orcid_layout))
        settings.recreate()
        // After re-creation the dialog is found again by its tag, and sign-in goes through the new
        // instance.
        signInOnOrcid(settings.get().supportFragmentManager.findFragmentByTag("orcid_sync") as OrcidLoginFragment)
        waitFor("the ORCID name on the backend") { user().get("name").asString == "Maren Oduya" }
    }

    @Test
    fun closingTheOrcidDialogBeforeTheProfileArrivesStillSyncsIt() {
        val home = profile()
        val orcid = signInOnOrcid(home)

        // The cross of the dialog's toolbar, tapped at once.
        val toolbar = orcid.requireView().findViewById<Toolbar>(R.id.toolbar)
        // The dialog is closed right after sign-in, and the sync below is still expected to reach
        // the backend.
        click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        waitFor("the synced profile on the backend") { user().getAsJsonObject("university")?.get("id")?.asInt == 2 }
        assertEquals("Maren Oduya", user().get("name").asString)
    }

    @Test
    fun anInvitationCarriesALinkWithATokenTheBackendKnowsAsAnns() {
        val home = profile()
        revisit(home)
        click(textView(home, "Invite friends"))
        val invite = followNext<InviteUserActivity>()
        click(textView(invite, "Ok"))

        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // "2 publications" matches the two journals Ann follows.
        assertTrue(text, text.contains("2 publications"))
        val link = Uri.parse(text.substringAfterLast("\n")).getQueryParameter("link")!!
        // The link query parameter still holds an encoded inner URL; "label%3D" is the encoded
        // "label=", and the token after it is captured.
        val invitation = Regex("label%3D([0-9a-f-]+)").find(link)!!.groupValues[1]

        val bob = signUp("bob@example.org")
        var answer: com.google.gson.JsonObject? = null
        waitFor("the invitation on the backend") {
            // The POST is retried until the backend knows the invitation; failures before then are
            // swallowed by runCatching.
            answer = runCatching { backend("POST", "v3/users/token", """{"token": "$invitation"}""", bob) }.getOrNull()
            answer != null
        }
        // The invitation resolves to Ann's id 1 and carries her journal ids 1 and 2.
        assertEquals(1, answer!!.get("user_id").asInt)
        assertEquals("[1,2]", answer!!.getAsJsonObject("settings").get("journal_ids").toString())
    }
}
