package io.raltanor.stackademia.ui.listeners

/**
 * Folder actions coming from the context menu of a bookmarks list.
 */
interface BookmarksFoldersFragmentListener {
    fun create(position: Int)

    /**
     * Only the folder pickers pick a folder; other lists ignore it.
     */
    fun select(folderId: Long?, papersPosition: Int?, currentFoldersPosition: Int?, selectedFoldersPosition: Int?) {}

    /**
     * text is the new name for the folder at selectedFoldersPosition.
     */
    fun rename(text: String, selectedFoldersPosition: Int)
    fun delete(selectedFoldersPosition: Int)
    fun moveBookmark(position: Int)
}
