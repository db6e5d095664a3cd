/*
 * Handles a publications response for an inner drawer list. When the response holds a non-empty
 * journal list, it stores the next cursor on the activity, fills the drawer adapter and updates
 * the last-page flag. Any other outcome shows an error message.
 */
package io.raltanor.stackademia.ui.activities

import android.view.View

import io.raltanor.stackademia.R
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.databinding.NavDrawerPublicationsBinding
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.Utils

class InnerDrawerResearcherListener(private val navDrawerPublicationsBinding: NavDrawerPublicationsBinding, private val activity: MainTabbedActivity, private val contentTypeId: String) : ResearcherGeneralListener {
    override fun onComplete(success: Boolean, message: String, data: Any?) {
        // The progress bar is hidden on every outcome, before the result is checked.
        navDrawerPublicationsBinding.progressBar.visibility = View.GONE
        if (success && data != null && data is PublicationsModel) {
            val publications: PublicationsModel = data
            if (!publications.getData().getJournals().isNullOrEmpty()) {
                val journals = publications.getData().getJournals()
                activity.nextCursor  = publications.getNext_cursor()
                activity.innerDrawerAdapterSetup(java.util.ArrayList(journals), contentTypeId, navDrawerPublicationsBinding)
                // A null cursor means there is no further page, so lastPage becomes true and
                // pagination stops.
                activity.lastPage = activity.nextCursor == null
                // Cleared only after a successful, non-empty load.
                UserPrefs.getInstance().journalsUpdate = false
                return
            }
        }
        // Reached on failure, on data of another type, or on a null or empty journal list.
        Utils.showUserMessage(activity.applicationContext, activity.binding.getRoot(), activity.resources.getString(R.string.unable_to_get_publications))
    }
}
