package io.raltanor.stackademia.ui.listeners.live_events

/**
 * A live event was chosen.
 */
interface LiveEventListener {
    /**
     * This does nothing by default, so an implementer that skips it ignores the choice.
     */
    fun onClick(id: Int) {}
}
