/*
 * A DiffUtil callback for lists that mix String entries with MyPapersWork papers. Papers are
 * identified by id and count as unchanged as long as the title is equal, while pairs of different
 * types never match, so a position switching between a String and a paper becomes a removal plus
 * an insertion.
 */
package io.raltanor.stackademia.util.diffutils

import androidx.recyclerview.widget.DiffUtil
import io.raltanor.stackademia.data.realm.objects.MyPapersWork

class OrcidPapersDiffUtil(private val mOldList: List<Any>,
                          private val mNewList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = mOldList.get(oldItemPosition)
        val new = mNewList.get(newItemPosition)
        return if (old is String && new is String) {
            old === new
        } else if (old is MyPapersWork && new is MyPapersWork) {
            old.id == new.id
        }
        else {
            false//when its different types -> not the same
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = mOldList.get(oldItemPosition)
        val new = mNewList.get(newItemPosition)
        return if (old is String && new is String) {
            old === new
        } else if (old is MyPapersWork && new is MyPapersWork) {
            // Only the title is compared, so a paper that keeps its id and title but changes other
            // fields is not reported as changed.
            old.title == new.title
        }
        else {
            false//when its different types -> contents cant be same
        }
    }
}
