package io.raltanor.stackademia.ui.listeners

/**
 * A choice in the bottom sheet of feed-term operators.
 */
interface BottomSheetTermListener {
    /**
     * item is the chosen operator; termItemPosition is the term it applies to.
     */
    fun onItemClick(item: String, position: Int, termItemPosition: Int)
}
