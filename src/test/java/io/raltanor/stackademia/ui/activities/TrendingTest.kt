package io.raltanor.stackademia.ui.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.row
import io.raltanor.stackademia.AppRule.Companion.selectTab
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.texts
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.ui.adapter.TrendingAdapter
import io.raltanor.stackademia.ui.fragments.TrendingPapersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Trending papers: the home screen's trending tab, and the subject screen (which nothing in the app opens, so
 * it is started by intent), both ranked by the backend from the seed's views of the last week.
 */
@RunWith(RobolectricTestRunner::class)
class TrendingTest {

    @get:Rule
    val app = AppRule()

    private fun signedIn() {
        signUp("ann@example.org")
        signIn("ann@example.org")
    }

    /** The papers a trending list shows, in their order. */
    private fun papers(list: RecyclerView): List<Int> =
        (list.adapter as TrendingAdapter?)?.let { adapter -> (0 until adapter.itemCount).mapNotNull { adapter.getArticleID(it) } }.orEmpty()

    private fun subjectScreen(subjectId: Long, name: String): TrendingPapersSubjectsActivity = launch(
        Intent(RuntimeEnvironment.getApplication(), TrendingPapersSubjectsActivity::class.java)
            .putExtra("SUBJECT_ID", subjectId).putExtra("name", name)
    )

    @Test
    fun theTabRanksEachAreasPapersAPaperOpensAndASubjectListsItsOwn() {
        signedIn()
        val home = startApp<MainTabbedActivity>()
        selectTab(home, 2)
        val list = home.supportFragmentManager.fragments.filterIsInstance<TrendingPapersFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerViewList)
        // The areas by name: Engineering and Computing, Health and Medicine, Life Sciences, Physical Sciences,
        // Social Sciences and Humanities; a paper trending in two areas is listed under the first.
        waitFor("the trending papers of each area") { papers(list) == listOf(1017, 1024, 1020, 1022, 1026, 1028, 1008, 1007, 1015, 1032) }

        click(row(list, "Message passing with learned edge budgets for large sparse graphs"))
        val viewer = nextStartedActivity()
        assertEquals(PaperViewerActivity::class.java.name, viewer.component?.className)
        assertEquals(1017, viewer.getIntExtra("ARTICLE_UUID", 0))

        val robotics = subjectScreen(303, "Robotics")
        val subjectList = robotics.findViewById<RecyclerView>(R.id.recyclerViewList)
        waitFor("the subject's trending papers") { papers(subjectList) == listOf(1024, 1022) }
        assertTrue(texts(robotics.window.decorView).contains("Robotics"))
    }

    @Test
    fun aPaperRanksByItsViewsOfTheLastWeekAndOlderViewsDoNotCount() {
        signedIn()
        // Neuroscience: 1007 was viewed 18 times this week; 1008 5 times this week and 200 times nine days ago;
        // 1009 500 times ten days ago and not since.
        val screen = subjectScreen(103, "Neuroscience")
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewList)
        waitFor("the subject's trending papers") { papers(list) == listOf(1007, 1008) }
        row(list, "#1 · 18 views")
        row(list, "#2 · 5 views")
        // The second paper's row shows its authors beside its date, each in its own place.
        val second = row(list, "Oskar Lind and Amara Nwosu")
        assertEquals("Oskar Lind and Amara Nwosu", second.findViewById<TextView>(R.id.article_large_author).text.toString())
        assertNotEquals("Oskar Lind and Amara Nwosu", second.findViewById<TextView>(R.id.article_large_date).text.toString())
    }
}
