/*
 * Adds a BookmarkTabSelectedListener to the fragment's tab layout, so each call adds one more
 * listener.
 */
package io.raltanor.stackademia.ui.fragments

internal class BookmarkTabsSetup(internal val fragment: BookmarkFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.binding.fragmentTabs.addOnTabSelectedListener(BookmarkTabSelectedListener(this))
    }
}
