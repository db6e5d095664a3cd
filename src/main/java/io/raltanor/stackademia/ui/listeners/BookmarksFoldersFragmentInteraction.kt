package io.raltanor.stackademia.ui.listeners

import io.raltanor.stackademia.ResearcherAnnotations.BookmarksFoldersFragmentInteractionList

/**
 * Reports what the user did in a folders list: the action code is one of
 * BookmarksFoldersFragmentInteractionList (0 rename, 1 select, 2 delete, 3 create folder).
 */
interface BookmarksFoldersFragmentInteraction {
    /**
     * Callers name only the values their action needs; a call with no action code is a rename.
     */
    fun onFragmentInteraction(
        folderId: Long? = null,
        paperId: Int? = null,
        renameText: String? = null,
        papersPos: Int? = null,
        currentFoldersListPosition: Int? = null,
        selectedFolderListPosition: Int? = null,
        actionCode: Int? = BookmarksFoldersFragmentInteractionList.Rename
    )
}
