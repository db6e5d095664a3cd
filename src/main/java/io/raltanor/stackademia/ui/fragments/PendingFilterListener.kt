/*
 * Receives the ResearcherAPI autocomplete response for one AutoCompleteFilter query and pushes it
 * to the adapter by calling the filter's publishResults directly. It writes into the same list and
 * FilterResults that performFiltering returned, replacing their earlier content with the term
 * titles.
 */
package io.raltanor.stackademia.ui.fragments

import android.widget.Filter

import io.raltanor.stackademia.network.response.thesaurus.AutocompleteDataResponse
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener

import java.util.ArrayList

class PendingFilterListener(private val pendingFilteredResults: ArrayList<String>, val fragment: CreateTermFragment, val isTopic: Boolean, val mainText: String, val filterResults: Filter.FilterResults, val filter: AutoCompleteFilter, val constraint: CharSequence?):
    ResearcherGeneralListener {
    override fun onComplete(success: Boolean, message: String, data: Any?) {
        if(success && data is AutocompleteDataResponse && data.terms != null) {
            try{
                val terms = data.terms
                if (terms != null && terms.size > 0) {

                    if(fragment.isAuthor == false) {
                        pendingFilteredResults.clear()
                        for (term in terms) {
                            pendingFilteredResults?.add(term.getTermTitle(isTopic))
                            if(isTopic)
                                // Topic titles are also appended to the fragment's topics list,
                                // with no duplicate check.
                                fragment?.topics?.add(term.getTermTitle(isTopic))

                        }
                        // Moves the typed text to the front: typed "AI" with titles ["AB","AI"]
                        // gives ["AI","AB"]. remove drops only the first exact, case-sensitive
                        // match.
                        if(!isTopic){
                            pendingFilteredResults?.remove(mainText)
                            pendingFilteredResults?.add(0, mainText)
                        }



                        filterResults!!.values = pendingFilteredResults
                        filterResults.count = pendingFilteredResults!!.size.toInt()
                    }
                    // Called even in author mode, where filterResults keeps its earlier values;
                    // failed or empty responses publish nothing.
                    filter.publishResults(constraint, filterResults)
                }
            }catch(e: Exception){
                // Errors while building or publishing the list are printed and swallowed.
                e.printStackTrace()
            }
        }
    }
}
