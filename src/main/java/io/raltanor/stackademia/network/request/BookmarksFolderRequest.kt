package io.raltanor.stackademia.network.request

/**
 * A bookmarks folder to create; id is null until the server has assigned one. sort_index places
 * the new folder after the existing ones.
 */
data class BookmarksFolderRequest(
    val id: Long?,
    val name: String,
    val sort_index: Int? = null
)
