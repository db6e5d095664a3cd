/*
 * Watches scroll states of the bookmarks list. When scrolling stops and the fragment's
 * userIntercept flag is set, it asks the fragment to log the articles in view using its layout
 * manager. Dragging and settling only write debug lines.
 */
package io.raltanor.stackademia.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import io.raltanor.stackademia.util.SimpleLogger

internal class BookmarkResultsScrollListener(private val setup: BookmarkSearchViewSetup) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // BookmarkResultsTouchListener sets this flag on a finger move, and this listener
                // only reads it and never clears it.
                if (this.setup.fragment.userIntercept) {
                    this.setup.fragment.logArticlesInView(this.setup.fragment.layoutManager)
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> SimpleLogger.logDebug("Bookmarks", "Dragging")
            RecyclerView.SCROLL_STATE_SETTLING -> SimpleLogger.logDebug("Bookmarks", "Settling")
        }
    }
}
