package io.raltanor.stackademia.ui.activities.publications

import io.raltanor.stackademia.R

/**
 * The journals matching a search term ("SEARCH_TERM") or in one subject ("subject", with the
 * optional "RESEARCH_AREA_ID"), in the journal list of PublicationsSubjectsActivity.
 */
class PublicationsSearchActivity : PublicationsSubjectsActivity() {
    /**
     * This is the page name sent with journal events and given to the adapter.
     */
    override val eventPage = "journal_search"
    override val emptyMessage: Int = R.string.there_are_no_journals_matching_search
}
