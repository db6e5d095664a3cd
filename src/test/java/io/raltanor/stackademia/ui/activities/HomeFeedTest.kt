/*
 * Drives the home screen against a seeded backend: each test signs a user in with chosen followed
 * journals and feeds, starts MainTabbedActivity and works the feed tab, the drawer and the card
 * menus as a user would. Private helpers read back what is shown: the feed list's paper ids in
 * order, the drawer's row names and the tab's title. storedFeeds and papers query the backend with
 * the user's token, so a test can check that a change reached the server. The last three tests
 * skip the screens and check the backend's matching, exclusion and top-share rules directly.
 */
package io.raltanor.stackademia.ui.activities

import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.dialog
import io.raltanor.stackademia.AppRule.Companion.feedList
import io.raltanor.stackademia.AppRule.Companion.forResult
import io.raltanor.stackademia.AppRule.Companion.frames
import io.raltanor.stackademia.AppRule.Companion.lastStartedForResult
import io.raltanor.stackademia.AppRule.Companion.lastToast
import io.raltanor.stackademia.AppRule.Companion.pressBack
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.settle
import io.raltanor.stackademia.AppRule.Companion.signInWith
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.texts
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.AppRule.Companion.withText
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.ui.activities.feed.CreateFeedSettingsActivity
import io.raltanor.stackademia.ui.activities.feed.CreateUpdateFilterActivity
import io.raltanor.stackademia.ui.activities.feed.ExcludeActivity
import io.raltanor.stackademia.ui.activities.feed.ExcludeTermsActivity
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.ui.adapter.feed.SideMenuAdapter
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The home screen's feed tab, side drawer, top papers, custom feeds and card menu, from the app's start for a
 * signed-in user with followed journals and feeds; then the rules of the feeds that the backend computes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @get:Rule
    val app = AppRule()

    /** A feed as the app's PaperFilterRequest sends it. */
    private fun feed(name: String, vararg terms: String, excludes: List<String> = emptyList(), allJournals: Boolean = true, openOnly: Boolean = false) =
        """{"name":"$name","open_only":$openOnly,"all_journals":$allJournals,"sort_index":0,"terms":[${terms.joinToString(",")}],"excludes":[${excludes.joinToString(",")}]}"""

    /**
     * Builds one feed term by plain string interpolation, so field, type, logic and words must
     * hold no quote or backslash. Each word is quoted, e.g. term("author", "MARA", "LINDQVIST")
     * gives "terms":["MARA","LINDQVIST"], and the result is spliced raw into feed()'s terms or
     * excludes array.
     */
    private fun term(field: String, vararg words: String, logic: String = "AND", type: String = "default") =
        """{"match_field":"$field","match_type":"$type","logic_flow":"$logic","terms":[${words.joinToString(",") { "\"$it\"" }}]}"""

    /**
     * A Kotlin list prints as a JSON array of numbers, so ids("journal_id", 3) gives
     * {"match_field":"journal_id","ids":[3]}; these go only into excludes.
     */
    private fun ids(field: String, vararg ids: Long) = """{"match_field":"$field","ids":${ids.toList()}}"""

    /**
     * Shared feeds, each with one default-type AND term that covers all journals through feed()'s
     * defaults.
     */
    private val cellMigration = feed("Cell migration", term("topic", "CELL MIGRATION"))
    private val sleep = feed("Sleep", term("topic", "SLEEP"))
    /**
     * Night matches the abstract rather than the topic; with journal 1 followed it lists 1012,
     * 1009, 1013 and 1029.
     */
    private val night = feed("Night", term("abstract", "NIGHT"))

    private fun feedTab(home: MainTabbedActivity): TabbedFragment {
        // Waiting first keeps the lookup below from failing before the fragment is attached;
        // single() then fails if there is none or more than one.
        waitFor("the feed tab") { home.supportFragmentManager.fragments.any { it is TabbedFragment } }
        return home.supportFragmentManager.fragments.filterIsInstance<TabbedFragment>().single()
    }

    /**
     * The title names the selected feed or journal, "All papers" by default, so tests read it to
     * see what the tab shows.
     */
    private fun title(home: MainTabbedActivity) = feedTab(home).requireView().findViewById<TextView>(R.id.title).text.toString()

    /** The papers of the feed tab's list, in their order. */
    private fun shownPaperList(): List<Paper> =
        (feedList()?.adapter as PapersPagedAdapter?)?.let { adapter -> (0 until adapter.itemCount).mapNotNull { adapter.getItem(it) as? Paper } }.orEmpty()

    private fun shownPapers(): List<Int> = shownPaperList().map { it.id }

    /**
     * The condition holds only for exactly these ids in exactly this order, so an extra, missing
     * or reordered paper fails it.
     */
    private fun showsPapers(vararg ids: Int) = waitFor("the feed to list ${ids.toList()}") { shownPapers() == ids.toList() }

    /**
     * Each drawer item is either a SideMenuFeedItem or a SideMenuUIComponent, and any other type
     * fails the cast; items with empty names are dropped, so expected row lists hold only labelled
     * rows.
     */
    private fun drawerRows(home: MainTabbedActivity) =
        home.sideMenuAdapter?.items.orEmpty().map { (it as? SideMenuFeedItem)?.name ?: (it as SideMenuUIComponent).name }.filter { it.isNotEmpty() }

    /** The excluded terms of one kind ("Subjects", "Authors") of Ann's Sleep feed, opened from the feed tab's sheet. */
    private fun sleepExcludes(kind: String): ExcludeTermsActivity {
        signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(sleep))
        val home = startApp<MainTabbedActivity>()
        pick(home, "Sleep")
        // The filter icon opens the feed tab's sheet; its Exclude terms entry starts
        // ExcludeActivity for a result, which launch then builds without answering.
        click(feedTab(home).requireView().findViewById(R.id.filter_icon))
        click(textView(home, "Exclude terms"))
        val exclude = launch<ExcludeActivity>(home)
        click(textView(exclude, kind))
        // The section named by kind starts the terms screen for a result; it is handed back to the
        // caller still open.
        return launch(exclude)
    }

    private fun openDrawer(home: MainTabbedActivity) {
        // The title doubles as the drawer's opener; rows are read only after frames(home) has run.
        click(feedTab(home).requireView().findViewById(R.id.title))
        frames(home)
    }

    /** Opens the drawer and picks its row that shows [name] (its button, for a button row). */
    private fun pick(home: MainTabbedActivity, name: String) {
        openDrawer(home)
        // The row is found by its text, then the view inside it with the same text is clicked,
        // which for a button row is the button; the !! fails when the row holds no such view.
        click(withText(row(home.findViewById(R.id.navigation_recycler_view), name), name)!!)
        frames(home)
    }

    /**
     * The journals or preprint servers of the picked content type sit in a second list inside the
     * publications view, apart from the drawer's main list.
     */
    private fun innerDrawerList(home: MainTabbedActivity): RecyclerView =
        home.findViewById<View>(R.id.main_nav_publications).findViewById(R.id.recycler_view)

    /**
     * Every item of the inner list is cast to SideMenuFeedItem; another item type fails the cast.
     */
    private fun innerDrawerRows(home: MainTabbedActivity) = (innerDrawerList(home).adapter as SideMenuAdapter).items.map { (it as SideMenuFeedItem).name }

    /** Opens the card menu of the listed paper and picks its option that shows [option]. */
    private fun cardOption(paperId: Int, option: String) {
        // The card is found by its paper's title, so the paper must be listed with a non-null
        // title; single() fails when the id is absent.
        val card = row(feedList()!!, shownPaperList().single { it.id == paperId }.title!!)
        click(card.findViewById(R.id.kebab_button))
        // The menu is a dialog; waiting until it shows keeps getLatestDialog from returning an
        // earlier one.
        waitFor("the card menu") { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.list), option))
    }

    /**
     * user pairs the user id (first) with its token (second), as signInWith returns them; tests
     * index the list in creation order, e.g. [1] for the second feed made.
     */
    private fun storedFeeds(user: Pair<Long, String>): List<JsonObject> =
        backend("GET", "v4/users/${user.first}/filters", token = user.second)!!.getAsJsonObject("data").getAsJsonArray("filters").map { it.asJsonObject }

    /** The papers the backend answers for the query, by id, as another client of it reads them. */
    private fun papers(user: Pair<Long, String>, query: String): List<Int> =
        backend("GET", "v4/papers?limit=50&$query", token = user.second)!!.getAsJsonObject("data").getAsJsonArray("papers").map { it.asJsonObject.get("id").asInt }

    /**
     * single() fails when no feed or more than one has the name; the id is read as an Int for the
     * filter_id query.
     */
    private fun feedId(user: Pair<Long, String>, name: String) = storedFeeds(user).single { it.get("name").asString == name }.get("id").asInt

    /** Adds a keyword term to the feed being made, through the editor's term dialog. */
    private fun addTerm(editor: CreateUpdateFilterActivity, text: String) {
        click(textView(editor, "Add keyword topic"))
        // The term dialog is found by its fragment tag, and settle() lets it finish showing before
        // text is typed into it.
        val term = dialog(editor, "fragment_create")
        settle()
        type(term.findViewById(R.id.filterNameA), text)
        // The word is stored upper-cased: "night" is saved as NIGHT, as the checks of the created
        // and edited feeds expect.
        click(withText(term, "Add")!!)
        settle()
    }

    @Test
    fun theFeedTabListsThePapersOfTheFollowedJournalsNewestFirst() {
        // Journals 1, 2 and 3 hold nine papers between them, listed newest first across journals;
        // Cell migration is owned but not selected, so the tab starts on All papers.
        signInWith("ann@example.org", journals = listOf(1L, 2L, 3L), feeds = listOf(cellMigration))
        val home = startApp<MainTabbedActivity>()

        showsPapers(1001, 1007, 1004, 1002, 1005, 1008, 1009, 1006, 1003)
        assertEquals("All papers", title(home))
        val firstCard = texts(row(feedList()!!, "Leading-edge tension sets the pace of collective cell migration in wound closure"))
        // Only the journal line and the author line are compared; the filter picks them from the
        // card's other texts by how they start.
        assertEquals(listOf("Journal of Cellular Dynamics", "Mara Lindqvist, Tomasz Orzel and Ade Okonkwo"), firstCard.filter { it.startsWith("Journal of") || it.startsWith("Mara") })
    }

    @Test
    fun scrollingLoadsTheNextPagesUntilTheEnd() {
        // Fourteen followed journals give 36 papers; the sizes expected assume a first page of 20
        // and later pages of up to 10: 20, 30, then 36.
        signInWith("ann@example.org", journals = (1L..14L).toList())
        startApp<MainTabbedActivity>()
        waitFor("the first page") { shownPapers().size == 20 }
        assertEquals(1035, shownPapers().first())

        for (size in listOf(30, 36)) {
            // Scrolling to the last item is what asks for the next page.
            feedList()!!.scrollToPosition(feedList()!!.adapter!!.itemCount - 1)
            settle()
            waitFor("$size papers") { shownPapers().size == size }
        }
        feedList()!!.scrollToPosition(feedList()!!.adapter!!.itemCount - 1)
        settle()
        // A last scroll past the end, with a pause and a second settle, gives any further load
        // time to land; the checks below then show no page was added or repeated.
        Thread.sleep(500)
        settle()
        val dates = shownPaperList().map { it.created_date }
        assertEquals(36, shownPapers().size)
        assertEquals(36, shownPapers().toSet().size)
        // The dates in shown order must already be sorted newest first, so paging keeps the order
        // across page boundaries.
        assertEquals(dates.sortedDescending(), dates)
    }

    @Test
    fun theDrawerListsTheFeedsAndFollowedJournalsAndPickingOneShowsItsPapers() {
        // Journal 9 adds 1023 and 1024 to the home list, and this Sleep feed covers only followed
        // journals.
        signInWith("ann@example.org", journals = listOf(1L, 2L, 9L), feeds = listOf(cellMigration, feed("Sleep", term("topic", "SLEEP"), allJournals = false)))
        val home = startApp<MainTabbedActivity>()
        showsPapers(1023, 1001, 1004, 1024, 1002, 1005, 1006, 1003)

        // The drawer's order: All papers, the feeds under My feeds, Create feed, then the content
        // types under Publications.
        waitFor("the feeds in the drawer") { drawerRows(home) == listOf("All papers", "My feeds", "Cell migration", "Sleep", "Create feed", "Publications", "Journals", "Preprint servers", "Adding journal") }
        pick(home, "Cell migration")
        // 1036 is not in the followed journals' list above, so an all-journals feed reaches papers
        // of journals the user does not follow.
        showsPapers(1001, 1002, 1036)
        assertEquals("Cell migration", title(home))

        pick(home, "Journals")
        // Only two journals are listed though three are followed, since journal 9 is listed under
        // Preprint servers, as the unfollow test shows.
        waitFor("the followed journals") { innerDrawerRows(home) == listOf("Journal of Cellular Dynamics", "Annals of Field Ecology") }
        click(row(innerDrawerList(home), "Annals of Field Ecology"))
        showsPapers(1004, 1005, 1006)
        assertEquals("Annals of Field Ecology", title(home))
    }

    @Test
    fun theTopPapersSwitchAndSeekBarShowTheMostEngagedShareOfTheFeed() {
        signInWith("ann@example.org", journals = listOf(1L, 2L, 3L))
        val home = startApp<MainTabbedActivity>()
        showsPapers(1001, 1007, 1004, 1002, 1005, 1008, 1009, 1006, 1003)

        click(feedTab(home).requireView().findViewById(R.id.filter_icon))
        click(textView(home, "Show only the top papers"))
        // Half of nine papers, 4.5, rounds up to five; they keep the feed's order, as 1001, 1007,
        // 1005, 1009, 1003 is a subsequence of the full list.
        showsPapers(1001, 1007, 1005, 1009, 1003)
        assertEquals("Show the top 50% of my feed", home.findViewById<TextView>(R.id.seek_bar_text).text.toString())

        val seekBar = home.findViewById<SeekBar>(R.id.seek_bar)
        // One left-arrow press moves the seek bar one step down, from 50% to 25%; a quarter of
        // nine, 2.25, rounds up to three papers.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        showsPapers(1007, 1005, 1009)
        assertEquals("Show the top 25% of my feed", home.findViewById<TextView>(R.id.seek_bar_text).text.toString())

        // Clicking the same entry again turns the top share off, and the full list returns.
        click(textView(home, "Show only the top papers"))
        showsPapers(1001, 1007, 1004, 1002, 1005, 1008, 1009, 1006, 1003)
    }

    @Test
    fun aFeedCreatedFromTheDrawerIsSavedAndTheFeedTabSwitchesToIt() {
        // signInWith returns the id and token pair that storedFeeds needs.
        val user = signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(cellMigration))
        val home = startApp<MainTabbedActivity>()
        showsPapers(1001, 1002, 1003)

        pick(home, "Create feed")
        // The blocks nest in the order the app starts the screens: term editor, excludes, then
        // settings.
        forResult<CreateUpdateFilterActivity>(home) { editor ->
            addTerm(editor, "night")
            click(textView(editor, "Next"))
            forResult<ExcludeActivity>(editor) { exclude ->
                click(textView(exclude, "Subjects"))
                forResult<ExcludeTermsActivity>(exclude) { subjects ->
                    click(textView(subjects, "Exclude more subjects"))
                    val areas = dialog(subjects, "fragment_create")
                    click(withText(row(areas.findViewById(R.id.recycler_view), "Physical Sciences"), "Physical Sciences")!!)
                    click(withText(areas, "Exclude")!!)
                    settle()
                    assertEquals(listOf("Physical Sciences"), texts(subjects.findViewById(R.id.excluded_item_list)))
                    pressBack(subjects)
                }
                assertEquals("Subjects \n3 excluded", exclude.findViewById<TextView>(R.id.subjects_section).text.toString())
                click(textView(exclude, "Next"))
                forResult<CreateFeedSettingsActivity>(exclude) { settings ->
                    assertEquals("NIGHT", settings.findViewById<TextView>(R.id.feed_title).text.toString())
                    type(settings.findViewById(R.id.feed_title), "Night owls")
                    click(textView(settings, "Finish"))
                }
            }
        }

        waitFor("the new feed in the tab") { title(home) == "Night owls" }
        // NIGHT alone lists 1012, 1009, 1013 and 1029 for journal 1, and excluding Physical
        // Sciences leaves 1009 and 1029, as in the card-exclude test.
        showsPapers(1009, 1029)
        assertEquals(listOf("Cell migration", "Night owls"), storedFeeds(user).map { it.get("name").asString })
        val stored = storedFeeds(user)[1]
        assertEquals("NIGHT", stored.getAsJsonArray("terms")[0].asJsonObject.getAsJsonArray("terms")[0].asString)
        // The area is stored as a research_area_id exclude holding the area's id, not its name.
        assertEquals(2L, stored.getAsJsonArray("excludes").single { it.asJsonObject.get("match_field").asString == "research_area_id" }.asJsonObject.getAsJsonArray("ids")[0].asLong)
        assert(drawerRows(home).contains("Night owls"))
    }

    @Test
    fun anAreaClearedInTheSubjectPickerIsNotExcluded() {
        val subjects = sleepExcludes("Subjects")
        click(textView(subjects, "Exclude more subjects"))
        val areas = dialog(subjects, "fragment_create")
        // A local function re-finds the row before each tap, since a row view found once may be
        // rebound when the list changes.
        fun area() = row(areas.findViewById(R.id.recycler_view), "Physical Sciences")
        click(withText(area(), "Physical Sciences")!!)
        click(area().findViewById(R.id.image))
        click(withText(area(), "Physical Sciences")!!)
        // Name, image, name, then the image twice: whatever states these taps pass through, the
        // area must end up cleared, so nothing is excluded.
        repeat(2) { click(area().findViewById(R.id.image)) }
        click(withText(areas, "Exclude")!!)
        settle()
        assertEquals(emptyList<String>(), texts(subjects.findViewById(R.id.excluded_item_list)))
    }

    @Test
    fun aFeedEditedFromTheDrawerShowsWhatItsNewTermsMatch() {
        val user = signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(sleep))
        val home = startApp<MainTabbedActivity>()
        // The id is read before editing so the check below can tell an update of the same feed
        // from a new one.
        val id = feedId(user, "Sleep")
        pick(home, "Sleep")
        showsPapers(1008, 1009, 1029)

        openDrawer(home)
        // Tapping My feeds' editLayout is what makes the per-feed icon_edit and icon_delete, used
        // here and in the delete test, reachable.
        click(row(home.findViewById(R.id.navigation_recycler_view), "My feeds").findViewById(R.id.editLayout))
        click(row(home.findViewById(R.id.navigation_recycler_view), "Sleep").findViewById(R.id.icon_edit))
        forResult<CreateUpdateFilterActivity>(home) { editor ->
            addTerm(editor, "planet")
            click(textView(editor, "Next"))
            forResult<ExcludeActivity>(editor) { exclude ->
                click(textView(exclude, "Next"))
                forResult<CreateFeedSettingsActivity>(exclude) { settings ->
                    click(textView(settings, "Update"))
                }
            }
        }

        // The list keeps every Sleep paper (1008, 1009, 1029) and gains 1015 and 1016, so the
        // added term widens the feed rather than narrowing it.
        showsPapers(1015, 1008, 1009, 1029, 1016)
        val stored = storedFeeds(user).single()
        assertEquals(id, stored.get("id").asInt)
        assertEquals(listOf("SLEEP", "PLANET"), stored.getAsJsonArray("terms").map { it.asJsonObject.getAsJsonArray("terms")[0].asString })
        // The tab's title must equal the stored name, whatever the update made it.
        assertEquals(title(home), stored.get("name").asString)
    }

    @Test
    fun aFeedRenamedFromItsSettingsStaysSelectedWithItsPapers() {
        signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(cellMigration, sleep))
        val home = startApp<MainTabbedActivity>()
        pick(home, "Sleep")
        showsPapers(1008, 1009, 1029)

        // The sheet offers Feed settings directly; renaming there keeps the same feed selected, so
        // its papers stay the same.
        click(feedTab(home).requireView().findViewById(R.id.filter_icon))
        click(textView(home, "Feed settings"))
        forResult<CreateFeedSettingsActivity>(home) { settings ->
            type(settings.findViewById(R.id.feed_title), "Sleep well")
            click(textView(settings, "Update"))
        }

        waitFor("the renamed feed in the tab") { title(home) == "Sleep well" }
        showsPapers(1008, 1009, 1029)
    }

    @Test
    fun anExactTermSavedUnchangedStaysExact() {
        val user = signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(feed("Cells", term("abstract", "CELL MIGRATION", type = "exact"))))
        val home = startApp<MainTabbedActivity>()
        openDrawer(home)
        click(row(home.findViewById(R.id.navigation_recycler_view), "My feeds").findViewById(R.id.editLayout))
        click(row(home.findViewById(R.id.navigation_recycler_view), "Cells").findViewById(R.id.icon_edit))
        forResult<CreateUpdateFilterActivity>(home) { editor ->
            click(textView(editor, "\"CELL MIGRATION\""))
            val term = dialog(editor, "fragment_create")
            settle()
            // Add is pressed with no edit; the save must keep match_type exact, read back from the
            // backend below.
            click(withText(term, "Add")!!)
            settle()
            click(textView(editor, "Next"))
            forResult<ExcludeActivity>(editor) { exclude ->
                click(textView(exclude, "Next"))
                forResult<CreateFeedSettingsActivity>(exclude) { settings -> click(textView(settings, "Update")) }
            }
        }
        assertEquals("exact", storedFeeds(user).single().getAsJsonArray("terms")[0].asJsonObject.get("match_type").asString)
    }

    @Test
    fun anAuthorExcludedTwiceIsListedOnce() {
        val authors = sleepExcludes("Authors")
        // Both rounds type the same two names, so the second Exclude adds a duplicate that the
        // list must not show twice.
        repeat(2) {
            click(textView(authors, "Exclude more authors"))
            val author = dialog(authors, "fragment_create")
            type(author.findViewById(R.id.filterNameA), "Mara")
            type(author.findViewById(R.id.filterNameB), "Lindqvist")
            click(withText(author, "Exclude")!!)
            settle()
        }
        assertEquals(listOf("Mara Lindqvist"), texts(authors.findViewById(R.id.excluded_item_list)))
    }

    @Test
    fun anAuthorTypedBeforeARotationIsStillExcluded() {
        // The authors' screen again, held so that it can be re-created with the dialog open, as a rotation does.
        val screen = Robolectric.buildActivity(ExcludeTermsActivity::class.java, sleepExcludes("Authors").intent).setup()
        click(textView(screen.get(), "Exclude more authors"))
        type(dialog(screen.get(), "fragment_create").findViewById(R.id.filterNameA), "Mara")
        type(dialog(screen.get(), "fragment_create").findViewById(R.id.filterNameB), "Lindqvist")
        // recreate() destroys and rebuilds the activity through its controller; the dialog, found
        // again by tag in the new instance, must still hold both typed names for Exclude to add
        // the author.
        screen.recreate()
        click(withText(dialog(screen.get(), "fragment_create"), "Exclude")!!)
        settle()
        assertEquals(listOf("Mara Lindqvist"), texts(screen.get().findViewById(R.id.excluded_item_list)))
    }

    @Test
    fun aFeedDeletedFromTheDrawerLeavesTheDrawerAndTheBackend() {
        val user = signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(cellMigration, sleep))
        val home = startApp<MainTabbedActivity>()
        waitFor("the feeds in the drawer") { drawerRows(home).containsAll(listOf("Cell migration", "Sleep")) }

        openDrawer(home)
        click(row(home.findViewById(R.id.navigation_recycler_view), "My feeds").findViewById(R.id.editLayout))
        click(row(home.findViewById(R.id.navigation_recycler_view), "Sleep").findViewById(R.id.icon_delete))
        // Deletion asks for confirmation in a dialog tagged delete_feed_fragment, and Ok confirms
        // it.
        click(withText(dialog(home, "delete_feed_fragment"), "Ok")!!)

        waitFor("the drawer without the feed") { !drawerRows(home).contains("Sleep") }
        assert(drawerRows(home).contains("Cell migration"))
        assertEquals(listOf("Cell migration"), storedFeeds(user).map { it.get("name").asString })
    }

    @Test
    fun aPaperHiddenFromItsCardDoesNotComeBack() {
        val user = signInWith("ann@example.org", journals = listOf(1L))
        val home = startApp<MainTabbedActivity>()
        showsPapers(1001, 1002, 1003)

        cardOption(1001, "Hide this paper")
        showsPapers(1002, 1003)
        // The card leaves the list first; the backend is checked by waiting, so the hide may reach
        // it after the list changes.
        waitFor("the backend to hide the paper") { papers(user, "filter_id=") == listOf(1002, 1003) }
        // Checked again after picking All papers, so the paper stays out beyond its first removal.
        pick(home, "All papers")
        showsPapers(1002, 1003)
    }

    @Test
    fun anAreaExcludedFromACardTakesItsPapersOutOfTheFeed() {
        val user = signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(night))
        val home = startApp<MainTabbedActivity>()
        pick(home, "Night")
        showsPapers(1012, 1009, 1013, 1029)

        cardOption(1012, "More")
        waitFor("the more menu") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // More opens a second dialog, waited for like the card menu; its area option names the
        // paper's area.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.list), "Not interested in Physical Sciences"))
        val confirm = dialog(home, "remove_content_fragment")
        assert(texts(confirm).any { it.contains("Physical Sciences") })
        click(withText(confirm, "Yes")!!)
        // Right after confirming, only the card's paper 1012 leaves the list; 1013 is still shown.
        showsPapers(1009, 1013, 1029)

        waitFor("the exclude on the backend") { storedFeeds(user).single().getAsJsonArray("excludes").size() == 1 }
        pick(home, "Night")
        // After Night is picked again 1013 is gone too, so the stored exclude takes out the area's
        // other papers, not only the card's.
        showsPapers(1009, 1029)
    }

    @Test
    fun aJournalUnfollowedFromACardLeavesTheDrawerAndTheFeed() {
        signInWith("ann@example.org", journals = listOf(1L, 9L))
        val home = startApp<MainTabbedActivity>()
        // Journal 9 is a preprint server whose papers 1023 and 1024 sit newest in the home list.
        showsPapers(1023, 1001, 1024, 1002, 1003)
        waitFor("the content types in the drawer") { drawerRows(home).containsAll(listOf("Journals", "Preprint servers")) }

        pick(home, "Preprint servers")
        click(row(innerDrawerList(home), "Open Archive of Computing Preprints"))
        frames(home)
        showsPapers(1023, 1024)

        // The unfollow option names the card's journal; after Yes the tab falls back to All
        // papers, which the checks below expect.
        cardOption(1023, "Unfollow Open Archive of Computing Preprints")
        val confirm = dialog(home, "remove_content_fragment")
        assertEquals("Are you sure you want to unfollow Open Archive of Computing Preprints?", texts(confirm).first { it.startsWith("Are you") })
        click(withText(confirm, "Yes")!!)

        showsPapers(1001, 1002, 1003)
        assertEquals("All papers", title(home))
        waitFor("the drawer without the journal") { !drawerRows(home).contains("Preprint servers") }
    }

    @Test
    fun aFeedNameAlreadyUsedIsRefused() {
        val user = signInWith("ann@example.org", journals = listOf(1L), feeds = listOf(sleep))
        val home = startApp<MainTabbedActivity>()
        showsPapers(1001, 1002, 1003)

        pick(home, "Create feed")
        val editor = launch<CreateUpdateFilterActivity>(home)
        addTerm(editor, "sleep")
        click(textView(editor, "Next"))
        // The editor checks the name before starting any screen: the term sleep alone clashes with
        // the existing Sleep feed, so a toast shows and nothing is started for a result.
        assertEquals("Duplicate feed name!", lastToast())
        assertNull(shadowOf(editor).peekNextStartedActivityForResult())

        addTerm(editor, "night")
        click(textView(editor, "Next"))
        forResult<ExcludeActivity>(editor) { exclude ->
            click(textView(exclude, "Next"))
            // The term night passes the editor's check, so the clash is caught only when Sleep is
            // typed as the name; the settings screen stays open.
            val settings = launch<CreateFeedSettingsActivity>(exclude)
            type(settings.findViewById(R.id.feed_title), "Sleep")
            click(textView(settings, "Finish"))
            assertEquals("Filter with name: Sleep already exists", lastToast())
            assertFalse(settings.isFinishing)
            // Both screens are backed out without saving, and the backend still holds only the
            // original feed.
            pressBack(settings)
            pressBack(exclude)
        }
        assertEquals(listOf("Sleep"), storedFeeds(user).map { it.get("name").asString })
    }

    /** Starts, without answering it later, the screen that [from] started last for a result. */
    private fun <T : android.app.Activity> launch(from: android.app.Activity): T = AppRule.launch(lastStartedForResult(from).intent)

    @Test
    fun hideSeenPapersLeavesOutWhatTheUserHasSeenOrOpened() {
        val user = signInWith("ann@example.org", journals = listOf(1L))
        // The posted lists mark 1001 as seen and 1003 as selected, leaving 1002 as the only paper
        // not yet seen or opened.
        backend("POST", "v4/users/${user.first}/papers", """{"seen":[1001],"hidden":[],"selected":[1003]}""", user.second)
        // Set before startApp, so the first load already leaves those papers out.
        UserPrefs.getInstance().hideSeenPapers = true
        startApp<MainTabbedActivity>()
        showsPapers(1002)
    }

    @Test
    fun feedTermsMatchKeywordsTopicsAndAuthorsWithAndBindingCloserThanOr() {
        // Only journal 3 is followed, so Followed sleep shows which of the all-journals Sleep
        // papers lie beyond it.
        val user = signInWith("ann@example.org", journals = listOf(3L), feeds = listOf(
            feed("Flare", term("abstract", "FLARE")),
            feed("Exact flare", term("abstract", "FLARE", type = "exact")),
            feed("Red dwarfs", term("abstract", "RED DWARFS", type = "phrase")),
            feed("Dwarfs red", term("abstract", "DWARFS RED", type = "phrase")),
            feed("Any order", term("abstract", "DWARFS RED")),
            sleep,
            feed("Followed sleep", term("topic", "SLEEP"), allJournals = false),
            feed("Author", term("author", "MARA", "LINDQVIST")),
            feed("Last name", term("author", "", "LINDQVIST")),
            feed("Logic", term("topic", "SLEEP"), term("abstract", "NIGHT"), term("topic", "EXOPLANETS", logic = "OR")),
        ))
        fun feedPapers(name: String) = papers(user, "filter_id=${feedId(user, name)}")

        // FLARE matches 1016 as a default term but not as exact; the phrase RED DWARFS matches it
        // only in that order, while the default type takes DWARFS RED in any order.
        assertEquals(listOf(1016), feedPapers("Flare"))
        assertEquals(emptyList<Int>(), feedPapers("Exact flare"))
        assertEquals(listOf(1016), feedPapers("Red dwarfs"))
        assertEquals(emptyList<Int>(), feedPapers("Dwarfs red"))
        assertEquals(listOf(1016), feedPapers("Any order"))
        assertEquals(listOf(1008, 1009, 1029), feedPapers("Sleep"))
        assertEquals(listOf(1008, 1009), feedPapers("Followed sleep"))
        assertEquals(listOf(1001), feedPapers("Author"))
        // Last name, with only the last name given, finds the same paper.
        assertEquals(listOf(1001), feedPapers("Last name"))
        // Sleep gives 1008, 1009, 1029 and Night gives 1012, 1009, 1013, 1029, so SLEEP AND NIGHT
        // is 1009 and 1029; the third term, carrying OR, adds 1015 and 1016. Had OR bound closer,
        // only papers inside Sleep could appear, and 1015 and 1016 are not among them.
        assertEquals(listOf(1015, 1009, 1029, 1016), feedPapers("Logic"))
    }

    @Test
    fun feedExcludesAndTheOpenAccessSwitchTakePapersOut() {
        // Each exclude goes on its own copy of the Night term, so each assertion below is Night's
        // four papers minus what that one exclude takes out.
        val excludes = mapOf(
            "Topic" to term("topic", "AEROSOLS"),
            "Keyword" to term("abstract", "SLEEPING"),
            "Author" to term("author", "LI", "WEI"),
            "Journal" to ids("journal_id", 3),
            "Area" to ids("research_area_id", 5),
            "Subject" to ids("subject_id", 202),
        )
        // No journals are followed, yet the feeds cover all journals by default.
        val user = signInWith("ann@example.org", feeds = listOf(night, feed("Open access", term("abstract", "NIGHT"), openOnly = true)) +
            excludes.map { (name, exclude) -> feed(name, term("abstract", "NIGHT"), excludes = listOf(exclude)) })
        fun feedPapers(name: String) = papers(user, "filter_id=${feedId(user, name)}")

        assertEquals(listOf(1012, 1009, 1013, 1029), feedPapers("Night"))
        assertEquals(listOf(1012, 1009, 1013), feedPapers("Open access"))
        // Against Night's 1012, 1009, 1013, 1029: the topic drops 1012 and 1013, the keyword and
        // the journal each drop 1009, the author and the area each drop 1013, and the subject
        // drops 1012 and 1013.
        assertEquals(listOf(1009, 1029), feedPapers("Topic"))
        assertEquals(listOf(1012, 1013, 1029), feedPapers("Keyword"))
        assertEquals(listOf(1012, 1009, 1029), feedPapers("Author"))
        assertEquals(listOf(1012, 1013, 1029), feedPapers("Journal"))
        assertEquals(listOf(1012, 1009, 1029), feedPapers("Area"))
        assertEquals(listOf(1009, 1029), feedPapers("Subject"))
    }

    @Test
    fun theTopShareKeepsThePapersWithTheMostEngagementRoundedUp() {
        val user = signInWith("ann@example.org", journals = listOf(1L, 2L, 3L))

        // Nine papers: 25% is 2.25, rounded up to 3; 50% is 4.5, to 5; 75% is 6.75, to 7. Each
        // list is a subsequence of the newest-first list.
        assertEquals(listOf(1007, 1005, 1009), papers(user, "engagement_percentage=25"))
        assertEquals(listOf(1001, 1007, 1005, 1009, 1003), papers(user, "engagement_percentage=50"))
        assertEquals(listOf(1001, 1007, 1005, 1008, 1009, 1006, 1003), papers(user, "engagement_percentage=75"))
    }
}

