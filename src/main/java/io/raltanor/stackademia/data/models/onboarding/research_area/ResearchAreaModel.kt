package io.raltanor.stackademia.data.models.onboarding.research_area

import io.raltanor.stackademia.data.models.onboarding.subject.SubjectModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

/**
 * A research area with its subjects. In promoted-content replies an area carries the content
 * promoted for it instead.
 */
data class ResearchAreaModel(
    val id: Long? = null,
    val name: String? = null,
    val subjects: List<SubjectModel>? = null,
    val content: List<GuidanceContent>? = null
) {
    /**
     * The area id under the name the journal lists use for it.
     */
    val research_area_id: Long?
        get() = id
}
