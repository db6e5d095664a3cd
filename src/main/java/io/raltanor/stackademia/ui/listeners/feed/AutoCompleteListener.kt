package io.raltanor.stackademia.ui.listeners.feed

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.data.realm.objects.University

/**
 * Suggestions found for a search field; each screen overrides the kinds its field asks for.
 */
interface AutoCompleteListener {
    /**
     * Every kind does nothing by default, so a screen receives only the kinds it overrides and the
     * rest are dropped.
     */
    fun addUniversities(universities: List<University>) {}
    fun addSubjects(subjects: List<SubjectModel>) {}
    fun addNLPSuggestions(nlpSuggestions: Map<String, List<String>>) {}
    fun addTopics(topics: List<String>) {}
    fun addJournals(journals: ArrayList<PublicationModel>) {}
}
