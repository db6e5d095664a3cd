package io.raltanor.stackademia.network.request.onboarding

/**
 * The audience a promoted-content request is for: the user, their subjects, research areas,
 * topics, organisation and position, and optionally one content type.
 */
data class PromotedContentBody(
    val user_id: Long?,
    val subject_ids: List<Long>?,
    val research_areas: List<Long>?,
    val topics: List<String>?,
    val content_type: String? = null,
    val organisation_id: Int?,
    val position_id: Int?
)
