/*
 * Checks which journals the onboarding's journal step lists for one subject. Realm is seeded
 * directly, and the activity is launched with the SUBJECT_IDS and SHOW_INDUSTRY extras. The flag
 * decides whether the step shows journals, expected best CiteScore first, or industry entries,
 * expected by name.
 */
package io.raltanor.stackademia.ui.activities.onboarding

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.AppRule
import io.raltanor.stackademia.AppRule.Companion.launch
import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Subject
import io.raltanor.stackademia.ui.adapter.OnboardingJournalAdapter
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older onboarding's journal step, started by the intent its subject step sends. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJournalSelectionActivityTest {

    /**
     * A fresh AppRule for each test.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Builds an unmanaged Journal linked to a single subject id; copyToRealmOrUpdate below stores
     * it, replacing any journal with the same id.
     */
    private fun journal(id: Long, name: String, citeScore: Double, type: String, subjectId: Long) = Journal().apply {
        this.id = id
        this.name = name
        CiteScore = citeScore
        content_type = type
        subjects.add(Subject().apply { this.id = subjectId })
    }

    private fun shownNames(industry: Boolean): List<String?> {
        // Only subject 7 is passed, so Geology Today, which is in subject 8, must be absent from
        // both lists.
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingJournalSelectionActivity::class.java)
            .putExtra("SUBJECT_IDS", arrayOf(7L))
            .putExtra("SHOW_INDUSTRY", industry)
        val screen = launch<OnboardingJournalSelectionActivity>(intent)
        val adapter = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as OnboardingJournalAdapter
        // The adapter's items are read rather than its views, so rows that are off screen count
        // too.
        return (0 until adapter.itemCount).map { (adapter.getItem(it) as Journal).name }
    }

    @Test
    fun journalStepShowsTheSubjectsJournalsBestFirstAndTheCompanyStepItsCompaniesByName() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                r.copyToRealmOrUpdate(journal(1, "Cell Letters", 3.0, "Journal", 7))
                r.copyToRealmOrUpdate(journal(2, "Acta Cellulae", 9.0, "Journal", 7))
                r.copyToRealmOrUpdate(journal(3, "Zeta Labs", 0.0, "Industry", 7))
                r.copyToRealmOrUpdate(journal(4, "Alpha Biotech", 0.0, "Industry", 7))
                r.copyToRealmOrUpdate(journal(5, "Geology Today", 8.0, "Journal", 8))
            }
        }

        // Journals: Acta Cellulae (9.0) comes before Cell Letters (3.0). Companies, both scored
        // 0.0: Alpha Biotech comes before Zeta Labs.
        assertEquals(listOf("Acta Cellulae", "Cell Letters"), shownNames(industry = false))
        assertEquals(listOf("Alpha Biotech", "Zeta Labs"), shownNames(industry = true))
    }
}
