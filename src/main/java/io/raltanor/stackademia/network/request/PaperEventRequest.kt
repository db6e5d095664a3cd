package io.raltanor.stackademia.network.request

/**
 * The paper ids queued as seen, hidden or selected since the last send; a group with nothing
 * queued may be null.
 */
data class PaperEventRequest(
    val seen: List<Int>?,
    val hidden: List<Int>?,
    val selected: List<Int>?
)
