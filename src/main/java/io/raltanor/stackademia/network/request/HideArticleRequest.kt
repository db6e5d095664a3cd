package io.raltanor.stackademia.network.request

/**
 * Papers the user hid from the feeds.
 */
data class HideArticleRequest(
    val paper_ids: List<Int>
)
