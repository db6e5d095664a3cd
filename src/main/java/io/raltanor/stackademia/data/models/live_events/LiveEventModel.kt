/*
 * Describes one live event and the journal it belongs to; every field may be null, including the
 * Int start and end dates.
 */
package io.raltanor.stackademia.data.models.live_events

data class LiveEventModel(
    val id: Int?,
    val title: String?,
    val journal_id: Int?,
    val journal_name: String?,
    val journal_image_url: String?,
    val description: String?,
    val start_date: Int?,
    val end_date: Int?
)
