package io.raltanor.stackademia.network.request.onboarding

/**
 * Body of the bucketed journals request; a null query asks for the default buckets.
 */
data class PublicationsBucketsRequest(
    val query: PublicationsBucketsQueryRequest?
)
