package io.raltanor.stackademia.util.diffutils

import androidx.recyclerview.widget.DiffUtil
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder

/**
 * Folders are matched by id and redrawn when their name changes.
 */
class FoldersDiffUtil(private val oldList: List<BookmarksFolder>,
                      private val newList: List<BookmarksFolder>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].name == newList[newItemPosition].name
}
