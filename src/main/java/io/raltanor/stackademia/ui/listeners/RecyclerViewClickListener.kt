package io.raltanor.stackademia.ui.listeners

/**
 * A click on a list row, with the row's view type and the paper id or text it carries.
 */
interface RecyclerViewClickListener {
    /**
     * OrcidIdPaperViewHolder sends view type 1, a paper id that may be null, and the DOI.
     */
    fun onClick(position: Int, viewType: Int, articleID: Int?, stringValue: String?)
}
