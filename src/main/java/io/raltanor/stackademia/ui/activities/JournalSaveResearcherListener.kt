/*
 * On a successful publications response, copies the first journal's id, name and cover image URL
 * into a new JournalLight and saves it through JournalQueries. Failures and empty lists do
 * nothing.
 */
package io.raltanor.stackademia.ui.activities

import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationsModel
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.JournalLight
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener

class JournalSaveResearcherListener : ResearcherGeneralListener {
    override fun onComplete(success: Boolean, message: String, data: Any?) {
        if (success && data != null && data is PublicationsModel) {
            val publications: PublicationsModel = data
            if (!publications.getData().getJournals().isNullOrEmpty()) {
                // Only the first journal is stored, and any others in the response are dropped.
                val aPub: PublicationModel = publications.getData().getJournals().get(0)
                val newJournal = JournalLight()
                newJournal.id = aPub.id
                newJournal.name = aPub.name
                newJournal.cover_image_url = aPub.cover_image_url
                // The save result goes to a listener that ignores both success and failure.
                JournalQueries.saveJournalLight(newJournal, JournalSaveRealmListener())
            }
        }
    }

}
