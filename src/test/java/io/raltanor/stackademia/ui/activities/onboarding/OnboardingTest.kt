/*
 * Robolectric tests that drive the onboarding screens through the companion helpers of AppRule,
 * against the backend those helpers reach. Each test either registers a new user or starts the app
 * for a user whose choices were sent to the backend beforehand, then taps rows and buttons on each
 * screen. Every next screen is taken with followNext after the tap that leads to it. The leftUser,
 * comeBack and startApp sequence sets up the returning-user cases: it creates a user who has not
 * finished, PATCHes the chosen steps, signs in again and sees where the app resumes.
 */
package io.raltanor.stackademia.ui.activities.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.acceptTerms
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.dialog
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.pick
import io.raltanor.stackademia.AppRule.Companion.pressBack
import io.raltanor.stackademia.AppRule.Companion.register
import io.raltanor.stackademia.AppRule.Companion.registration
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.AppRule.Companion.withText
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.realm.database.TopicsQueries
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.onboarding.deprecated.OnboardingContentTypesActivity
import io.raltanor.stackademia.ui.activities.onboarding.deprecated.OnboardingPublicationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The onboarding, from the registration that starts it and from the start of a user who left it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * JUnit applies this rule around each test; the get: target puts the annotation on the
     * property's getter, where JUnit looks for it on a Kotlin property.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Searches one view tree, such as a dialog's view; the id defaults to R.id.recycler_view, and
     * screens whose list has another id pass it.
     */
    private fun list(screen: View, id: Int = R.id.recycler_view): RecyclerView = screen.findViewById(id)

    /**
     * Searches the whole window through its decor view, so lists anywhere in the activity's layout
     * are found.
     */
    private fun list(screen: Activity, id: Int = R.id.recycler_view): RecyclerView = list(screen.window.decorView, id)

    /** Taps the toolbar's navigation button (its back arrow or cross). */
    private fun navigate(toolbar: Toolbar) = click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })

    /** Registers a user on the backend who has not finished the onboarding; answers its token. */
    private fun leftUser(): String = signUp("ann@example.org", onboarded = false)

    /** The user comes back to the app after these choices reached the backend, and signs in again. */
    private fun comeBack(token: String, vararg choices: String) {
        // Each choice is a JSON body PATCHed to v3/users with the user's token, so the backend
        // holds those steps before the app starts; with no choices only the sign-in happens.
        choices.forEach { backend("PATCH", "v3/users", it, token) }
        // Signing in again after the PATCHes lets the next startApp work from the stored choices.
        signIn("ann@example.org")
    }

    /**
     * The step index the account-info screen was started with; -1 means the intent had none. These
     * tests expect 0 for the group step and 2 for the university step.
     */
    private fun step(screen: OnboardingAccountInfo) = screen.intent.getIntExtra("onboarding_account_info_step", -1)

    /**
     * Walks the whole path: terms, the three account-info steps, areas, topics, journals, feeds
     * and home. It then checks what the backend stored.
     */
    @Test
    fun aNewUserChoosesEachStepAndReachesHome() {
        register(registration(), "ann@example.org")
        acceptTerms(followNext(), marketing = false)

        // The group, role and university steps are separate instances of the same activity, each
        // taken after its Next tap.
        val groups = followNext<OnboardingAccountInfo>()
        click(row(list(groups), "Researcher"))
        click(textView(groups, "Next"))
        val roles = followNext<OnboardingAccountInfo>()
        click(row(list(roles), "Postdoctoral researcher"))
        click(textView(roles, "Next"))
        val universities = followNext<OnboardingAccountInfo>()
        // Typing "harb" fills the suggestions, and pick selects the full name from them.
        type(universities.findViewById(R.id.searchView), "harb")
        pick(universities.findViewById(R.id.searchView), "Harbourside University")
        click(textView(universities, "Next"))

        val areas = followNext<OnboardingCategoriesActivity>()
        // An area is toggled by its image, not by the row; a second tap unselects it, as the Next
        // test shows.
        click(row(list(areas, R.id.category_selection_list), "Life Sciences").findViewById(R.id.image))
        click(textView(areas, "Next"))

        val topics = followNext<OnboardingTopicsActivity>()
        click(row(list(topics), "cell migration"))
        // The search field only appears after the search button is tapped, so this order is
        // required.
        click(topics.findViewById(R.id.search_button))
        type(topics.findViewById(R.id.search_src_text), "batt")
        click(row(list(topics, R.id.search_recycler_view), "battery materials"))
        // Only looked up, which checks that the list shows this topic; it is not chosen.
        row(list(topics), "soft robotics")
        click(textView(topics, "Next"))

        val journals = followNext<OnboardingJournalsActivity>()
        // The journals package loads asynchronously, and Edit stays hidden until it arrives.
        waitFor("the package") { journals.findViewById<View>(R.id.edit_button).isShown }
        click(textView(journals, "Edit"))
        // The edit dialog is found by its fragment tag.
        val edit = dialog(journals, "fragment_edit")
        row(list(edit), "Research Practice Magazine")
        click(withText(edit, "Research Practice Magazine")!!)
        // Add opens a second dialog, tagged fragment_search, on top of the edit dialog.
        click(withText(edit, "Add")!!)
        val search = dialog(journals, "fragment_search")
        click(search.findViewById(R.id.search_button))
        type(search.findViewById(R.id.search_src_text), "neural")
        click(row(list(search, R.id.search_recycler_view), "Neural Circuits Review"))
        // The journal picked in the search dialog now shows in the edit dialog's list.
        row(list(edit), "Neural Circuits Review")
        navigate(edit.findViewById(R.id.toolbar))
        // Back on the journals screen asks for confirmation instead of leaving, and Cancel below
        // keeps the user on the step.
        pressBack(journals)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(journals.isFinishing)
        click(withText(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")!!)
        click(textView(journals, "Next"))

        val feeds = followNext<OnboardingFeedsActivity>()
        // The feeds screen shows topic names in upper case.
        row(list(feeds), "CELL MIGRATION")
        // Tapping BATTERY MATERIALS leaves it out of the saved filters: the check below expects
        // only "cell migration".
        click(textView(feeds, "BATTERY MATERIALS"))
        click(textView(feeds, "Finish"))
        val home = followNext<MainTabbedActivity>()
        // The drawer fills asynchronously; it is polled until a feed item named after the topic
        // appears.
        waitFor("the onboarding's feed in the drawer") { home.sideMenuAdapter?.items?.any { (it as? SideMenuFeedItem)?.name == "cell migration" } == true }

        val prefs = UserPrefs.getInstance()
        val user = backend("GET", "v4/users/${prefs.userID}", token = prefs.jwtAccessToken)!!.getAsJsonObject("data")
        assertEquals("Postdoctoral researcher", user.getAsJsonObject("occupation").get("name").asString)
        assertEquals("Harbourside University", user.getAsJsonObject("university").get("name").asString)
        // Compared as a set, so the order the backend returns the ids in does not matter.
        assertEquals(setOf(1L, 3L, 8L, 9L), user.getAsJsonArray("journal_ids").map { it.asLong }.toSet())
        val filters = backend("GET", "v4/users/${prefs.userID}/filters", token = prefs.jwtAccessToken)!!.getAsJsonObject("data").getAsJsonArray("filters")
        assertEquals(listOf("cell migration"), filters.map { it.asJsonObject.get("name").asString })

        // After a finished onboarding, the next start goes straight to the home screen.
        signIn("ann@example.org")
        assertEquals(MainTabbedActivity::class.java, startApp<Activity>().javaClass)
    }

    /**
     * Each PATCH moves the resume point one step further: no choice gives step 0, an occupation
     * gives step 2, and a university as well gives the categories screen.
     */
    @Test
    fun aReturningUserResumesAtTheFirstStepLeft() {
        val token = leftUser()
        comeBack(token)
        // With nothing stored, the app resumes at the group step.
        assertEquals(0, step(startApp()))

        comeBack(token, """{"occupation_id":12}""")
        val universities = startApp<OnboardingAccountInfo>()
        // The role step (1) is skipped because the occupation already implies it; the title
        // confirms the university step.
        assertEquals(2, step(universities))
        assertEquals("What university did you go to?", universities.findViewById<TextView>(R.id.title_text_view).text.toString())

        comeBack(token, """{"university_id":6}""")
        // No assertion follows: the test expects startApp to yield the categories screen once
        // occupation and university are both stored.
        startApp<OnboardingCategoriesActivity>()
    }

    @Test
    fun theUniversitySearchNarrowsTheListAndSaysWhenNothingMatches() {
        comeBack(leftUser(), """{"occupation_id":12}""")
        val screen = startApp<OnboardingAccountInfo>()
        val search = screen.findViewById<AutoCompleteTextView>(R.id.searchView)
        val empty = screen.findViewById<TextView>(R.id.empty_search_view)

        // "univ" matches names that start with "University", so the matching ignores case and
        // position. The results come in alphabetical order, and names without "univ", such as
        // Caldwell Institute of Technology, are left out.
        type(search, "univ")
        waitFor("the universities found") { search.adapter.count > 0 }
        assertEquals(
            listOf("Ashgrove University", "Greyhaven University", "Harbourside University", "Kestrel Valley University",
                "Northcliff University", "University of Saltmere", "Westerly University of Applied Sciences"),
            (0 until search.adapter.count).map { search.adapter.getItem(it) })
        assertFalse(empty.isShown)

        type(search, "zzz")
        // The empty view shows after the search returns, so it is polled.
        waitFor("the empty result") { empty.isShown }
        assertEquals("No universities match your search.", empty.text.toString())
    }

    @Test
    fun nextIsRefusedUntilSomethingIsChosen() {
        val token = leftUser()
        comeBack(token)
        val groups = startApp<OnboardingAccountInfo>()
        val next = groups.findViewById<View>(R.id.nextButton)
        // Next starts disabled on the group step and turns enabled with the first row chosen.
        assertFalse(next.isEnabled)
        click(row(list(groups), "Clinician"))
        assertTrue(next.isEnabled)

        // Both choices are sent in one comeBack, so the app resumes at the areas screen.
        comeBack(token, """{"occupation_id":12}""", """{"university_id":6}""")
        val areas = startApp<OnboardingCategoriesActivity>()
        val areaList = list(areas, R.id.category_selection_list)
        val nextArea = areas.findViewById<View>(R.id.next_button)
        assertFalse(nextArea.isEnabled)
        click(row(areaList, "Physical Sciences").findViewById(R.id.image))
        assertTrue(nextArea.isEnabled)
        // A second tap on the same area unselects it, and Next turns disabled again.
        click(row(areaList, "Physical Sciences").findViewById(R.id.image))
        assertFalse(nextArea.isEnabled)
    }

    @Test
    fun backFromTheTopicsAsksBeforeTheChosenTopicsAreLost() {
        comeBack(leftUser(), """{"occupation_id":12}""", """{"university_id":6}""")
        val areas = startApp<OnboardingCategoriesActivity>()
        click(row(list(areas, R.id.category_selection_list), "Physical Sciences").findViewById(R.id.image))
        click(textView(areas, "Next"))
        val topics = followNext<OnboardingTopicsActivity>()
        click(row(list(topics), "exoplanets"))
        // The chosen topic is written to the local store asynchronously; waiting makes the later
        // check that it is cleared meaningful.
        waitFor("the choice to be kept") { TopicsQueries.getSelectedTopics()?.size == 1 }

        // The toolbar's arrow and the back key each open the same confirmation; Cancel keeps the
        // screen, and Ok finishes it and clears the stored choices.
        navigate(topics.findViewById(R.id.toolbar))
        val question = ShadowDialog.getLatestDialog()
        assertTrue(question.isShowing)
        assertEquals("If you go back, the choices on this page will be lost.", question.findViewById<TextView>(R.id.caption).text.toString())
        click(withText(question.window!!.decorView, "Cancel")!!)
        assertFalse(topics.isFinishing)

        pressBack(topics)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(topics.isFinishing)
        click(withText(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")!!)

        navigate(topics.findViewById(R.id.toolbar))
        // Ok confirms leaving: the screen finishes and the chosen topics are cleared from the
        // store.
        click(withText(ShadowDialog.getLatestDialog().window!!.decorView, "Ok")!!)
        assertTrue(topics.isFinishing)
        waitFor("the chosen topics to be cleared") { TopicsQueries.getSelectedTopics().isNullOrEmpty() }
    }

    @Test
    fun theOlderContentTypesStepOpensTheJournalsOfTheFirstTypeChosen() {
        // This user has finished the onboarding; the older screen is reached only by starting it
        // directly.
        signUp("ann@example.org")
        signIn("ann@example.org")
        // What the older subjects step hands on (nothing in the app opens it, so it is started by intent).
        val types = """[{"name":"Journals","content_type":"journal","sort_index":0},{"name":"Preprint servers","content_type":"preprint","sort_index":1}]"""
        val screen = launch<OnboardingContentTypesActivity>(Intent(RuntimeEnvironment.getApplication(), OnboardingContentTypesActivity::class.java)
            .putExtra("content_types", types).putExtra("SUBJECT_IDS", "[103]").putExtra("selected_research_areas", "[1]"))
        // Tapped in the opposite order to the list; the checks below expect the Journals screen
        // next, with preprint still left to do.
        click(row(list(screen, R.id.category_selection_list), "Preprint servers"))
        click(row(list(screen, R.id.category_selection_list), "Journals"))
        click(screen.findViewById(R.id.next_button))

        val journals = followNext<OnboardingPublicationsActivity>()
        // The title has a line break inside it, which the expected text keeps.
        assertEquals("Choose the journals you \nwould like to follow:", journals.findViewById<TextView>(R.id.page_title).text.toString())
        assertTrue(journals.intent.getStringExtra("remaining_content_types")!!.contains("preprint"))
    }
}
