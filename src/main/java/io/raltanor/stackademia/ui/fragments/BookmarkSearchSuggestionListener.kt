/*
 * Handles the search view's suggestion list: a selection is consumed with no action, and a click
 * opens BookmarkSearchResultsActivity with the clicked suggestion as the query.
 */
package io.raltanor.stackademia.ui.fragments

import android.content.Intent
import android.database.Cursor
import android.widget.SearchView
import io.raltanor.stackademia.ui.activities.BookmarkSearchResultsActivity

internal class BookmarkSearchSuggestionListener(private val setup: BookmarkSearchViewSetup) : SearchView.OnSuggestionListener {
    override fun onSuggestionSelect(position: Int): Boolean {
        // Returning true marks the selection as handled, so no default action runs.
        return true
    }

    override fun onSuggestionClick(position: Int): Boolean {
        val intent: Intent = Intent(this.setup.fragment.context, BookmarkSearchResultsActivity::class.java)
        val selected: Cursor = this.setup.fragment.binding.searchView.suggestionsAdapter.cursor
        // The adapter's cursor is moved to the clicked row, and column 1 is then read as the query
        // text.
        selected.moveToPosition(position)
        intent.putExtra("Query", selected.getString(1))
        this.setup.fragment.startActivityForResult(intent, 3)
        return true
    }
}
