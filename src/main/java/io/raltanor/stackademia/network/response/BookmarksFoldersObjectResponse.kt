package io.raltanor.stackademia.network.response

/**
 * One bookmark folder; also sent back as the body when a folder is renamed.
 */
data class BookmarksFoldersObjectResponse(
    val id: Long?,
    val name: String?,
    val sort_index: Int? = null
)
