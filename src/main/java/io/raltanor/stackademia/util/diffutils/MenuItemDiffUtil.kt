/*
 * A DiffUtil callback for mixed menu lists holding Ints, content types, feed menu items, side-menu
 * feed items and side-menu UI components. areItemsTheSame matches each type by its own key (name,
 * filterID, id plus type, or type alone), and DiffUtil calls areContentsTheSame only for pairs
 * matched that way. Items of different types never match, so a position whose type changes shows
 * up as a removal plus an insertion.
 */
package io.raltanor.stackademia.util.diffutils

import androidx.recyclerview.widget.DiffUtil
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent

/**
 * Both lists are read by position while the diff runs, so they must not change until
 * DiffUtil.calculateDiff returns.
 */
class MenuItemDiffUtil(private val mOldList: List<Any>,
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
        return if (old is Int && new is Int) {
            old === new
        } else if (old is ContentTypeModel && new is ContentTypeModel) {
            old.name == new.name
        }
        else if (old is FeedMenuItem && new is FeedMenuItem) {
            old.filterID == new.filterID
        }
        else if (old is SideMenuFeedItem && new is SideMenuFeedItem) {
            // Both id and type must be equal, so a feed item and a non-feed item that share an id
            // count as different items.
            old.id == new.id && old.type == new.type
        }
        else if (old is SideMenuUIComponent && new is SideMenuUIComponent) {
            // Keyed by type alone, so two components of the same type are treated as the same
            // item.
            old.type == new.type
        }
        else {
            false//when its different types -> not the same
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = mOldList.get(oldItemPosition)
        val new = mNewList.get(newItemPosition)
        return if (old is Int && new is Int) {
            old === new
        } else if (old is ContentTypeModel && new is ContentTypeModel) {
            // Name serves as both identity and content, so a matched ContentTypeModel pair is
            // never reported as changed.
            old.name == new.name
        }
        else if (old is FeedMenuItem && new is FeedMenuItem) {
            // Contents count as equal whenever the indicator matches, whatever other FeedMenuItem
            // fields hold.
            old.indicator == new.indicator
        }
        else if (old is SideMenuFeedItem && new is SideMenuFeedItem) {
            old.name == new.name && old.editable == new.editable && old.indicator == new.indicator && old.selected == new.selected
        }
        else if (old is SideMenuUIComponent && new is SideMenuUIComponent) {
            old.name == new.name && old.editable == new.editable && old.collapsed == new.collapsed && old.selected == new.selected
        }
        else {
            false//when its different types -> contents cant be same
        }
    }
}
