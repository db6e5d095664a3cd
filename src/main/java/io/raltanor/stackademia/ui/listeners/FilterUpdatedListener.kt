/*
 * A process-wide registry of screens told about filter changes; onFilterUpdated calls each
 * listener in the order it was added.
 */
package io.raltanor.stackademia.ui.listeners

/**
 * Tells the registered screens that a feed (filter) changed.
 */
object FilterUpdatedListener {

    interface CustomEvent {
        fun onFilterUpdated(filterID: String)
        fun onMenuUpdate()
    }

    private val listeners = ArrayList<CustomEvent>()

    /**
     * A listener added twice is told once.
     */
    fun addListener(listener: CustomEvent) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: CustomEvent) {
        listeners.remove(listener)
    }

    fun onFilterUpdated(filterID: String) {
        // Iterates over a copy, so a listener may add or remove listeners while being told without
        // breaking the loop.
        for (listener in ArrayList(listeners)) {
            listener.onFilterUpdated(filterID)
        }
    }
}
