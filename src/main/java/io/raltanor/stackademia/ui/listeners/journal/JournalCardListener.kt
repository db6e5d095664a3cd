package io.raltanor.stackademia.ui.listeners.journal

/**
 * Clicks on a journal card: the card itself or its follow/unfollow button.
 */
interface JournalCardListener {
    fun onButtonClick(follow: Boolean, position: Int)
    fun onItemClick(position: Int)
}
