/*
 * A DiffUtil callback over two OnboardingTopic lists, where topic identifies an item and selected
 * is the only other field compared, so flipping a selection produces a change event for that row.
 */
package io.raltanor.stackademia.util.diffutils

import androidx.recyclerview.widget.DiffUtil
import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic

class OnboardingTopicsDiffUtil(private val mOldList: List<OnboardingTopic>,
                        private val mNewList: List<OnboardingTopic>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = mOldList.get(oldItemPosition)
        val new = mNewList.get(newItemPosition)
        return old.topic == new.topic
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = mOldList.get(oldItemPosition)
        val new = mNewList.get(newItemPosition)
        // The topic check repeats areItemsTheSame, and DiffUtil only calls this for matched pairs,
        // so selected decides the result.
        return old.topic == new.topic && old.selected == new.selected
    }
}
