package io.raltanor.stackademia.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.backendList
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.feedList
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.selectTab
import io.raltanor.stackademia.AppRule.Companion.signInWith
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.tap
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.texts
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.AppRule.Companion.withText
import io.raltanor.stackademia.R
import io.raltanor.stackademia.backend.BackendStandIn
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import io.raltanor.stackademia.ui.fragments.BookmarksFragment
import io.raltanor.stackademia.util.MediaPlayerSingleton
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * A paper from its card in the feed: its page, its PDF, sharing it in the app and to other apps, the papers
 * shared with the user, feedback, media and live events; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class PapersTest {

    @get:Rule
    val app = AppRule()

    private val tension = "Leading-edge tension sets the pace of collective cell migration in wound closure"
    private val metabolites = "Bacterial metabolites steer intestinal crypt cell renewal in an organoid model"
    private val reviewers = "What reviewers ask for when code comes with the paper"
    private val laboratory = "Teaching laboratory skills when the laboratory is closed"
    private val podcast = "https://media.example/research-practice/1035.mp3"

    /** Taps the feed card that shows [title] and follows the app to the paper's page, once the page shows the paper. */
    private fun open(title: String): PaperViewerActivity {
        // The feed loads asynchronously and feedList() is null until it does.
        waitFor("the feed") { feedList() != null }
        // The tap goes to the card's overlay view, not the row itself.
        tap(row(feedList()!!, title).findViewById(R.id.overlay))
        val viewer = followNext<PaperViewerActivity>()
        // Both checks are needed: the viewer is started before its paper loads, and the title is
        // drawn after that.
        waitFor("the paper's page") { viewer.paper?.title == title && texts(viewer.findViewById(R.id.titleLayout)).contains(title) }
        return viewer
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The papers the backend answers for the query, by id. */
    private fun papers(token: String, query: String): List<Int> =
        backend("GET", "v4/papers?limit=50&$query", token = token)!!.getAsJsonObject("data").getAsJsonArray("papers").map { it.asJsonObject.get("id").asInt }

    /** The shares the backend answers the user, as another client of it reads them. */
    private fun shares(token: String) = backendList("GET", "papers/shared", token = token).map { it.asJsonObject }

    /**
     * A dialog fragment is added by a transaction, so its tag finds nothing, or an unshown view,
     * until the transaction has run.
     */
    private fun dialog(activity: PaperViewerActivity, tag: String): View {
        waitFor("the $tag dialog") { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view?.isShown == true }
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** The bottom sheet that the paper's share button opened. */
    private fun shareSheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun aPaperOpenedFromItsCardShowsItsPageAndCountsAsSeen() {
        // The user follows journal 1, whose papers 1001, 1002 and 1003 fill the feed.
        val (id, token) = signInWith("ann@example.org", journals = listOf(1L))
        startApp<MainTabbedActivity>()
        val viewer = open(tension)

        assertEquals("Journal of Cellular Dynamics", text(viewer, R.id.journalTitle))
        assertEquals("18 March 2025", text(viewer, R.id.date))
        assertEquals("Mara Lindqvist [...] Ade Okonkwo", text(viewer, R.id.authors))
        // The abstract goes into the WebView as data, so the test reads back what was given to
        // loadDataWithBaseURL.
        assertTrue(shadowOf(viewer.findViewById<WebView>(R.id.abstract_web_view)).lastLoadDataWithBaseURL.data.contains("We tracked epithelial sheets closing a scratch wound"))
        val related = viewer.findViewById<RecyclerView>(R.id.papersRecyclerView)
        // Exactly two related papers: the open paper is not listed among its own related papers.
        waitFor("the related papers") { (related.adapter?.itemCount ?: 0) == 2 }
        row(related, metabolites)
        row(related, laboratory)

        // Marking seen reaches the backend after the page opens; once it does, hide_seen drops
        // 1001 and leaves 1002 and 1003.
        waitFor("the paper counted as seen") { papers(token, "hide_seen=true") == listOf(1002, 1003) }
        // One opening counts as exactly one view.
        assertEquals(1, backend("GET", "v4/users/$id/metrics", token = token)!!.getAsJsonObject("data").getAsJsonObject("metrics").get("viewed_count").asInt)

        click(textView(viewer, "Journal of Cellular Dynamics"))
        val journal = nextStartedActivity()
        assertEquals(JournalProfileActivity::class.java.name, journal.component?.className)
        // The default of 0 makes a missing extra fail rather than match.
        assertEquals(1L, journal.getLongExtra("publication_id", 0))
    }

    @Test
    fun anOpenAccessPaperOpensItsPdfInTheReaderAndAnotherPaperItsPageInTheWebView() {
        signInWith("ann@example.org", journals = listOf(1L))
        val home = startApp<MainTabbedActivity>()
        val viewer = open(metabolites)
        // Paper 1002 is open access; its PDF button appears only once the page has loaded.
        waitFor("the PDF button") { viewer.findViewById<View>(R.id.pdf_button).isShown }
        click(textView(viewer, "PDF"))
        val started = shadowOf(viewer).nextStartedActivityForResult.intent
        assertEquals(PdfReaderActivity::class.java.name, started.component?.className)
        assertEquals(BackendStandIn.url() + "/papers/1002/pdf", started.getStringExtra("url"))
        // Robolectric records started activities without creating them, so the reader is launched
        // from the recorded intent.
        val reader = launch<PdfReaderActivity>(started)
        waitFor("the PDF's bytes") { reader.paperBytes != null }
        // The bytes must match the file the backend serves for paper 1002.
        assertArrayEquals(File("stubs/io/raltanor/stackademia/backend/paper.pdf").readBytes(), reader.paperBytes)

        // Closing the viewer goes back to the feed, so another card can be opened.
        viewer.finish()
        val closed = open(tension)
        // Paper 1001 has no PDF, so it offers only its full text on the journal's site.
        assertFalse(closed.findViewById<View>(R.id.pdf_button).isShown)
        click(textView(closed, "Full text"))
        val page = shadowOf(closed).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The URL extra is keyed by a string resource, not by a literal.
        assertEquals("https://journals.example/cellular-dynamics/papers/1001", page.getStringExtra(home.getString(R.string.web_view_url)))
    }

    @Test
    fun theCardsTheViewersAndTheReadersBookmarkTogglesPutThePaperInAndOutOfTheLibrary() {
        val (_, token) = signInWith("ann@example.org", journals = listOf(1L))
        val home = startApp<MainTabbedActivity>()
        // The library is read from the backend on every call, so each wait sees its current state.
        fun library() = backend("GET", "v4/library?limit=50", token = token)!!.getAsJsonObject("data").getAsJsonArray("papers").map { it.asJsonObject.get("id").asInt }
        waitFor("the feed") { feedList() != null }
        click(row(feedList()!!, metabolites).findViewById(R.id.bookmark_button))
        waitFor("the card's bookmark in the library") { library() == listOf(1002) }
        // Index 3 must be the tab holding BookmarksFragment; single() fails on none or more than
        // one.
        selectTab(home, 3)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<BookmarksFragment>().single()
        val folders = tab.requireView().findViewById<View>(R.id.fragment_view_pager)
        waitFor("the folder's list") { folders.findViewById<View>(R.id.recycler_view) != null }
        row(folders.findViewById(R.id.recycler_view), metabolites)

        selectTab(home, 0)
        val viewer = open(metabolites)
        // The same paper is bookmarked, so the viewer's toggle takes it out again.
        click(viewer.findViewById(R.id.bookmark_button))
        waitFor("the viewer's bookmark out of the library") { library().isEmpty() }

        waitFor("the PDF button") { viewer.findViewById<View>(R.id.pdf_button).isShown }
        click(textView(viewer, "PDF"))
        val reader = launch<PdfReaderActivity>(shadowOf(viewer).nextStartedActivityForResult.intent)
        val toolbar = reader.findViewById<Toolbar>(R.id.toolbar)
        // The reader's menu gets its items after launch; the action waits until there are some.
        waitFor("the reader's menu") { toolbar.menu.size() > 0 }
        toolbar.menu.performIdentifierAction(R.id.bookmark, 0)
        waitFor("the reader's bookmark in the library") { library() == listOf(1002) }
    }

    @Test
    fun aPaperSentToAUserFoundBySearchReachesThemAndTheConfirmationListsThem() {
        // Bob must exist on the backend before the search can find him.
        val bob = signUp("bob@example.org", name = "Bob Ray")
        signInWith("ann@example.org", journals = listOf(1L))
        startApp<MainTabbedActivity>()
        val viewer = open(tension)
        click(textView(viewer, "Share"))
        click(withText(shareSheet(), "Send to people in the app")!!)
        val share = followNext<SharePaperActivity>()
        // The empty-list text shows only while the user has shared with no one yet.
        waitFor("no recent recipients") { text(share, R.id.no_papers_text_field).isNotEmpty() }

        // submit is false, so the results must follow the typed text without a submit.
        share.findViewById<SearchView>(R.id.search_view).setQuery("bob", false)
        click(row(share.findViewById(R.id.search_contacts_list), "Bob Ray"))
        click(textView(share, "Done"))
        val confirmation = followNext<SharedPaperConfirmationActivity>()
        assertEquals(tension, text(confirmation, R.id.paper_title_text_view))
        assertEquals("Ann Lee", text(confirmation, R.id.sender_text_view))
        row(confirmation.findViewById(R.id.recipients_list), "Bob Ray")

        // Opening the share screen again shows Bob among the recent recipients because of the
        // share just sent.
        click(textView(viewer, "Share"))
        click(withText(shareSheet(), "Send to people in the app")!!)
        row(followNext<SharePaperActivity>().findViewById(R.id.recent_contacts_list), "Bob Ray")

        val received = shares(bob).single()
        assertEquals(1001, received.getAsJsonObject("paper").get("id").asInt)
        assertEquals("Ann Lee", received.getAsJsonObject("sender").get("name").asString)
        // The recipient's copy stays unseen until the recipient opens it.
        assertFalse(received.getAsJsonArray("recipients")[0].asJsonObject.get("seen").asBoolean)
    }

    @Test
    fun aPaperSharedWithTheUserOpensFromTheProfilesSharedPapersAndIsMarkedSeen() {
        val bob = signUp("bob@example.org", name = "Bob Ray")
        signInWith("ann@example.org", journals = listOf(1L))
        // Bob shares through the backend before the app starts, so the share is there on the first
        // load.
        backend("POST", "papers/shared", """{"paper_id":1002,"recipients":[{"user_id":${UserPrefs.getInstance().userID}}]}""", bob)
        val home = startApp<MainTabbedActivity>()
        selectTab(home, 4)
        click(textView(home, "Shared papers"))
        val list = followNext<SharedPapersActivity>()
        val card = row(list.findViewById(R.id.shared_papers_list), metabolites)
        assertEquals("Bob Ray", card.findViewById<TextView>(R.id.sender_text_view).text.toString())
        // The indicator shows while the share is unseen.
        assertTrue(card.findViewById<View>(R.id.seen_indicator).isShown)

        click(card)
        val shared = followNext<SharedPaperActivity>()
        assertEquals("Bob Ray", text(shared, R.id.sender_text_view))
        // Opening the shared paper is what marks Bob's share seen for this user.
        waitFor("the seen mark on the backend") { shares(bob).single().getAsJsonArray("recipients")[0].asJsonObject.get("seen").asBoolean }
        click(textView(shared, metabolites))
        val viewer = followNext<PaperViewerActivity>()
        waitFor("the paper's page") { texts(viewer.findViewById(R.id.titleLayout)).contains(metabolites) }
    }

    @Test
    fun sharingToOtherAppsSendsThePapersLinkThroughTheChooser() {
        signInWith("ann@example.org", journals = listOf(1L))
        startApp<MainTabbedActivity>()
        val viewer = open(tension)
        click(textView(viewer, "Share"))
        click(withText(shareSheet(), "Share with other apps")!!)
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(tension, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The typed getParcelableExtra needs API 33, so the deprecated form is kept.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(BackendStandIn.url() + "/link/paper/1001", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theTickedProblemsGoOutWithTheFeedbackEventAndAreThanked() {
        signInWith("ann@example.org", journals = listOf(1L))
        startApp<MainTabbedActivity>()
        val viewer = open(tension)
        click(textView(viewer, "Report a problem with this paper"))
        val feedback = dialog(viewer, "fragment_feedback")
        click(withText(feedback, "The title is wrong")!!)
        click(withText(feedback, "Other problems")!!)
        type(feedback.findViewById(R.id.extra_info), "The title is cut short")
        click(withText(feedback, "Ok")!!)

        // Events are read from the log tag; last() takes the newest feedback event, so earlier
        // ones cannot match.
        val sent = ShadowLog.getLogsForTag("SegmentEvents").map { it.msg }.last { it.contains("\"event_action\":\"feedback\"") }
        assertTrue(sent, sent.contains("\"feedback_action\":\"send\""))
        // Unticked problems are still sent, as false.
        assertTrue(sent, sent.contains("\"title_problem\":true") && sent.contains("\"authors_problem\":false") && sent.contains("The title is cut short"))
        waitFor("the thanks") { texts(viewer.window.decorView).contains("Thank you, your feedback has been sent") }
    }

    /** The player controls in the paper's audio layout, once the podcast is ready to play. */
    private fun podcastControls(viewer: PaperViewerActivity): View {
        val audio = viewer.findViewById<View>(R.id.audio_layout_include)
        // "1:30" is the 90_000 ms duration given to the media player: 90 s.
        waitFor("the podcast") { audio.isShown && audio.findViewById<TextView>(R.id.text_total_time).text.toString() == "1:30" }
        return audio
    }

    @Test
    fun aPaperWithMediaPlaysInTheViewerAndKeepsPlayingInTheHomeScreensBar() {
        // Duration 90_000 ms and no preparation delay, so the podcast is ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(podcast), ShadowMediaPlayer.MediaInfo(90_000, 0))
        // Journal 14 holds both the podcast paper and the live-event paper.
        signInWith("ann@example.org", journals = listOf(14L))
        val home = startApp<MainTabbedActivity>()
        val viewer = open(reviewers)
        val audio = podcastControls(viewer)
        click(audio.findViewById(R.id.play_button))
        // The play button is selected while the podcast plays.
        assertTrue(audio.findViewById<View>(R.id.play_button).isSelected)

        click(textView(viewer, "Back"))
        waitFor("the playing paper in the home screen's bar") { home.findViewById<View>(R.id.minimised_view_layout).isShown }
        assertEquals(reviewers, text(home, R.id.paper_title))
        // Back must leave the shared player running.
        assertTrue(MediaPlayerSingleton.mediaPlayer!!.isPlaying)
        // The bar's icon both stops the player and hides the bar.
        click(home.findViewById(R.id.minimised_view_icon))
        assertFalse(home.findViewById<View>(R.id.minimised_view_layout).isShown)
        assertFalse(MediaPlayerSingleton.mediaPlayer!!.isPlaying)
    }

    @Test
    fun aLiveEventOpensMinimizableAndItsBarStaysOnTheHomeScreenUntilPlayingMediaClosesIt() {
        // This test plays the podcast later to close the live event, so it needs the same media
        // info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(podcast), ShadowMediaPlayer.MediaInfo(90_000, 0))
        signInWith("ann@example.org", journals = listOf(14L))
        val home = startApp<MainTabbedActivity>()
        val viewer = open(laboratory)
        assertEquals("Join the live session", text(viewer, R.id.action_button))
        click(textView(viewer, "Join the live session"))
        val started = shadowOf(viewer).nextStartedActivityForResult.intent
        assertEquals(WebViewSingletonActivity::class.java.name, started.component?.className)
        assertEquals("https://magazine.example/research-practice/papers/1036", started.getStringExtra(home.getString(R.string.web_view_url)))
        val live = launch<WebViewSingletonActivity>(started)
        click(textView(live, "Back"))
        click(textView(viewer, "Back"))
        waitFor("the live event in the home screen's bar") { home.findViewById<View>(R.id.minimised_view_layout).isShown }
        assertEquals(laboratory, text(home, R.id.paper_title))
        // Back minimises the live event: its activity keeps running behind the bar.
        assertFalse(live.isFinishing)

        // Starting media is what closes the live event.
        click(podcastControls(open(reviewers)).findViewById(R.id.play_button))
        waitFor("the live event to close") { live.isFinishing }
        // -1 means no live event is open.
        assertEquals(-1, UserPrefs.getInstance().liveEventId)
    }

    @Test
    fun thePdfCheckFindsAPdfOnlyForOpenAccessPapers() {
        val token = signUp("ann@example.org")
        // A HEAD request gives the status and type without the body; use() closes the response.
        fun check(id: Int) = OkHttpClient().newCall(Request.Builder().url(BackendStandIn.url() + "/papers/$id/pdf").head().build()).execute()
            .use { it.code() to it.header("Content-Type") }
        fun paper(id: Int) = backend("GET", "v4/papers/$id", token = token)!!.getAsJsonObject("data").getAsJsonArray("papers")[0].asJsonObject

        assertEquals(200 to "application/pdf", check(1002))
        assertEquals(BackendStandIn.url() + "/papers/1002/pdf", paper(1002).get("pdf_url").asString)
        // A paper without open access gets 404 here, and its pdf_url is left out rather than null.
        assertEquals(404, check(1001).first)
        assertFalse(paper(1001).has("pdf_url"))
    }

    @Test
    fun aShareToAnAddressNoOneHasGoesByEmailAndAnUnknownUserOrAMalformedAddressIsRefused() {
        val (_, token) = signInWith("ann@example.org", journals = listOf(1L))
        startApp<MainTabbedActivity>()
        val viewer = open(tension)
        click(textView(viewer, "Share"))
        click(withText(shareSheet(), "Send to people in the app")!!)
        val share = followNext<SharePaperActivity>()
        share.findViewById<SearchView>(R.id.search_view).setQuery("zoe@example.org", false)
        val offered = row(share.findViewById(R.id.search_contacts_list), "zoe@example.org")
        assertEquals("Send by email", text(share, R.id.invalidEmail))
        click(offered)
        click(textView(share, "Done"))
        row(followNext<SharedPaperConfirmationActivity>().findViewById(R.id.recipients_list), "zoe@example.org")
        val recipient = shares(token).single().getAsJsonArray("recipients").single().asJsonObject
        assertEquals("zoe@example.org", recipient.get("email").asString)
        assertFalse(recipient.has("user_id"))

        // Unknown user 404, malformed address 422, no recipients 422; a refusal surfaces as an
        // exception naming the status.
        for ((recipients, error) in listOf("""[{"user_id":99}]""" to "404", """[{"email":"zoe@"}]""" to "422", "[]" to "422")) {
            val refused = runCatching { backend("POST", "papers/shared", """{"paper_id":1001,"recipients":$recipients}""", token) }.exceptionOrNull()
            assertTrue("$recipients: $refused", refused?.message?.contains(": $error ") == true)
        }
        // Refused shares add nothing: only the email share is there.
        assertEquals(1, shares(token).size)
    }

    @Test
    fun onlyARecipientsOwnOpeningMarksTheirCopySeenAndOnlyTheSenderAndRecipientsSeeTheShare() {
        val bob = signUp("bob@example.org", name = "Bob Ray")
        // Users get ids in sign-up order, so Ann is 2, Cy 3 and Dan 4.
        val ann = signUp("ann@example.org")
        val cy = signUp("cy@example.org", name = "Cy Dale")
        val dan = signUp("dan@example.org", name = "Dan Fox")
        backend("POST", "papers/shared", """{"paper_id":1001,"recipients":[{"user_id":2},{"user_id":3}]}""", bob)
        fun seen() = shares(bob).single().getAsJsonArray("recipients").map { it.asJsonObject.get("seen").asBoolean }

        // Share 1 is Bob's share; the sender marking it changes no recipient's flag.
        backend("POST", "papers/shared/seen", """{"share_ids":[1]}""", bob)
        assertEquals(listOf(false, false), seen())
        // Ann's marking sets only her own entry, the first recipient.
        backend("POST", "papers/shared/seen", """{"share_ids":[1]}""", ann)
        assertEquals(listOf(true, false), seen())
        assertEquals(1, shares(cy).size)
        assertEquals(0, shares(dan).size)
        // A user outside the share gets 404 for it.
        assertTrue(runCatching { backendList("GET", "papers/shared/1", token = dan) }.exceptionOrNull()?.message?.contains(": 404 ") == true)
    }
}
