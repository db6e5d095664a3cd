/*
 * Pager adapter with one page per bookmark folder ID. Page 0 is titled as the new-folder page, and
 * every other title is looked up through BookmarksFolderQueries. It also implements
 * BookmarksFragmentListener by forwarding each callback unchanged to the optional outer listener.
 * Pages come from fragmentList by position, while the page count comes from folders.
 */
package io.raltanor.stackademia.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.realm.database.BookmarksFolderQueries
import io.raltanor.stackademia.ui.listeners.BookmarksFragmentListener

class BookmarksFoldersAdapter(fm: FragmentManager, var folders:List<Long>, val listener: BookmarksFragmentListener?, val context: Context?) :
        FragmentStatePagerAdapter(fm), BookmarksFragmentListener {
    /**
     * Indexed by page position in getItem.
     */
    private val fragmentList = ArrayList<Fragment>()

    init {
        for (i in folders.indices){
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int = folders.size

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // Falls back to "New" when the context or its resources are null.
            0 -> context?.resources?.getString(R.string.new_folder)?:"New"
            else -> BookmarksFolderQueries.getBookmarksFolderName(folders[position])
        }
    }

    /**
     * Does nothing when no outer listener was given.
     */
    override fun bookmarkDelete() {
        listener?.bookmarkDelete()
    }

    override fun moveBookmark(paperId: Int, currentFolderPosition: Int, paperPosition: Int) {
        listener?.moveBookmark(paperId,currentFolderPosition,paperPosition)
    }

    fun updateDataset(folders: List<Long>){
    }
}
