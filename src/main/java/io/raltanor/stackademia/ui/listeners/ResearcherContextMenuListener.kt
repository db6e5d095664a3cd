package io.raltanor.stackademia.ui.listeners

/**
 * Items of the app's context menu; each menu user overrides the items its menu shows.
 */
interface ResearcherContextMenuListener {
    /**
     * Every item does nothing by default, so a menu user ignores the items it does not override.
     */
    fun onCreated(position: Int) {}
    fun onMostRelevant() {}
    fun onMostRecent() {}
    fun onRenameClick(feedItem: Int) {}
    fun onDeleteClick(feedItem: Int) {}
    fun onMoveToClick(feedItem: Int) {}
    fun onCancelClick(feedItem: Int) {}
}
