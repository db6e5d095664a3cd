/*
 * Callbacks the home screen implements for its pages and dialogs: creating and deleting feeds, the
 * side menu and its drawer, and the bottom sheet.
 */
package io.raltanor.stackademia.ui.listeners

import io.raltanor.stackademia.ui.views.ArticleListView

/**
 * What the home screen's pages and dialogs ask of the home screen.
 */
interface MainActivityListener {
    fun onCreateFeed()
    fun onDeleteFeedFailed()
    fun resetMyFeeds()
    fun onKebabMenuClicked(paperPosition: Int, paperId: Int, feedId: Int?, articleListView: ArticleListView?)
    /**
     * selectedPosition is the row of items to mark, or null when no row matches the shown feed.
     */
    fun refreshSideMenu(items: ArrayList<Any>, selectedPosition: Int?)
    fun unlockNavigationDrawer()
    fun openNavigationDrawer()
    fun closeNavigationDrawer()
    fun lockNavigationDrawer()
    fun updateUser()
    fun closeSheet()
    fun openBottomSheet(feedId: Int?)
    fun openDrawer()
    fun updateFilterButtonStatus()
}
