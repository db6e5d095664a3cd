/*
 * Attaches the suggestion, query, scroll and touch listeners, each holding this setup to reach the
 * fragment. It must run after binding is set, since every call goes through fragment.binding.
 */
package io.raltanor.stackademia.ui.fragments

internal class BookmarkSearchViewSetup(internal val fragment: BookmarkFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.binding.searchView.setOnSuggestionListener(BookmarkSearchSuggestionListener(this))
        this.fragment.binding.searchView.setOnQueryTextListener(BookmarkSearchQueryListener(this))
        this.fragment.binding.recyclerView.addOnScrollListener(BookmarkResultsScrollListener(this))
        this.fragment.binding.recyclerView.setOnTouchListener(BookmarkResultsTouchListener(this))
    }
}
