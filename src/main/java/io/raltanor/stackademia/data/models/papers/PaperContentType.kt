/*
 * Describes one content type by name, content_type string and integer sort_index, none of which
 * may be null.
 */
package io.raltanor.stackademia.data.models.papers

data class PaperContentType(
    val name: String,
    val content_type: String,
    val sort_index: Int
)
