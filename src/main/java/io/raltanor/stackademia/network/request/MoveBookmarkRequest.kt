package io.raltanor.stackademia.network.request

/**
 * The folder a bookmarked paper moves to.
 */
data class MoveBookmarkRequest(
    val folder_id: Long?
)
