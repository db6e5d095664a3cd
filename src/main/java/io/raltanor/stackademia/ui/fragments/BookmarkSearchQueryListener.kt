/*
 * Reacts to search text changes and submits for the bookmarks search view. Every change
 * repopulates the fragment's adapter and toggles the tab strip and reference managers row. A
 * non-empty submit opens BookmarkSearchResultsActivity with the query.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Intent
import android.view.View
import android.widget.SearchView
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.ui.activities.BookmarkSearchResultsActivity

internal class BookmarkSearchQueryListener(private val setup: BookmarkSearchViewSetup) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        // The query is read from the search view rather than the argument, and empty text opens
        // nothing.
        if (this.setup.fragment.binding.searchView.query.toString().isNotEmpty()) {
            val intent: Intent = Intent(this.setup.fragment.context, BookmarkSearchResultsActivity::class.java)
            intent.putExtra("Query", this.setup.fragment.binding.searchView.query.toString())
            // The result comes back to the fragment under request code 3.
            this.setup.fragment.startActivityForResult(intent, 3)
        }
        // Returning false leaves the SearchView's own submit handling in place.
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        this.setup.fragment.populateAdapter(query)
        // Cleared text shows the tabs again and shows the row only if the preference asks for it,
        // while any text hides the tabs but keeps their space and removes the row entirely.
        if (query.isEmpty()) {
            this.setup.fragment.binding.fragmentTabsLayout.visibility = View.VISIBLE
            if (UserPrefs.getInstance().showRefManagersView) {
                this.setup.fragment.binding.refManagersLayout.visibility = View.VISIBLE
            }
        } else {
            this.setup.fragment.binding.fragmentTabsLayout.visibility = View.INVISIBLE
            this.setup.fragment.binding.refManagersLayout.visibility = View.GONE
        }
        return false
    }
}
