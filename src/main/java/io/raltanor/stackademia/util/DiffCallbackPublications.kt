/*
 * DiffUtil callback for lists that mix PublicationModel and GuidanceContent items, such as those
 * from ContentUtils.getItemsWithPromotedContent. Items match by type and id. For publications, the
 * optional old and new selection lists decide whether an item's contents changed.
 */
package io.raltanor.stackademia.util

import androidx.recyclerview.widget.DiffUtil
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent

class DiffCallbackPublications(private val mOldList: List<Any>,
                                private val mNewList: List<Any>,
                                private val oldSelected: List<Any>? = null,
                                private val newSelected: List<Any>? = null) : DiffUtil.Callback() {

    /**
     * @see androidx.recyclerview.widget.DiffUtil.Callback.getOldListSize
     */
    override fun getOldListSize(): Int {
        return mOldList.size
    }

    /**
     * @see androidx.recyclerview.widget.DiffUtil.Callback.getNewListSize
     */
    override fun getNewListSize(): Int {
        return mNewList.size
    }

    /**
     * @see androidx.recyclerview.widget.DiffUtil.Callback.areItemsTheSame
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldModel = this.mOldList[oldItemPosition]
        val newModel = this.mNewList[newItemPosition]

        // Items of different or other types never match, so a publication and a guidance item at
        // the same id are treated as a remove and an insert.
        return if (oldModel is PublicationModel && newModel is PublicationModel){
            oldModel.id == newModel.id
        }else if(oldModel is GuidanceContent && newModel is GuidanceContent){
            oldModel.id == newModel.id
        }else{
            false
        }
    }

    /**
     * @see androidx.recyclerview.widget.DiffUtil.Callback.areContentsTheSame
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        //NOTE - Handle sponsor journals気をつけ
        val oldModel = this.mOldList[oldItemPosition]
        val newModel = this.mNewList[newItemPosition]

        if (oldModel is PublicationModel && newModel is PublicationModel) {
            var areEqual = oldModel.name == newModel.name

            if(oldSelected != null && newSelected != null) {
                // Each value is 1 only if that selection list contains both the old and the new
                // model, compared with equals. An item selected before but not after gives 1
                // against 0 and is rebound.
                val oldSelectedValue = if (oldSelected.contains(oldModel) && oldSelected.contains(newModel)) 1 else 0
                val newSelectedValue = if (newSelected.contains(oldModel) && newSelected.contains(newModel)) 1 else 0

                // When both selection lists are given, the selection comparison replaces the name
                // comparison rather than adding to it.
                areEqual = (oldSelectedValue == newSelectedValue)
            }
            return areEqual
        }

        if (oldModel is GuidanceContent && newModel is GuidanceContent) {
            oldModel.isSponsoredJournal() == newModel.isSponsoredJournal()
        }
        return false
    }
}
