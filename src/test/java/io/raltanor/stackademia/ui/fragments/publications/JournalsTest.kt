/*
 * Drives the journals tab, the side drawer, the journal profile and the journal search through the
 * real screens, and checks each change against the backend. annFollowing signs Ann in over HTTP
 * and keeps her token, which followedOnTheBackend and journalNotifications use to read her follows
 * and notification preference back. It must therefore run first in each test. The view helpers
 * find things by text: cardOf climbs to a row of the nearest list, shown gathers the visible texts
 * in layout order, and search types a query and waits for either results or the empty view.
 */
package io.raltanor.stackademia.ui.fragments.publications

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.selectTab
import io.raltanor.stackademia.AppRule.Companion.frames
import io.raltanor.stackademia.AppRule.Companion.pressBack
import io.raltanor.stackademia.AppRule.Companion.describe
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.signInWith
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.AppRule.Companion.withText
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.publications.JournalProfileActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationProfileAboutActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchAllActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSearchSubjectsActivity
import io.raltanor.stackademia.ui.activities.publications.PublicationsSubjectsActivity
import io.raltanor.stackademia.ui.activities.ui.journal_profile.JournalProfilePapersFragment
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The journals jobs, from tab 1 of the home screen (PublicationsFragment): the journals of the user's subjects
 * with follow boxes, the side drawer's journals, the journal profile and the journal search.
 */
@RunWith(RobolectricTestRunner::class)
class JournalsTest {

    /**
     * A fresh AppRule for each test.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Empty until annFollowing runs; every backend read that sends it comes after that.
     */
    private var token = ""

    /** Ann, signed in, following the given journals (set over HTTP, as from another device). */
    private fun annFollowing(vararg journalIds: Long) {
        // The second part of signInWith's pair is the access token, kept for the backend reads.
        token = signInWith("ann@example.org", journalIds.toList()).second
    }

    /**
     * Ann's journal_ids as the backend stores them. The tests compare whole lists, so order
     * matters, e.g. [1, 2, 14].
     */
    private fun followedOnTheBackend(): List<Long> =
        backend("GET", "v4/users/${UserPrefs.getInstance().userID}", null, token)!!.getAsJsonObject("data").getAsJsonArray("journal_ids").map { it.asLong }

    /** The home screen switched to its journals tab, as the user taps it, once the tab has loaded. */
    private fun journalsTab(home: MainTabbedActivity): View {
        selectTab(home, 1)
        // The view comes from the first attached PublicationsFragment. The wait needs both the
        // loader hidden and the "Journals" header present.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<PublicationsFragment>().first().requireView()
        waitFor("the journals tab") { !tab.findViewById<View>(R.id.loader).isShown && withText(tab, "Journals") != null }
        return tab
    }

    /** The innermost list row around the text: the lists here nest (a group's row of cards in a list of groups). */
    private fun cardOf(root: View, text: String): View {
        var view: View = withText(root, text) ?: throw AssertionError("no \"$text\" in the list")
        // The climb stops at the direct child of a RecyclerView. With nested lists that is the
        // inner one, so the result is a card, not a whole group's row. If no RecyclerView is
        // above, the cast fails once the parent is no longer a View.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * The box is looked up by id inside that journal's card only, so another card's box is never
     * returned.
     */
    private fun followBox(root: View, journal: String): CheckBox = cardOf(root, journal).findViewById(R.id.checkbox)

    /** The texts the user sees under the view (the shown, non-blank ones). */
    private fun shown(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is TextView) listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        else if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else emptyList()

    /** Types into a journal search as the user does: the field takes the focus, then the text. */
    private fun search(screen: Activity, text: String): List<String> {
        val field = screen.findViewById<SearchView>(R.id.search_view)
        // The inner text field takes the focus first, as a tap would. setQuery with submit false
        // then only changes the text.
        field.findViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
        field.setQuery(text, false)
        val results = screen.findViewById<View>(R.id.search_recycler_view)
        val empty = screen.findViewById<View>(R.id.empty_search_view)
        // The wait ends on either outcome, and the texts of whichever is shown are returned, e.g.
        // ["There are no search results."] for no match.
        waitFor("the search results") { empty.isShown || shown(results).isNotEmpty() }
        return if (empty.isShown) shown(empty) else shown(results)
    }

    /** Opens the side drawer as the user does, from the feed tab's title. */
    private fun openDrawer(home: MainTabbedActivity) {
        selectTab(home, 0)
        // The drawer opens from the feed tab's title, hence the switch to tab 0; the open check
        // comes after frames(home).
        click(home.supportFragmentManager.fragments.filterIsInstance<TabbedFragment>().first().requireView().findViewById(R.id.title))
        frames(home)
        assertTrue(home.findViewById<DrawerLayout>(R.id.activity_tabbed_main).isDrawerOpen(GravityCompat.START))
    }

    private fun <T : Activity> profileOf(journal: String): T {
        val profile = followNext<T>()
        // The title arrives after the screen starts, so it is polled until it names the expected
        // journal.
        waitFor("the profile") { profile.findViewById<TextView>(R.id.journalTitle).text.toString() == journal }
        return profile
    }

    @Test
    fun journalsTabFollowsAndUnfollowsThere_AndTheDrawerShowsAndUnfollowsTheFollowed() {
        // Journals 1 and 2 are followed; the checked boxes below show that these are Journal of
        // Cellular Dynamics and Annals of Field Ecology.
        annFollowing(1, 2)
        val home = startApp<MainTabbedActivity>()
        val tab = journalsTab(home)
        // Each content type lists a header, its cards with their Follow labels, and a closing
        // "more" card that repeats the type's name.
        assertEquals(
            listOf("Search all content", "Journals", "Journal of Cellular Dynamics", "Follow", "Annals of Field Ecology", "Follow",
                "Journals", "Magazines", "Research Practice Magazine", "Follow", "Magazines"), shown(tab))
        assertTrue(followBox(tab, "Journal of Cellular Dynamics").isChecked)
        assertTrue(followBox(tab, "Annals of Field Ecology").isChecked)
        assertFalse(followBox(tab, "Research Practice Magazine").isChecked)

        // Following Research Practice Magazine adds its id 14 after 1 and 2 on the backend.
        click(withText(cardOf(tab, "Research Practice Magazine"), "Follow")!!)
        waitFor("the follow") { followedOnTheBackend() == listOf(1L, 2L, 14L) }
        // The tab's overlay covers it until the app has the server's answer; the user waits for it to go.
        waitFor("the tab's overlay to go") { !tab.findViewById<View>(R.id.main_overlay).isShown }
        // Unfollowing Annals of Field Ecology removes id 2 and leaves [1, 14]; the boxes then
        // agree.
        click(withText(cardOf(tab, "Annals of Field Ecology"), "Follow")!!)
        waitFor("the unfollow") { followedOnTheBackend() == listOf(1L, 14L) }
        assertTrue(followBox(tab, "Research Practice Magazine").isChecked)
        assertFalse(followBox(tab, "Annals of Field Ecology").isChecked)

        // The drawer lists the followed journals of a content type.
        openDrawer(home)
        // The drawer's Journals entry lists only followed journals of that type, so the followed
        // magazine is not among them.
        click(row(home.findViewById<RecyclerView>(R.id.navigation_recycler_view), "Journals"))
        val drawerJournals = home.findViewById<View>(R.id.main_nav_publications)
        waitFor("the followed journals") { shown(drawerJournals.findViewById(R.id.recycler_view)).isNotEmpty() }
        assertEquals(listOf("Journal of Cellular Dynamics"), shown(drawerJournals.findViewById(R.id.recycler_view)))

        // After the edit icon is tapped, each row carries an Unfollow text, which is tapped here.
        click(drawerJournals.findViewById(R.id.edit_icon))
        click(withText(row(drawerJournals.findViewById<RecyclerView>(R.id.recycler_view), "Journal of Cellular Dynamics"), "Unfollow")!!)
        waitFor("the unfollow from the drawer") { withText(drawerJournals, "You are not following any publications yet.")?.isShown == true }
        assertEquals(listOf("Back", "Journals", "You are not following any publications yet."), shown(drawerJournals))
        // Only the magazine, id 14, is still followed.
        assertEquals(listOf(14L), followedOnTheBackend())

        // Back on the journals tab the list is loaded again: the journal is there, no longer followed.
        selectTab(home, 1)
        // Reselecting the tab reloads it, and the journal must be there with its box unticked.
        waitFor("the tab to reload") { withText(tab, "Journal of Cellular Dynamics") != null && !followBox(tab, "Journal of Cellular Dynamics").isChecked }
    }

    @Test
    fun journalProfileFromATabCardFollowsSwitchesNotificationsAndShowsAbout() {
        annFollowing(1)
        // startApp's type is inferred as MainTabbedActivity from journalsTab's parameter.
        val tab = journalsTab(startApp())
        // A tap on the card itself, not on its Follow, opens the profile.
        click(cardOf(tab, "Research Practice Magazine"))
        val profile = profileOf<JournalProfileActivity>("Research Practice Magazine")
        val follow = profile.findViewById<TextView>(R.id.followButton)
        assertEquals("Follow", follow.text.toString())
        // PAPERS is the only tab shown for this journal.
        assertEquals(listOf("PAPERS"), shown(profile.findViewById(R.id.tabs)))
        val papers = profile.supportFragmentManager.fragments.filterIsInstance<JournalProfilePapersFragment>().first().requireView()
        row(papers.findViewById(R.id.papersRecyclerView), "What reviewers ask for when code comes with the paper")
        row(papers.findViewById(R.id.papersRecyclerView), "Teaching laboratory skills when the laboratory is closed")

        // The label flips at once, while the backend gets the follow later, so that is polled.
        click(textView(profile, "Follow"))
        assertEquals("Unfollow", follow.text.toString())
        waitFor("the follow") { followedOnTheBackend() == listOf(1L, 14L) }

        click(profile.findViewById(R.id.notificationIcon))
        // The notifications dialog is found by its fragment tag, and its box starts unticked.
        val dialog = profile.supportFragmentManager.findFragmentByTag("fragment_notifications")!!.requireView()
        assertFalse(dialog.findViewById<CheckBox>(R.id.notificationCheckbox).isChecked)
        click(withText(dialog, "Notify me of new papers from this journal")!!)
        click(withText(dialog, "Ok")!!)
        // Ticking the box and pressing Ok stores the preference as enabled for journal 14 only.
        waitFor("the notification preference") { journalNotifications() == Pair(true, listOf(14L)) }

        click(textView(profile, "About"))
        val about = followNext<PublicationProfileAboutActivity>()
        // describe lists the About screen's texts; after the first is dropped, the rest are label
        // and value pairs.
        assertEquals(
            listOf("Name", "Research Practice Magazine", "Description", "Features and commentary on how research is done and shared.",
                "Publisher", "Open Meridian Publishing", "Website", "https://magazine.example/research-practice"),
            describe(about).drop(1))

        // Unfollow restores the label, and only id 1 stays followed.
        click(textView(profile, "Unfollow"))
        assertEquals("Follow", follow.text.toString())
        waitFor("the unfollow") { followedOnTheBackend() == listOf(1L) }
    }

    @Test
    fun searchFromTheDrawerFindsJournalsAndSubjects_AreasAndSubjectsLeadToProfiles_NoMatchShowsTheEmptyState() {
        annFollowing(1)
        val home = startApp<MainTabbedActivity>()
        val tab = journalsTab(home)
        openDrawer(home)
        // "Adding journal" opens the search-all screen, and the drawer stays open behind it.
        click(withText(home.findViewById(R.id.navigation_recycler_view), "Adding journal")!!)
        val searchAll = followNext<PublicationsSearchAllActivity>()

        // Results come in two groups, publications then subjects, with "Show more" closing the
        // publications.
        assertEquals(listOf("In publications", "Annals of Field Ecology", "Show more", "In subjects", "Ecology"), search(searchAll, "ecology"))
        click(row(searchAll.findViewById<RecyclerView>(R.id.search_recycler_view), "Show more"))
        // "Show more" opens the full publication search, titled with the query.
        val more = followNext<PublicationsSearchActivity>()
        row(more.findViewById<RecyclerView>(R.id.recycler_view), "Annals of Field Ecology")
        assertEquals("ecology", more.findViewById<TextView>(R.id.title).text.toString())
        // With no match, only the empty view's text is returned.
        assertEquals(listOf("There are no search results."), search(searchAll, "zzz"))

        assertEquals(listOf("In publications", "Neural Circuits Review", "Show more", "In subjects", "Neuroscience"), search(searchAll, "neur"))
        // A subject result opens that subject's journals, and one of them opens its profile.
        click(row(searchAll.findViewById<RecyclerView>(R.id.search_recycler_view), "Neuroscience"))
        val subjectJournals = followNext<PublicationsSearchActivity>()
        click(row(subjectJournals.findViewById<RecyclerView>(R.id.recycler_view), "Neural Circuits Review"))
        profileOf<JournalProfileActivity>("Neural Circuits Review")

        // Browsing: a research area, its subjects, a subject's journals, a journal.
        searchAll.findViewById<SearchView>(R.id.search_view).clearFocus()
        click(row(searchAll.findViewById<RecyclerView>(R.id.recycler_view), "Physical Sciences"))
        val subjects = followNext<PublicationsSearchSubjectsActivity>()
        // drop(2) skips the screen's first two texts; the area's own name then heads its subjects.
        assertEquals(listOf("Physical Sciences", "Condensed Matter Physics", "Atmospheric Chemistry", "Astrophysics"), describe(subjects).drop(2))
        click(cardOf(subjects.findViewById(R.id.recycler_view), "Astrophysics"))
        val astrophysics = followNext<PublicationsSearchActivity>()
        click(row(astrophysics.findViewById<RecyclerView>(R.id.recycler_view), "Stellar and Galactic Letters"))
        profileOf<JournalProfileActivity>("Stellar and Galactic Letters")

        // The drawer is still open from "Adding journal": the user closes it with the back key first.
        pressBack(home)
        frames(home)
        // The tab's "more" card of a content type lists that type's journals in the user's subjects.
        selectTab(home, 1)
        frames(home)
        // The inner cardOf finds the magazine's card. Its parent is the group's inner list, which
        // holds the "Magazines" more card.
        click(cardOf(cardOf(tab, "Research Practice Magazine").parent as View, "Magazines"))
        val magazines = followNext<PublicationsSubjectsActivity>()
        click(row(magazines.findViewById<RecyclerView>(R.id.recycler_view), "Research Practice Magazine"))
        profileOf<JournalProfileActivity>("Research Practice Magazine")
    }

    @Test
    fun searchMatchesNamesPublishersAndResearchAreasInAnyCase_AndSubjectsByName() {
        annFollowing(1)
        val home = startApp<MainTabbedActivity>()
        journalsTab(home)
        click(textView(home, "Search all content"))
        val searchAll = followNext<PublicationsSearchAllActivity>()

        // "NORTHBRIDGE" appears in none of these titles, so the match comes from another field,
        // regardless of case. No subject matches, so there is no subjects group.
        assertEquals(listOf("In publications", "Annals of Field Ecology", "Letters in Quantum Materials", "Materials Frontiers",
            "Education and Society Review", "Show more"), search(searchAll, "NORTHBRIDGE"))
        // "physical sciences" matches journals by research area; both searches stop at four
        // publications before "Show more".
        assertEquals(listOf("In publications", "Letters in Quantum Materials", "Atmospheric Processes Quarterly",
            "Stellar and Galactic Letters", "Proceedings of the Symposium on Urban Futures", "Show more"), search(searchAll, "physical sciences"))
        // "cardio" matches only a subject, so the publications group is left out.
        assertEquals(listOf("In subjects", "Cardiology"), search(searchAll, "cardio"))
    }

    @Test
    fun notificationSwitchReadsTheServersChoiceAndTurnsOffAndOn() {
        annFollowing(3)
        // Before the app starts, the backend gets the journal-papers preference, enabled for
        // journal 3 only.
        backend("POST", "v4/users/${UserPrefs.getInstance().userID}/preferences",
            """{"preferences":[{"name":"notifications.journal_papers","enabled":true,"settings":{"journal_ids":[3]}}]}""", token)
        val tab = journalsTab(startApp())
        click(cardOf(tab, "Neural Circuits Review"))
        val profile = profileOf<JournalProfileActivity>("Neural Circuits Review")

        // The helper opens the dialog and checks that the box shows the opposite of the wanted
        // state. It then toggles the box and confirms.
        fun switchTo(on: Boolean) {
            click(profile.findViewById(R.id.notificationIcon))
            val dialog = profile.supportFragmentManager.findFragmentByTag("fragment_notifications")!!.requireView()
            val box = dialog.findViewById<CheckBox>(R.id.notificationCheckbox)
            assertEquals(!on, box.isChecked)
            click(withText(dialog, "Notify me of new papers from this journal")!!)
            click(withText(dialog, "Ok")!!)
        }
        // The server's preference must first reach UserPrefs, stored as the text "[3]", before the
        // box can start ticked.
        waitFor("the preferences read at the start") { UserPrefs.getInstance().notificationsJournalPapers == "[3]" }
        switchTo(false)
        // Turning it off stores enabled false with an empty journal list.
        waitFor("notifications off") { journalNotifications() == Pair(false, emptyList<Long>()) }
        switchTo(true)
        waitFor("notifications on") { journalNotifications() == Pair(true, listOf(3L)) }
    }

    /** The journal-papers notification preference stored on the backend: enabled, and its journals. */
    private fun journalNotifications(): Pair<Boolean, List<Long>>? {
        // All of Ann's preferences are read back with her token. The result is null while no
        // journal-papers entry exists.
        val preferences = backend("GET", "v4/users/${UserPrefs.getInstance().userID}/preferences", null, token)!!
            .getAsJsonObject("data").getAsJsonArray("preferences").map { it.asJsonObject }
        val journals = preferences.firstOrNull { it.get("name").asString == "notifications.journal_papers" } ?: return null
        // Yields the enabled flag with the journal ids, e.g. (true, [14]).
        return Pair(journals.get("enabled").asBoolean, journals.getAsJsonObject("settings").getAsJsonArray("journal_ids").map { it.asLong })
    }
}
