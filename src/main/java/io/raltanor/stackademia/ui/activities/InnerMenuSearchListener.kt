/*
 * Reacts to search text in the publications drawer. Blank text clears the search results and
 * returns to the inner menu list, rebuilding that list first when journalsUpdate is set. Any other
 * text is passed to the activity's onTextChanged.
 */
package io.raltanor.stackademia.ui.activities

import android.view.View

import androidx.appcompat.widget.SearchView

import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.databinding.NavDrawerPublicationsBinding

class InnerMenuSearchListener(private val navDrawerPublicationsBinding: NavDrawerPublicationsBinding, private val activity: MainTabbedActivity, private val contentTypes: ArrayList<String>, private val contentTypeId: String) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(textValue: String): Boolean {
        if (textValue.isEmpty()) {
            navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
        }
        // Returning false leaves the default submit action to the SearchView.
        return false
    }

    override fun onQueryTextChange(textValue: String): Boolean {
        // Whitespace-only text counts as empty here, unlike the plain isEmpty check in
        // onQueryTextSubmit.
        if (textValue.trim().isEmpty()) {
            navDrawerPublicationsBinding.emptySearchView.visibility = View.GONE
            activity.searchAdapter?.refreshDataSet(ArrayList())
            // journalsUpdate must not be null here, or the !! throws.
            if (UserPrefs.getInstance().journalsUpdate!!) {
                activity.innerMenuAdapter?.refreshDataSet(ArrayList())
                activity.showSearchList(false)
                activity.refreshInnerMenuAdapter(contentTypes, contentTypeId, navDrawerPublicationsBinding)
            } else {
                activity.showSearchList(false)
            }
        } else {
            activity.onTextChanged(textValue, contentTypes, navDrawerPublicationsBinding)
        }
        return false
    }
}
