package io.raltanor.stackademia.ui.listeners.feed

/**
 * Rows of the excluded research areas and subjects; each list overrides the actions it offers.
 */
interface ExcludeSubjectListener {
    /**
     * Only the toggle must be implemented; delete and select do nothing unless overridden.
     */
    fun onSectionToggled(open: Boolean, position: Int)
    fun onItemDeleted(position: Int) {}
    fun onItemSelected(position: Int, itemSelected: Boolean) {}
}
