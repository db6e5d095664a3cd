/*
 * A DiffUtil callback for onboarding lists mixing PublicationModel and GuidanceContent entries.
 * Both types are identified by id. Contents compare name and subscribed for publications, and
 * header_title and isSelected for guidance entries, so toggling a subscription or a selection
 * rebinds only that row. Pairs of different types never match.
 */
package io.raltanor.stackademia.util.diffutils

import androidx.recyclerview.widget.DiffUtil
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

class OnboardingJournalsDiffUtil(private val mOldList: List<Any>,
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
        return if (old is PublicationModel && new is PublicationModel) {
            old.id == new.id
        } else if (old is GuidanceContent && new is GuidanceContent) {
            old.id == new.id
        }
        else {
            false//when its different types -> not the same
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = mOldList.get(oldItemPosition)
        val new = mNewList.get(newItemPosition)
        return if (old is PublicationModel && new is PublicationModel) {
            // Example: the same id with subscribed going from false to true gives areItemsTheSame
            // true and this false, so DiffUtil emits a change at that position rather than a move.
            old.name == new.name && old.subscribed == new.subscribed
        } else if (old is GuidanceContent && new is GuidanceContent) {
            old.header_title == new.header_title && old.isSelected == new.isSelected
        }
        else {
            false//when its different types -> not the same
        }
    }
}
