/*
 * Per-tab filter state: two paper ids and whether the indicator shows; needsUpdating is true only
 * while the indicator is hidden.
 */
package io.raltanor.stackademia.util

class FilterTabState {
    var topmostPaperId: Int? = null
    var lastRequestedPaperId: Int? = null
    var showIndicator = false


    fun needsUpdating() = !showIndicator
}
