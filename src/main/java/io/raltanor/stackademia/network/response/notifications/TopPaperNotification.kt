/*
 * Records one notice about a paper, given by id and title, with its notification time held as a
 * Long.
 */
package io.raltanor.stackademia.network.response.notifications

data class TopPaperNotification(
    val notified_at: Long,
    val paper_id: Long,
    val paper_title: String
)
