package io.raltanor.stackademia.data.models.onboarding.publication

import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.models.papers.PaperContentTypes

/**
 * A journal as the journal endpoints send it. A row built locally from a stored journal has only
 * the id, name and cover image. subscribed holds the follow time in epoch seconds; null means not
 * followed.
 */
class PublicationModel(val id: Long, val name: String, imageUrl: String? = null) {
    /**
     * Starts from imageUrl, which defaults to null, so a row built from id and name alone has no
     * cover.
     */
    var cover_image_url: String? = imageUrl
    var profile_image_url: String? = null
    var url: String? = null
    var claim_url: String? = null
    var description: String? = null
    var publisher_id: Int? = null
    var publisher_name: String? = null
    var content_type: ContentTypeModel? = null
    var paper_content_types: PaperContentTypes? = null
    var rankings: List<Ranking>? = null
    var premium: Boolean = false
    /**
     * Boxed, so "not followed" (null) stays distinct from any stored follow time.
     */
    var subscribed: Long? = null
}
