/*
 * Puts the fragment into its starting search state by hiding the list while keeping its space,
 * making the search view unfocusable, removing the progress bar and attaching a focus listener
 * that logs searches.
 */
package io.raltanor.stackademia.ui.fragments

import android.view.View

internal class BookmarkSearchSetup(internal val fragment: BookmarkFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.binding.recyclerView.visibility = View.INVISIBLE
        this.fragment.binding.searchView.isFocusable = false
        this.fragment.binding.progressBar.visibility = View.GONE
        this.fragment.binding.searchView.setOnQueryTextFocusChangeListener(BookmarkSearchFocusListener(this))
    }
}
