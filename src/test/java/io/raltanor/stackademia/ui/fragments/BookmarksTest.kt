/*
 * Checks the home screen's bookmarks tab against the backend. Each test seeds a library with
 * backend calls, opens the tab, acts through the views, then reads back what the folder pages list
 * and what the backend stored. library keeps the token in a field that stored, storedFolders,
 * folderId and title all reuse, so it must run before them. page, shown and showsPapers wait for a
 * folder's page fragment to have a view and for its adapter to list the expected ids. paperOption
 * and menuOption drive a paper's context menu, newFolderDialog and alertDialog drive the folder
 * dialogs, and search drives the tab's search view.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.selectTab
import io.raltanor.stackademia.AppRule.Companion.settle
import io.raltanor.stackademia.AppRule.Companion.signInWith
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.type
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.AppRule.Companion.withText
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.ui.activities.BookmarkSearchResultsActivity
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.adapter.PapersPagedAdapter
import io.raltanor.stackademia.ui.views.ResearcherContextMenu
import io.raltanor.stackademia.util.Globals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The bookmarks tab (tab 3 of the home screen) of a user with bookmarked papers: its folders, moving a paper,
 * deleting a folder, removing a paper and searching the library; the backend's library read back.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {

    @get:Rule
    val app = AppRule()

    /**
     * Set by library, or directly in a test. Every backend read helper uses it, so it must be set
     * first.
     */
    private lateinit var token: String

    /**
     * Ann, who bookmarked [papers] (the first one first) and made [folders], with the papers of [filed] moved
     * into them, on the home screen's bookmarks tab.
     */
    private fun library(papers: List<Int>, folders: List<String> = emptyList(), filed: Map<Int, String> = emptyMap()): MainTabbedActivity {
        // The second item of signInWith's pair is the access token, used for every backend call
        // below.
        token = signInWith("ann@example.org").second
        // Papers are added in list order, and the tab lists the newest first: listOf(1001, 1002,
        // 1003) shows as 1003, 1002, 1001.
        papers.forEach { backend("PUT", "v4/library/papers/$it", "{}", token) }
        // Folders are created in this order, and their tabs follow it after New.
        folders.forEach { backend("POST", "v4/library/folders", """{"name":"$it"}""", token) }
        // Filing needs the folder's id, looked up by name, so this must come after the folders
        // exist.
        filed.forEach { (paper, folder) -> backend("PATCH", "v4/library/papers/$paper", """{"folder_id":${folderId(folder)}}""", token) }
        val home = startApp<MainTabbedActivity>()
        // Index 3 is the bookmarks tab.
        selectTab(home, 3)
        return home
    }

    /** The user's folders on the backend, by name. */
    private fun storedFolders(): Map<String, Long> =
        backend("GET", "v4/library/folders", token = token)!!.getAsJsonObject("data").getAsJsonArray("folders")
            .associate { it.asJsonObject.get("name").asString to it.asJsonObject.get("id").asLong }

    /**
     * getValue throws for a name the backend does not hold, which fails the test at once.
     */
    private fun folderId(name: String) = storedFolders().getValue(name)

    /** The papers of the user's library on the backend (of one folder, 0 for those in none), by id. */
    private fun stored(folder: Long? = null): List<Int> =
        backend("GET", "v4/library?limit=50" + (folder?.let { "&folder_id=$it" } ?: ""), token = token)!!
            .getAsJsonObject("data").getAsJsonArray("papers").map { it.asJsonObject.get("id").asInt }

    /** The bookmarks tab's view (other tabs have views of the same ids). */
    private fun tab(home: MainTabbedActivity): View = home.supportFragmentManager.fragments.filterIsInstance<BookmarksFragment>().single().requireView()

    private fun tabs(home: MainTabbedActivity): List<String> {
        val tabs = tab(home).findViewById<TabLayout>(R.id.fragment_tabs)
        // The titles of all tabs, left to right, starting with New.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** The page of the folder tab with this id (0: the "New" tab). */
    private fun page(home: MainTabbedActivity, folder: Long): View {
        // Polls until a BookmarksFolderFragment whose FOLDER_ID argument equals this Long has a
        // view. The comparison is between boxed values, so an argument stored as another number
        // type would never match.
        var found: View? = null
        waitFor("the page of folder $folder") {
            found = home.supportFragmentManager.fragments.filterIsInstance<BookmarksFolderFragment>()
                .firstOrNull { it.requireArguments().getSerializable(Globals.FOLDER_ID) == folder && it.view != null }?.view
            found != null
        }
        return found!!
    }

    /**
     * Each folder page holds its own recycler view, so it is looked up inside that page.
     */
    private fun list(page: View) = page.findViewById<RecyclerView>(R.id.recycler_view)

    /** The papers a folder's page lists, by id. */
    private fun shown(home: MainTabbedActivity, folder: Long): List<Int> =
        (list(page(home, folder)).adapter as PapersPagedAdapter).let { adapter -> (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? Paper)?.id } }

    /**
     * Waits until the page lists exactly these ids in this order; passing no ids waits for an
     * empty page.
     */
    private fun showsPapers(home: MainTabbedActivity, folder: Long, vararg ids: Int) =
        waitFor("folder $folder to list ${ids.toList()}") { shown(home, folder) == ids.toList() }

    /**
     * Null while the no-papers layout is hidden, so waiting on the text also waits for the layout
     * to show.
     */
    private fun emptyText(page: View): String? =
        page.findViewById<View>(R.id.layout_no_papers).takeIf { it.isShown }?.findViewById<TextView>(R.id.no_papers_text_field)?.text?.toString()

    /**
     * Rows are found by title, so each paper's title is asked of the backend rather than written
     * into the test.
     */
    private fun title(paper: Int) = backend("GET", "v4/papers/$paper", token = token)!!.getAsJsonObject("data").getAsJsonArray("papers")[0].asJsonObject.get("title").asString

    /** Opens the menu of a paper listed in a folder and picks its option that shows [option]. */
    private fun paperOption(home: MainTabbedActivity, folder: Long, paper: Int, option: String) {
        // settle after the click lets the context menu appear before it is searched.
        click(row(list(page(home, folder)), title(paper)).findViewById(R.id.menu_button))
        settle()
        menuOption(home, option)
    }

    /** Picks the option that shows [option] of the menu shown over the screen. */
    private fun menuOption(home: MainTabbedActivity, option: String) {
        // The menu is a ResearcherContextMenu added to the activity's content view; single() fails
        // if none or more than one is showing.
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        click(withText((0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ResearcherContextMenu>().single(), option)!!)
        settle()
    }

    @Test
    fun theTabShowsOneTabPerFolderEachListingItsPapers() {
        val home = library(listOf(1001, 1002, 1003), folders = listOf("Reading", "Later"), filed = mapOf(1002 to "Reading"))

        waitFor("the folder tabs") { tabs(home) == listOf("New", "Reading", "Later") }
        // 1002 is filed in Reading, so New keeps only 1003 and 1001, newest first.
        showsPapers(home, 0, 1003, 1001)
        showsPapers(home, folderId("Reading"), 1002)
        row(list(page(home, folderId("Reading"))), title(1002))
        // Passing no ids waits for Later to list nothing.
        showsPapers(home, folderId("Later"))
        waitFor("the empty folder's text") { emptyText(page(home, folderId("Later"))) == "No bookmarks in this folder yet." }
    }

    /** The folder chooser that a paper's "Move to folder" opens over the tab. */
    private fun chooser(home: MainTabbedActivity): RecyclerView {
        // The chooser is part of the tab's own view, not a separate window, so the wait polls the
        // tab for its list.
        waitFor("the folder chooser") { tab(home).findViewById<View>(R.id.folders_list)?.isShown == true }
        return tab(home).findViewById(R.id.folders_list)
    }

    @Test
    fun aPaperMovedToAFolderLeavesItsFolderForTheChosenOne() {
        val home = library(listOf(1001, 1002, 1003), folders = listOf("Reading"))
        val reading = folderId("Reading")
        showsPapers(home, 0, 1003, 1002, 1001)

        paperOption(home, 0, 1002, "Move to folder")
        click(row(chooser(home), "Reading"))

        showsPapers(home, reading, 1002)
        showsPapers(home, 0, 1003, 1001)
        assertEquals(listOf(1002), stored(reading))
        // stored(0) asks for the papers in no folder; the backend's order matches the New tab's.
        assertEquals(listOf(1003, 1001), stored(0))
    }

    /** The dialog shown last, once it shows. */
    private fun alertDialog(): AlertDialog {
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Searches the view tree depth-first for the first EditText, and gives null when there is
     * none.
     */
    private fun field(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
        else -> null
    }

    /** Moves the listed paper into a new folder: the chooser's "create folder", then [name] typed into the dialog. */
    private fun newFolderDialog(home: MainTabbedActivity, paper: Int, name: String): AlertDialog {
        // Returns the dialog unconfirmed, so each test chooses which button to press.
        paperOption(home, 0, paper, "Move to folder")
        chooser(home)
        click(textView(home, "Create folder"))
        val dialog = alertDialog()
        type(field(dialog.window!!.decorView)!!, name)
        return dialog
    }

    @Test
    fun aPaperMovedToANewFolderGoesIntoTheFolderItCreates() {
        val home = library(listOf(1001, 1002), folders = listOf("Reading"))

        click(newFolderDialog(home, 1001, "Later").getButton(AlertDialog.BUTTON_POSITIVE))

        // The new folder's tab is added after the existing ones.
        waitFor("the new folder's tab") { tabs(home) == listOf("New", "Reading", "Later") }
        showsPapers(home, folderId("Later"), 1001)
        showsPapers(home, 0, 1002)
        assertEquals(listOf(1001), stored(folderId("Later")))
    }

    @Test
    fun theNewFolderDialogRefusesAnEmptyTheDefaultAndAnExistingName() {
        val home = library(listOf(1001), folders = listOf("Reading"))

        val empty = newFolderDialog(home, 1001, "")
        // With an empty name the positive button is disabled, so this dialog is cancelled instead.
        assertFalse(empty.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        click(empty.getButton(AlertDialog.BUTTON_NEGATIVE))
        // The lowercase "new" is refused as well, as the folder list checked below shows.
        click(newFolderDialog(home, 1001, "new").getButton(AlertDialog.BUTTON_POSITIVE))
        click(newFolderDialog(home, 1001, "Reading").getButton(AlertDialog.BUTTON_POSITIVE))
        // An existing name shows the "Folder already exists" text.
        textView(home, "Folder already exists")

        // None of the three attempts created a folder or moved the paper out of New.
        assertEquals(setOf("Reading"), storedFolders().keys)
        assertEquals(listOf("New", "Reading"), tabs(home))
        assertEquals(listOf(1001), stored(0))
    }

    @Test
    fun aDeletedFolderLosesItsTabAndItsPapersStayInTheLibrary() {
        val home = library(listOf(1001, 1002, 1003), folders = listOf("Reading", "Later"), filed = mapOf(1002 to "Reading"))
        showsPapers(home, folderId("Reading"), 1002)

        paperOption(home, 0, 1003, "Move to folder")
        // A folder's own options open from its chooser row's Menu, which any paper's Move to
        // folder reaches.
        click(withText(row(chooser(home), "Reading"), "Menu")!!)
        settle()
        menuOption(home, "Delete")
        val question = alertDialog()
        assertEquals("Delete this folder?", question.findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(question.getButton(AlertDialog.BUTTON_POSITIVE))

        // Deleting Reading sends 1002 back to New, and the backend keeps all three papers in no
        // folder.
        waitFor("the folder's tab to go") { tabs(home) == listOf("New", "Later") }
        showsPapers(home, 0, 1003, 1002, 1001)
        assertEquals(setOf("Later"), storedFolders().keys)
        assertEquals(listOf(1003, 1002, 1001), stored(0))
    }

    @Test
    fun aPaperMovedAfterAFolderWasDeletedShowsInTheChosenFolder() {
        val home = library(listOf(1001, 1002), folders = listOf("Reading", "Later"))
        showsPapers(home, folderId("Later"))

        paperOption(home, 0, 1002, "Move to folder")
        click(withText(row(chooser(home), "Reading"), "Menu")!!)
        settle()
        menuOption(home, "Delete")
        click(alertDialog().getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor("the folder's tab to go") { tabs(home) == listOf("New", "Later") }

        // After a deletion, the chooser must still map Later to its own id, so the moved paper
        // shows on Later's page.
        paperOption(home, 0, 1001, "Move to folder")
        click(row(chooser(home), "Later"))
        showsPapers(home, folderId("Later"), 1001)
    }

    @Test
    fun aRemovedPaperLeavesTheFolderAndTheLibrary() {
        val home = library(listOf(1001, 1002))
        showsPapers(home, 0, 1002, 1001)

        // The paper menu's Delete asks first, and the bookmark goes only once the question is
        // confirmed.
        paperOption(home, 0, 1002, "Delete")
        val question = alertDialog()
        assertEquals("Delete this bookmark?", question.findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(question.getButton(AlertDialog.BUTTON_POSITIVE))

        showsPapers(home, 0, 1001)
        // Polled rather than checked once, so the check waits until the removal reaches the
        // backend.
        waitFor("the backend's library without it") { stored() == listOf(1001) }
    }

    /** Types [query] into the tab's search view and answers the papers it then lists, by id. */
    private fun search(home: MainTabbedActivity, query: String): List<Int> {
        // setQuery with submit false only changes the text, and the tab searches on that change.
        tab(home).findViewById<SearchView>(R.id.search_bookmarks).setQuery(query, false)
        val results = tab(home).findViewById<RecyclerView>(R.id.search_recycler_view)
        // A progress bar set to GONE is taken as the end of the search.
        waitFor("the search to finish") { tab(home).findViewById<View>(R.id.progressBar).visibility == View.GONE }
        val adapter = results.adapter as PapersPagedAdapter
        // A hidden result list counts as no results, whatever its adapter still holds.
        return if (!results.isShown) emptyList() else (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? Paper)?.id }
    }

    @Test
    fun theSearchListsTheBookmarkedPapersThatMatchFromEveryFolder() {
        val home = library(listOf(1001, 1002, 1003, 1008), folders = listOf("Reading"), filed = mapOf(1003 to "Reading"))
        showsPapers(home, 0, 1008, 1002, 1001)

        // "GUT" matches 1003 in Reading and 1002 in New, so the search covers every folder.
        assertEquals(listOf(1003, 1002), search(home, "GUT"))
        // The folder tabs are hidden while results show, and come back once the query is cleared.
        assertFalse(tab(home).findViewById<View>(R.id.fragment_tabs_layout).isShown)
        row(tab(home).findViewById(R.id.search_recycler_view), title(1003))

        search(home, "")
        assertTrue(tab(home).findViewById<View>(R.id.fragment_tabs_layout).isShown)
    }

    @Test
    fun theSearchMatchesAuthorsAndOnlyBookmarkedPapers() {
        val home = library(listOf(1001, 1002, 1008))

        // An author's name is enough to match, and only a bookmarked paper is listed.
        assertEquals(listOf(1002), search(home, "hayashi"))
        assertEquals(emptyList<Int>(), search(home, "zebra"))
    }

    @Test
    fun theSearchResultsScreenListsTheMatchingBookmarks() {
        token = signInWith("ann@example.org").second
        listOf(1001, 1002, 1003).forEach { backend("PUT", "v4/library/papers/$it", "{}", token) }
        // Starts the results screen directly, with the query in its "Query" extra, without going
        // through the tab.
        val screen = launch<BookmarkSearchResultsActivity>(Intent(RuntimeEnvironment.getApplication(), BookmarkSearchResultsActivity::class.java).putExtra("Query", "gut"))

        row(screen.findViewById(R.id.recycler_view), title(1003))
        row(screen.findViewById(R.id.recycler_view), title(1002))
        // Exactly two matches; 1001 is bookmarked but not listed.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
