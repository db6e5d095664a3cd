/*
 * Wraps a nullable ArrayList of LiveEventModel entries under the events field.
 */
package io.raltanor.stackademia.data.models.live_events

import java.util.ArrayList

data class LiveEventsDataModel(
    val events: ArrayList<LiveEventModel>?
)
