package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The researcher:// links, opened through the manifest's filter on Splash. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {

    @get:Rule
    val app = AppRule()

    @Before
    fun signedInUser() {
        // Sign-up must come before sign-in, since the address only exists after it.
        signUp("ann@example.org")
        signIn("ann@example.org")
    }

    /** Opens a link as Android does: the VIEW intent goes to the activity whose filter takes it. */
    private fun open(link: String): MainTabbedActivity {
        // The browsable category makes the intent match the way a link tapped in a browser does,
        // so only filters that accept browsable links can take it.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The !! makes the test fail at once if no manifest filter accepts the link.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        // setClassName turns the intent explicit for the resolved activity while keeping its
        // action, data and category.
        return startApp(view.setClassName(target.packageName, target.name))
    }

    /** Waits for the home screen to show the tab at [position]. */
    private fun tab(home: MainTabbedActivity, position: Int) {
        val tabs = home.findViewById<TabLayout>(R.id.main_tabs)
        // Requiring all five tabs keeps a half-built tab bar from passing early; positions run
        // from 0 (feed) to 4 (profile).
        waitFor("tab $position") { tabs.tabCount == 5 && tabs.selectedTabPosition == position }
    }

    /** The next screen the app opens: its class and its extra [key]. */
    private fun opened(key: String? = null): Pair<String?, Any?> = nextStartedActivity().let { it.component?.className to key?.let { name -> it.extras?.get(name) } }

    @Test
    fun aJournalLinkOpensTheJournalsTabAndTheJournal() {
        val home = open("researcher://journal?journal_id=1")
        // The journal id arrives under the key publication_id and as a Long, so the expected pair
        // holds 1L; an Int 1 would not be equal.
        assertEquals(JournalProfileActivity::class.java.name to 1L, opened("publication_id"))
        tab(home, 1)
    }

    @Test
    fun eachHostOpensTheTabOrScreenItNames() {
        // Hosts map to tabs: journals 1, trending 2, bookmarks 3, profile 4.
        for ((host, position) in listOf("journals" to 1, "trending" to 2, "bookmarks" to 3, "profile" to 4)) {
            tab(open("researcher://$host"), position)
        }
        open("researcher://feed?paper_id=1001")
        assertEquals(PaperViewerActivity::class.java.name to 1001, opened("ARTICLE_UUID"))

        tab(open("researcher://filter"), 0)
        // With no key, opened() pairs the class with null, so only the screen's class is compared.
        assertEquals(CreateUpdateFilterActivity::class.java.name to null, opened())

        // Each entry is a link, the screen it must open, and that screen's extra key with its
        // expected value; invite_friends carries no query yet still passes LOAD_FILTERS true.
        val profileScreens = listOf(
            "settings?guidance_id=5" to (SettingActivity::class.java.name to ("guidance_id" to 5)),
            "invite_friends" to (InviteUserActivity::class.java.name to ("LOAD_FILTERS" to true)),
            "paper_share?share_id=7" to (SharedPapersActivity::class.java.name to ("SHARED_PAPER_ID" to 7)),
        )
        for ((link, screen) in profileScreens) {
            val home = open("researcher://$link")
            assertEquals(screen.first to screen.second.second, opened(screen.second.first))
            tab(home, 4)
        }

        val home = open("researcher://orcid_sync")
        tab(home, 4)
        // Beyond the profile tab, this link must also add a fragment tagged orcid_sync to the home
        // screen.
        waitFor("the ORCID sign-in") { home.supportFragmentManager.findFragmentByTag("orcid_sync") != null }
    }

    @Test
    fun aSettingsLinkWithAnEmptyGuidanceIdStillOpensTheSettings() {
        val home = open("researcher://settings?guidance_id=")
        // An empty guidance_id leaves the extra out (null) instead of stopping the settings from
        // opening.
        assertEquals(SettingActivity::class.java.name to null, opened("guidance_id"))
        tab(home, 4)
    }

    @Test
    fun leavingTheInviteScreenWhileItsFeedsLoadKeepsTheAppRunning() {
        open("researcher://invite_friends")
        // The user leaves it (the home key) as soon as it opens, before the answer with the feeds is handled.
        val invite = Robolectric.buildActivity(InviteUserActivity::class.java, nextStartedActivity()).create().start().resume()
        // Pausing, stopping and saving state before the loader hides reproduces leaving the screen
        // while its request is still pending; the wait then requires the answer to be handled
        // without a crash.
        invite.pause().stop().saveInstanceState(Bundle())
        waitFor("the feeds to load") { invite.get().findViewById<View>(R.id.loader).visibility == View.GONE }
    }
}
