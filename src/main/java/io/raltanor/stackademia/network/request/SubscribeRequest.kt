package io.raltanor.stackademia.network.request

/**
 * Journal ids to follow and to unfollow in one call.
 */
data class SubscribeRequest(
    val subscribe: List<Long>?,
    val unsubscribe: List<Long>?
)
