/*
 * Exercises SearchActivity for a signed-in user by submitting queries through its SearchView. It
 * then polls the recycler view's adapter, whose items mix Paper results with SearchHistory
 * entries, until the expected ids or names appear. Keyword and author searches are switched by
 * tapping their labels and keep separate histories, which come back when the search field is
 * emptied. History entries are timed to the second, so later() separates searches whose order is
 * asserted.
 */
package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.AppRule.Companion.withText
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.SearchHistory
import io.raltanor.stackademia.ui.adapter.SearchPapersAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Searching papers on the search screen (which nothing in the app opens, so it is started by intent). */
@RunWith(RobolectricTestRunner::class)
class SearchPapersTest {

    @get:Rule
    val app = AppRule()

    private fun searchScreen(): SearchActivity {
        signUp("ann@example.org")
        signIn("ann@example.org")
        return launch(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java))
    }

    private fun list(screen: SearchActivity) = screen.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * The one adapter holds both results and history entries, so the helpers below filter its
     * items by type rather than reading separate lists.
     */
    private fun items(screen: SearchActivity) = (list(screen).adapter as SearchPapersAdapter).items

    private fun results(screen: SearchActivity) = items(screen).filterIsInstance<Paper>().map { it.id }

    private fun history(screen: SearchActivity) = items(screen).filterIsInstance<SearchHistory>().map { it.name }

    /** Types the query and submits it, as the keyboard's search key does. */
    private fun search(screen: SearchActivity, query: String) {
        // Passing true submits the query as well as setting the text, as the keyboard's search key
        // would.
        screen.findViewById<SearchView>(R.id.search_view).setQuery(query, true)
    }

    /** Lets a second pass: the history dates each search to the second. */
    private fun later() = Thread.sleep(1100)

    /** Empties the search field, which brings back the history of the chosen kind. */
    private fun clear(screen: SearchActivity) {
        // Passing false sets the text without submitting, and the wait then holds until no Paper
        // is left in the list.
        screen.findViewById<SearchView>(R.id.search_view).setQuery("", false)
        waitFor("the search history") { items(screen).none { it is Paper } }
    }

    @Test
    fun aQueryListsTheMatchingPapersMostRelevantFirstAndOneOpensInTheViewer() {
        val screen = searchScreen()
        search(screen, "sleep")
        // "sleep" is said four times in 1008, twice in 1029, once in 1009.
        waitFor("the papers about sleep") { results(screen) == listOf(1008, 1029, 1009) }

        // This title belongs to 1029, second in the ranking; the default of 0 below makes a
        // missing ARTICLE_UUID fail the check.
        click(textView(screen, "Short sleep duration and night-time blood pressure in shift workers"))
        val viewer = nextStartedActivity()
        assertEquals(PaperViewerActivity::class.java.name, viewer.component?.className)
        assertEquals(1029, viewer.getIntExtra("ARTICLE_UUID", 0))
    }

    @Test
    fun eachKindOfSearchKeepsItsHistoryNewestFirstAndAnEntrySearchesAgainOrIsDeleted() {
        val screen = searchScreen()
        search(screen, "sleep")
        waitFor("the papers about sleep") { results(screen).isNotEmpty() }
        // Puts a second between the two searches, so heat is dated later and the history lists it
        // first.
        later()
        search(screen, "heat")
        waitFor("the papers about heat") { results(screen) == listOf(1013, 1030, 1031) }
        clear(screen)
        waitFor("the keyword history") { history(screen) == listOf("heat", "sleep") }

        click(textView(screen, "Authors"))
        // Checked at once, without waiting: the author history has no entries before any author
        // search.
        assertEquals(emptyList<String>(), history(screen))
        search(screen, "Kaito Mori")
        waitFor("the papers of Kaito Mori") { results(screen) == listOf(1005) }
        clear(screen)
        waitFor("the author history") { history(screen) == listOf("Kaito Mori") }

        click(textView(screen, "Keywords"))
        waitFor("the keyword history") { history(screen) == listOf("heat", "sleep") }
        // Tapping the sleep entry below searches again, and this pause makes that repeat newer
        // than heat, so sleep moves to the front.
        later()
        click(textView(screen, "sleep"))
        waitFor("the papers about sleep again") { results(screen) == listOf(1008, 1029, 1009) }
        clear(screen)
        waitFor("the keyword history, sleep searched last") { history(screen) == listOf("sleep", "heat") }
        // row finds the history row showing heat, and withText finds its Delete control; the !!
        // fails the test if that row has none.
        click(withText(row(list(screen), "heat"), "Delete")!!)
        waitFor("the deleted entry gone") { history(screen) == listOf("sleep") }
    }
}
