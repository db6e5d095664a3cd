/*
 * Related content entry: url, title, source, authors and optional sponsorship details.
 */
package io.raltanor.stackademia.data.models

data class RelatedContentModel (
    val url: String?,
    val title: String?,
    val source: String?,
    val sponsorship: SponsorshipModel?,
    val authors: String?
)
