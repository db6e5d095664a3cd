/*
 * Callbacks from the rows of the feed-building screen to its host: editing, adding and removing
 * terms, naming the feed and opening help.
 */
package io.raltanor.stackademia.ui.listeners.feed

import io.raltanor.stackademia.data.FilterCreationContext

/**
 * Steps of building a feed from its terms.
 */
interface FeedCreationListener {
    fun onTermClick(feedCreationContext: FilterCreationContext, position: Int)
    fun onLogicFlowClick(logicFlow: String, position: Int)
    fun addKeywordTopicTerm()
    fun addAuthorTerm()
    fun openHelpScreen()
    fun onTermAdded()
    fun onTermRemoved(position: Int?)
    fun onFilterNameChanged(filterCreationContext: FilterCreationContext?, position: Int?)
}
