/*
 * Pages bookmark folders in a ViewPager2, one BookmarksFolderFragment per folder, keyed by the
 * folder id rather than its position. createFragment records each fragment against its folder id,
 * setItems drops records whose folder is gone and then dispatches a diff, and getItem finds a
 * fragment by position through that id. The adapter is also the fragments' listener and forwards
 * their bookmark events to the listener it was given.
 */
package io.raltanor.stackademia.ui.adapter.libarary

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.ui.fragments.BookmarksFolderFragment
import io.raltanor.stackademia.ui.listeners.BookmarksFragmentListener
import io.raltanor.stackademia.util.diffutils.FoldersDiffUtil

class FoldersAdapter(fa: FragmentActivity, val listener: BookmarksFragmentListener?, val context: Context?) :
    FragmentStateAdapter(fa),
    BookmarksFragmentListener {
    val folders = ArrayList<BookmarksFolder>()
    /**
     * Fragments are kept here with the item id of their folder at the same index in fragmentIds.
     * getItem returns null when no fragment has been created for the folder at the position.
     */
    private val fragmentBuilders = ArrayList<BookmarksFolderFragment>()
    private val fragmentIds = ArrayList<Long>()

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun createFragment(position: Int): Fragment {
        // Passing this makes the adapter the fragment's listener. When a fragment is created again
        // for an id already tracked, it replaces the old entry, so each id is recorded once.
        return BookmarksFolderFragment.newInstance(folders[position].id, folders[position].name, position, this).also {
            val itemId = getItemId(position)
            val index = fragmentIds.indexOf(itemId)
            if (index >= 0) {
                fragmentBuilders[index] = it
            } else {
                fragmentIds.add(itemId)
                fragmentBuilders.add(it)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // A folder with no id gets -1, and containsItem never matches such a folder because it
        // skips null ids.
        return folders[position].id ?: -1
    }

    /**
     * FragmentStateAdapter uses this with getItemId to decide whether a kept fragment still
     * belongs to a folder in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (item in folders) {
            if (item.id != null && item.id == itemId) {
                return true
            }
        }
        return false
    }

    fun getItem(position: Int): BookmarksFolderFragment? {
        return if (folders.size > position) {
            // indexOf yields -1 when no fragment was recorded for the id, and getOrNull(-1) then
            // yields null.
            fragmentBuilders.getOrNull(fragmentIds.indexOf(getItemId(position)))
        } else null
    }

    fun getFolderItem(position: Int): BookmarksFolder? {
        return if (folders.size > position) {
            folders[position]
        } else null
    }

    fun setItems(newItems: ArrayList<BookmarksFolder>) {
        // The diff compares the old list with the new one, so it must be computed before folders
        // is replaced.
        val diffResult = DiffUtil.calculateDiff(FoldersDiffUtil(folders, newItems))
        folders.clear()
        folders.addAll(newItems)
        // Walks backwards so removeAt does not shift entries not yet checked; ids [3, 5, 7] with
        // new folders [3, 7] remove index 1 and leave [3, 7].
        for (i in fragmentIds.indices.reversed()) {
            if (!containsItem(fragmentIds[i])) {
                fragmentIds.removeAt(i)
                fragmentBuilders.removeAt(i)
            }
        }
        diffResult.dispatchUpdatesTo(this as RecyclerView.Adapter<*>)
    }

    fun addItem(folder: BookmarksFolder) {
        folders.add(folder)
        // The new folder is appended, so its position is the last index.
        notifyItemInserted(folders.size - 1)
    }

    fun updateFolderName(position: Int, name: String) {
        if (folders.size > position) {
            // The folder object is changed in place, so the same object in any list passed earlier
            // also shows the new name.
            folders[position].name = name
            notifyItemChanged(position)
        }
    }

    override fun bookmarkDelete() {
        // With a null listener the event is dropped.
        listener?.bookmarkDelete()
    }

    override fun moveBookmark(paperId: Int, currentFolderPosition: Int, paperPosition: Int) {
        listener?.moveBookmark(paperId, currentFolderPosition, paperPosition)
    }
}
