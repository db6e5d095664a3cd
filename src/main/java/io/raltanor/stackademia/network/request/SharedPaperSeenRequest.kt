package io.raltanor.stackademia.network.request

/**
 * Shares the user has opened.
 */
data class SharedPaperSeenRequest(
    val user_id: Long?,
    val share_ids: List<Int>
)
