package io.raltanor.stackademia.ui.listeners.feed

import android.view.View
import io.raltanor.stackademia.data.models.feed.FeedMenuItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuFeedItem
import io.raltanor.stackademia.data.models.sidemenu.SideMenuUIComponent

/**
 * Clicks in the side menu. The menu adapters pass them on and handle only the edit toggle
 * themselves, so every other callback does nothing unless overridden.
 */
interface SideMenuItemListener {
    /**
     * HamburgerMenuItemViewHolder reports type 5, the feed rows' type, with the new editing state.
     */
    fun onEditClick(editing: Boolean, type: Int)
    fun onContentTypeClick(sideMenuUIComponent: SideMenuUIComponent) {}
    /**
     * Overrides inherit reset = false and may not restate it, so a call that passes only the item
     * gets false.
     */
    fun onFeedMenuItemClick(feedMenuItem: FeedMenuItem, reset: Boolean = false) {}
    fun onSideMenuItemClick(sideMenuFeedItem: SideMenuFeedItem, selectedPosition: Int?) {}
    fun onCreateFeedsClick() {}
    fun onAddPublicationClick() {}
    fun onEditFeedClick(v: View, filterId: Int) {}
    fun onDeleteFeedClick(filterId: Int, adapterPos: Int) {}
    fun onUnFollowPublication(journalId: Long, position: Int) {}
    fun innerItemSelected(position: Int, id: Int?) {}
    fun onHeaderCollapsed(type: Int, collapse: Boolean) {}
}
