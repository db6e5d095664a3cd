package io.raltanor.stackademia.network.request.onboarding

/**
 * Which journals to group into buckets; a null or empty criterion does not narrow the result.
 */
data class PublicationsBucketsQueryRequest(
    val subject_ids: List<Long>?,
    val content_types: List<String?>?,
    val subscribed: Boolean? = null,
    val research_area_ids: List<Long>? = null,
    val topics: List<String>? = null,
    val search: String? = null
)
