/*
 * Describes one search entry; its id, name and image_url may each be null.
 */
package io.raltanor.stackademia.data.models.search

data class SearchModel(
    val id: Long?,
    val name: String?,
    val image_url: String?
) {
    /**
     * type is declared in the body, so equals, hashCode and copy ignore it.
     */
    var type : Int? = null
}
