/*
 * Outer wrapper, so the event list is read as data?.events, with both levels possibly null.
 */
package io.raltanor.stackademia.data.models.live_events

data class LiveEventsModel(
    val data: LiveEventsDataModel?
)
