package io.raltanor.stackademia.ui.listeners

/**
 * A click on a list header, with the header's type and name.
 */
interface HeaderListItemListener {
    /**
     * HeaderIconViewHolder passes its row position with the content type's type key and name.
     */
    fun onClick(position: Int?, type: String, name: String)
}
