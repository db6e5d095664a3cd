/*
 * Holds the notification list, which may be null, a case separate from an empty list.
 */
package io.raltanor.stackademia.network.response.notifications

data class TopPaperNotificationsData(
    val notifications: List<TopPaperNotification>?
)
