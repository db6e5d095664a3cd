/*
 * Connects a grid's pagination to the activity. When PaginationListener asks for more items, the
 * activity's loadingItems flag is set before loadNext runs, and the loading and last-page states
 * are read back from activity fields.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import androidx.recyclerview.widget.GridLayoutManager

import io.raltanor.stackademia.util.PaginationListener

class OnboardingPublicationsActivitySetupUI3(layoutManager: GridLayoutManager, private val activity: OnboardingPublicationsActivity) : PaginationListener(layoutManager) {
    override fun loadMoreItems() {
        // Set before loadNext, so isLoading already reports true while the next page is requested.
        activity.loadingItems = true
        activity.loadNext()
    }

    override fun isLoading(): Boolean {
        return activity.loadingItems
    }

    override fun isLastPage(): Boolean {
        return activity.lastPage
    }
}
