/*
 * Outer wrapper whose non-null data field holds the container of top-paper notifications.
 */
package io.raltanor.stackademia.network.response.notifications

data class TopPaperNotificationsResponse(
    val data: TopPaperNotificationsData
)
