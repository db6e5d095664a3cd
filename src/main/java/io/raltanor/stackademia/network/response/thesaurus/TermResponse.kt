package io.raltanor.stackademia.network.response.thesaurus

import io.realm.RealmList

/**
 * A thesaurus term with the subjects and research areas it belongs to.
 */
class TermResponse {
    var term: String? = null
    var subject_ids: RealmList<Long>? = null
    var research_area_ids: RealmList<Long>? = null

    /**
     * The text shown for the term in a suggestion list. Topic suggestions carry the " (topic)"
     * suffix that the term dialog recognises and strips again.
     */
    fun getTermTitle(isTopic: Boolean): String {
        // A missing term gives "" or " (topic)", never null; "neurons" with isTopic becomes
        // "neurons (topic)".
        val title = term ?: ""
        return if (isTopic) "$title (topic)" else title
    }
}
