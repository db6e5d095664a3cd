/*
 * Checks the profile tab's history of top-paper notifications against backend data: the list
 * grouped by day, newest first; opening one paper in the viewer; and the empty state. history()
 * walks from home to that screen and waits for its progress bar to hide. Tests therefore read the
 * list only after it has loaded. day() builds each group header the same way the list formats a
 * date.
 */
package io.raltanor.stackademia.ui.activities.notifications

import android.view.View
import android.widget.TextView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.backend
import io.raltanor.stackademia.AppRule.Companion.click
import io.raltanor.stackademia.AppRule.Companion.describe
import io.raltanor.stackademia.AppRule.Companion.followNext
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.AppRule.Companion.nextStartedActivity
import io.raltanor.stackademia.AppRule.Companion.signIn
import io.raltanor.stackademia.AppRule.Companion.signUp
import io.raltanor.stackademia.AppRule.Companion.selectTab
import io.raltanor.stackademia.AppRule.Companion.startApp
import io.raltanor.stackademia.AppRule.Companion.textView
import io.raltanor.stackademia.AppRule.Companion.texts
import io.raltanor.stackademia.AppRule.Companion.waitFor
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.ui.activities.MainTabbedActivity
import io.raltanor.stackademia.ui.activities.PaperViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

/** The history of top-paper notifications, from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class TopPaperNotificationsTest {

    /**
     * A fresh AppRule for each test.
     */
    @get:Rule
    val app = AppRule()

    /** Home → profile tab → notifications; answers the history screen once its answer is in. */
    private fun history(): TopPaperNotificationsActivity {
        val home = startApp<MainTabbedActivity>()
        // Tab 4 is the profile tab, which holds the Notifications entry.
        selectTab(home, 4)
        click(textView(home, "Notifications"))
        val screen = followNext<TopPaperNotificationsActivity>()
        // Reading before the progress bar hides could see a screen that is still empty.
        waitFor("the notifications") { !screen.findViewById<View>(R.id.progress_bar).isShown }
        return screen
    }

    /** The header of a day's group, as the list writes the day the paper was notified. */
    private fun day(date: String): String =
        SimpleDateFormat("dd MMMM", Locale.ROOT).format(Date.from(LocalDate.parse(date).atTime(12, 0).toInstant(ZoneOffset.UTC)))

    @Test
    fun theProfileListsTheNotifiedTopPapersByDayAndOneOpensInTheViewer() {
        val token = signUp("ann@example.org")
        signIn("ann@example.org")
        // Journals 1 and 14 are followed on the backend before the app starts, with the token that
        // signUp returned.
        backend("POST", "v4/users/${UserPrefs.getInstance().userID}/journals", """{"journal_ids":[1,14]}""", token)

        val screen = history()
        // Day headers alternate with titles, newest day first. day() formats each date at noon UTC
        // with Locale.ROOT, so "2025-06-02" becomes "02 June", and a zone offset of up to twelve
        // hours keeps the same day.
        val expected = listOf(
            day("2025-06-02"), "What reviewers ask for when code comes with the paper",
            day("2025-03-18"), "Leading-edge tension sets the pace of collective cell migration in wound closure",
            day("2024-11-02"), "Bacterial metabolites steer intestinal crypt cell renewal in an organoid model",
            day("2024-09-17"), "Teaching laboratory skills when the laboratory is closed",
            day("2023-06-27"), "A census of phage-carrying strains in the adult gut",
        )
        waitFor("the titles") { describe(screen).containsAll(expected) }
        // containsAll only waits until every entry is present. Filtering the screen's texts down
        // to the expected ones then checks their order, ignoring any other texts.
        assertEquals(expected, describe(screen).filter { it in expected })

        // The click goes to the title's parent, the row that handles it.
        click(textView(screen, "Leading-edge tension sets the pace of collective cell migration in wound closure").parent as View)
        val paper = nextStartedActivity()
        assertEquals(PaperViewerActivity::class.java.name, paper.component?.className)
        // The paper's id travels in the ARTICLE_UUID extra; 0 is what comes back if the extra is
        // missing.
        assertEquals(1001, paper.getIntExtra("ARTICLE_UUID", 0))
        val viewer = launch<PaperViewerActivity>(paper)
        waitFor("the paper's page") { texts(viewer.findViewById(R.id.titleLayout)).contains("Leading-edge tension sets the pace of collective cell migration in wound closure") }
    }

    @Test
    fun withoutNotificationsTheHistorySaysSo() {
        signUp("ann@example.org")
        signIn("ann@example.org")
        val screen = history()
        // With nothing to list, the message shows and the recycler view is hidden.
        assertEquals("There are no notifications.", screen.findViewById<TextView>(R.id.no_papers_text_field).text.toString())
        assertFalse(screen.findViewById<View>(R.id.recycler_view).isShown)
    }
}
