/*
 * Filters autocomplete suggestions for CreateTermFragment by trimming and uppercasing the typed
 * text. Unless the fragment's selected type is "topic", that text itself becomes the first
 * suggestion, and ResearcherAPI is asked for matches once it has at least two characters. The list
 * and FilterResults built here are also handed to a PendingFilterListener, which refills them from
 * the response and calls publishResults itself. Nothing is filtered while the fragment is in
 * author mode.
 */
package io.raltanor.stackademia.ui.fragments

import android.widget.Filter

import io.raltanor.stackademia.network.ResearcherAPI

import java.util.ArrayList
import java.util.Locale

class AutoCompleteFilter(private val fragment: CreateTermFragment, private val adapter: CreateTermFragment.AutoCompleteAdapter): Filter() {
    override fun performFiltering(constraint: CharSequence): FilterResults {
        var filteredResults = ArrayList<String>()
        var filterResults = FilterResults()
        if(!fragment.isAuthor) {
            val mainText = constraint.toString().uppercase(Locale.getDefault())
            var searchString: String = mainText
            var startIndex: Int = 0
            var endIndex: Int = mainText.length - 1
            var startFound: Boolean = false

            // Trims characters with code 32 or less from both ends: startIndex first moves past
            // leading ones, then endIndex moves back past trailing ones. For example, "  AB " ends
            // with startIndex 2 and endIndex 3 and yields "AB"; empty input gives endIndex -1,
            // skips the loop and yields an empty string.
            while (startIndex <= endIndex) {
                var startCondition: Boolean = searchString[if (startFound == false) startIndex else endIndex].code <= 32
                if (startFound == false) {
                    if (startCondition == false)
                        startFound = true
                    else
                        startIndex++
                } else {
                    if (startCondition == false)
                        break
                    else
                        endIndex--
                }
            }

            searchString = searchString.subSequence(startIndex, endIndex + 1).toString()

            filteredResults.clear()
            val isTopic = fragment.selectedType == "topic"
            if(!isTopic)
                filteredResults.add(0, searchString)

            // A request is sent only for two or more characters after trimming; shorter input
            // keeps just the typed text, or nothing for topics.
            if (searchString.length > 1) {
                ResearcherAPI.cancelAllRequests("autocomplete")
                val type = if(isTopic) "Topic".lowercase(Locale.ROOT) else null
                ResearcherAPI.getAutocomplete(searchString, type, PendingFilterListener(filteredResults, fragment, isTopic, searchString, filterResults, this@AutoCompleteFilter, constraint))
            }
            // The results returned here hold what the list contains now; the listener later writes
            // into this same list and object.
            filterResults!!.values = filteredResults
            filterResults.count = filteredResults!!.size.toInt()
        }
        return filterResults
    }

    public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Author mode returns FilterResults with null values, so nothing reaches the adapter.
        val filteredData = results?.values as? ArrayList<String> ?: return

        adapter!!.mData = ArrayList(filteredData)
        if (fragment.isAuthor || results!!.count <= 0) {
            adapter.notifyDataSetInvalidated()
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
