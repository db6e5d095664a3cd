/*
 * Applies the result of a publication search for newText to the activity's search list. A
 * successful PublicationsModel puts its journals, or an empty list when they are null, into the
 * shared publicationsForSearch Ref. Results are then shown in the adapter, and otherwise the
 * empty-search view appears and the adapter is cleared.
 */
package io.raltanor.stackademia.ui.activities.onboarding.deprecated

import android.view.View

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class OnboardingPublicationsActivitySetupSearch7OnQueryTextChange1(
    private val publicationsForSearch: Ref.ObjectRef<List<PublicationModel>>,
    private val activity: OnboardingPublicationsActivity,
    private val newText: String
) : ResearcherGeneralListener {
    override fun onComplete(success: Boolean, message: String, data: Any?) {
        if (success && data is PublicationsModel) {
            publicationsForSearch.element = data.data.journals
                    ?: ArrayList()
            // After the elvis fallback the element is never null, so only emptiness decides this
            // branch.
            if (publicationsForSearch.element != null && !publicationsForSearch.element.isEmpty()) {
                activity.searchAdapter?.updateSearchTerm(newText)
                activity.searchAdapter?.updateData(publicationsForSearch.element)
                // This call runs only when results were shown, and it gets the search layout
                // manager.
                activity.logSegmentEvent(activity.searchLayoutManager, true)
            } else {
                activity.binding.emptySearchView.visibility = View.VISIBLE
                activity.searchAdapter?.updateSearchTerm(null)
                activity.searchAdapter?.updateData(ArrayList())
            }
        } else if (activity.binding.searchView.hasFocus()) {
            activity.binding.emptySearchView.visibility = View.VISIBLE
            activity.searchAdapter?.updateSearchTerm(null)
            activity.searchAdapter?.updateData(ArrayList())
        }
    }
}
