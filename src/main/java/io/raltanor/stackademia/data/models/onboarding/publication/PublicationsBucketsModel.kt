package io.raltanor.stackademia.data.models.onboarding.publication

/**
 * One group of journals, by content type or by research area, as the bucketed journal lists show
 * it.
 */
data class PublicationsBucketsModel(
    val content_type: String?,
    val content_type_name: String?,
    val research_area_id: Long?,
    val research_area_name: String?,
    val journals: List<PublicationModel>
)
