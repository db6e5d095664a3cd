package io.raltanor.stackademia.ui.listeners

/**
 * Passes bookmark changes made inside a folder page up to the bookmarks screen.
 */
interface BookmarksFragmentListener {
    fun bookmarkDelete()
    /**
     * paperPosition is the bookmark's row; currentFolderPosition is the folder it is in.
     */
    fun moveBookmark(paperId: Int, currentFolderPosition: Int, paperPosition: Int)
}
