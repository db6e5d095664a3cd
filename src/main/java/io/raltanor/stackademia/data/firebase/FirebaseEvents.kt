/*
 * Holds the event names and Bundle parameter keys that AnalyticsManager uses for Firebase
 * Analytics events.
 */
package io.raltanor.stackademia.data.firebase

object FirebaseEvents  {

    // Events names
    const val COMPLETE_ONBOARDING = "complete_onboarding"
    const val ADD_BOOKMARK = "add_bookmark"
    const val ADD_FILTER = "add_filter"
    const val FOLLOW_JOURNAL = "follow_journal"

    /**
     * Plural keys carry a collection's toString text, while JOURNAL_ID, FILTER_ID and PAPER_ID
     * carry a single numeric id.
     */
    object Params {
        // - Research_Areas
        const val RESEARCH_AREAS_IDS = "research_area_ids"
        const val RESEARCH_AREAS_ID = "research_area_id"
        // - Subjects
        const val SUBJECTS_IDS = "subjects_ids"
        const val SUBJECTS_ID = "subjects_id"
        // - Journals
        const val JOURNALS_IDS = "journals_ids"
        const val JOURNAL_ID = "journal_id"
        // - Filters
        const val FILTERS_IDS = "filters_ids"
        const val FILTER_ID = "filter_id"
        // - Papers
        const val PAPER_ID = "paper_id"
        // - Origin
        const val ORIGIN = "origin"
    }
}
