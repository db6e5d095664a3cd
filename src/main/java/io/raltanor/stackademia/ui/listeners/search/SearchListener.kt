package io.raltanor.stackademia.ui.listeners.search

/**
 * Choices in the paper search: a result, or a stored search term.
 */
interface SearchListener {
    fun onPaperClicked(paperId: Int)
    fun onSearchClicked(id: String?)
    /**
     * position lets the list drop the row without looking it up by id.
     */
    fun onSearchDeleted(id: String?, position: Int)
}
