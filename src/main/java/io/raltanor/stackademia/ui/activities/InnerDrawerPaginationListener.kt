/*
 * Connects scroll-driven pagination to the activity. The loading and last-page state read by the
 * base listener comes from flags on the activity, so each next page is fetched through loadNext
 * for the given content type.
 */
package io.raltanor.stackademia.ui.activities

import androidx.recyclerview.widget.LinearLayoutManager

import io.raltanor.stackademia.util.PaginationListener

class InnerDrawerPaginationListener(layoutManager: LinearLayoutManager, private val activity: MainTabbedActivity, private val contentTypeId: String) : PaginationListener(layoutManager) {
    override fun loadMoreItems() {
        // Set before loadNext so that isLoading already reports true while the next page is being
        // requested.
        activity.loadingItems = true
        activity.loadNext(contentTypeId)
    }

    override fun isLoading(): Boolean {
        return activity.loadingItems
    }

    override fun isLastPage(): Boolean {
        return activity.lastPage
    }
}
