/*
 * Sponsorship details: sponsor, text and image URL, any of which may be null.
 */
package io.raltanor.stackademia.data.models

data class SponsorshipModel (
    val sponsor: String?,
    val text: String?,
    val image_url: String?
)
