/*
 * Holds the state of an onboarding step where the user picks journals. loadItems fetches a journal
 * package for the chosen topics, then fetches promoted content. It merges both into one mixed list
 * of PublicationModel and GuidanceContent entries and publishes that list through items. Selection
 * lives on the entries themselves: a subscribed timestamp on journals, an isSelected flag on
 * promoted entries. updateItems and addSelectedSearchResult keep every entry for one journal in
 * step through updateDuplicates, while getDistinctJournalIds and getSelectedPromotedContentIds
 * read the selections back.
 */
package io.raltanor.stackademia.data.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.promoted.PromotedContentModel
import io.raltanor.stackademia.data.models.onboarding.publication.PublicationModel
import io.raltanor.stackademia.data.models.packages.PackageModel
import io.raltanor.stackademia.data.realm.database.TopicsQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.network.PromotedNetworkManager
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.request.CampaignIdsObject
import io.raltanor.stackademia.network.request.onboarding.PackageRequest
import io.raltanor.stackademia.network.request.onboarding.PromotedContentBody
import io.raltanor.stackademia.ui.listeners.ResearcherGeneralListener
import io.raltanor.stackademia.util.ContentUtils
import io.raltanor.stackademia.util.Utils
import io.raltanor.stackademia.util.guidance.GuidanceUtils
import org.json.JSONObject

class OnboardingJournalsViewModel : ViewModel() {

    var items = MutableLiveData<ArrayList<Any>>()
    var isLoading = MutableLiveData<Boolean>()
    var showErrorMessage = MutableLiveData<Boolean>()
    /**
     * startIndex and interval come from the promoted content response and stay null when none was
     * returned; reset clears them.
     */
    var startIndex: Int? = null
    var interval: Int? = null
    /**
     * Index the list should scroll to after a search result is added or found; new journals set it
     * to 0.
     */
    var scrollToPosition: Int? = null
    /**
     * Set true by any user change, and false after a fresh load or reset.
     */
    var itemsHaveChanged: Boolean = false
    var updatePosition = MutableLiveData<Int>()

    fun loadItems(selectedTopics: List<OnboardingTopic>?, selectedResearchAreasIds: ArrayList<Long>) {
        isLoading.value = true
        // A null selectedTopics sends a null topic list, and topics whose topic value is null are
        // dropped.
        val request = PackageRequest(types = arrayListOf("journal"), topics = selectedTopics?.mapNotNull { it.topic })

        ResearcherAPI.getPackage(request, object : ResearcherGeneralListener {
            override fun onComplete(success: Boolean, message: String, data: Any?) {
                if (success) {
                    if (data != null && data is PackageModel) {
                        val journals = data.data?.journals
                        if (journals != null && journals.isNotEmpty()) {
                            val user = UserQueries.getUser()
                            // Every journal in the package starts out selected, stamped with the
                            // current time in seconds.
                            data.data!!.journals!!.forEach {
                                it.subscribed = System.currentTimeMillis() / 1000
                            }

                            // This second request runs only when the package has journals, and its
                            // result is merged with those journals in
                            // ContentUtils.getItemsWithPromotedContent.
                            PromotedNetworkManager.getInstance()!!.getPromotedContentForOnboarding(
                                "onboarding_journal_package",
                                PromotedContentBody(
                                    user_id = UserPrefs.getInstance().userID,
                                    subject_ids = TopicsQueries.getSubjectIdsFromTopics(selectedTopics),
                                    research_areas = selectedResearchAreasIds,
                                    topics = selectedTopics?.mapNotNull { it.topic },
                                    organisation_id = user?.university_id,
                                    position_id = user?.occupation_id
                                ),
                                object : ResearcherGeneralListener {
                                override fun onComplete(success: Boolean, message: String, data: Any?) {
                                    showErrorMessage.value = false
                                    var promotedContent: PromotedContentModel? = null
                                    // A failed or empty promoted response leaves promotedContent
                                    // null, so the list is built from journals alone and no error
                                    // is shown.
                                    if (success && data is PromotedContentModel && data.content != null) {
                                        promotedContent = data
                                        startIndex = data.start_index
                                        interval = data.interval
                                    // Promoted entries start out selected, like the journals.
                                    data.content!!.forEach {
                                        it.isSelected = true
                                    }

                                    data.content!!.sortedByDescending { it.priority }
                                }

                                        val adList = ContentUtils.getItemsWithPromotedContent(journals, promotedContent)
                                items.postValue(ArrayList(adList))
                                isLoading.postValue(false)
                                itemsHaveChanged = false
                            }
                            })

                            // Returning here skips the isLoading reset below, because the inner
                            // callback posts it.
                            return
                        }
                    }

                    // Reached when the package call succeeded but returned no journals; items is
                    // left unchanged.
                    isLoading.postValue(false)
                } else {
                    showErrorMessage.postValue(true)
                }
            }
        })
    }

    fun updateItems(context: Context?, position: Int, selected: Boolean) {
        // An out-of-range position changes no entry, but the method still flags itemsHaveChanged
        // and reposts items.
        if (items.value != null && items.value!!.size > position) {
            val item = items.value!![position]
            if (item is PublicationModel) {
                logSegmentEvent(context, selected, item.id)
                // Deselecting clears the timestamp to null, which getDistinctJournalIds treats as
                // unselected.
                item.subscribed = if (selected) Utils.currentTimestamp else null
                updateDuplicates(item.id, selected)
            } else if (item is GuidanceContent) {
                val guidanceItem = item
                val id = guidanceItem.sponsoredID
                if (id != null) logSegmentEvent(context, selected, id)
                guidanceItem.isSelected = selected
                // Duplicates are matched by comparing sponsoredID with journal ids, so a promoted
                // entry and a plain journal with the same id change together.
                updateDuplicates(guidanceItem.sponsoredID, selected)
            }
        }

        itemsHaveChanged = true
        items.postValue(items.value)
    }

    fun addSelectedSearchResult(context: Context?, journal: PublicationModel, searchTerm: String?) {
        logSegmentEvent(context, true, journal.id, searchTerm)
        // Ids of the journals already in the list; promoted entries are not counted here.
        val journalIds: List<Long>? = items.value?.filterIsInstance<PublicationModel>()?.map { model -> model.id }?.distinct()

        if (journalIds != null && journalIds.isNotEmpty()) {
            if (!journalIds.contains(journal.id)) {
                addNewJournal(journal)
            } else {
                if (items.value != null) {
                    // Only the first matching journal is stamped and becomes the scroll target;
                    // updateDuplicates below then updates every other copy.
                    for (i in 0 until items.value!!.size) {
                        val potentialPackageJournal = items.value!![i]
                        if (potentialPackageJournal is PublicationModel && potentialPackageJournal.id == journal.id) {
                            potentialPackageJournal.subscribed = Utils.currentTimestamp
                            scrollToPosition = i
                            break
                        }
                    }
                }
            }
        } else {
            addNewJournal(journal)
        }

        itemsHaveChanged = true
        items.postValue(items.value)
        updateDuplicates(journal.id, true)
    }

    /**
     * Walks the whole list, and for each journal with this id sets or clears the timestamp and
     * posts its index to updatePosition. Promoted entries are posted only when their flag actually
     * changes. A null id does nothing.
     */
    private fun updateDuplicates(journalId: Long?, selected: Boolean) {
        if (items.value != null && journalId != null) {
            for (j in 0 until items.value!!.size) {
                val i = items.value!![j]
                if (i is PublicationModel && i.id == journalId) {
                    i.subscribed = if (selected) System.currentTimeMillis() / 1000 else null
                    updatePosition.postValue(j)
                } else if (i is GuidanceContent && i.sponsoredID == journalId) {
                    if (i.isSelected != selected) {
                        i.isSelected = selected
                        updatePosition.postValue(j)
                    }
                }
            }
        }
    }

    private fun addNewJournal(journal: PublicationModel) {
        // Writing through setValue here requires the main thread.
        if (items.value == null) {
            items.value = ArrayList()
        }

        journal.subscribed = Utils.currentTimestamp
        // New journals go to the top: a list of 5 becomes 6, with the new journal at index 0.
        items.value?.add(0, journal)
        scrollToPosition = 0
    }

    /**
     * Collects the ids of selected journals and of the journals behind selected promoted entries.
     * Nulls and repeats are removed, so a journal listed twice yields one id.
     */
    fun getDistinctJournalIds(): ArrayList<Long> {
        val ids = ArrayList<Long?>()

        items.value?.forEach {
            when (it) {
                is PublicationModel -> if (it.subscribed != null) ids.add(it.id)
                is GuidanceContent -> if (it.isSelected) ids.add(GuidanceUtils.getJournalIdFromGuidanceContent(it))
            }
        }

        return ArrayList(ids.filterNotNull().distinct())
    }

    /**
     * Builds one entry per selected promoted item, pairing its journal id with its campaign id;
     * repeats are kept.
     */
    fun getSelectedPromotedContentIds(): ArrayList<CampaignIdsObject> {
        val ids = ArrayList<CampaignIdsObject?>()
        items.value?.forEach {
            if (it is GuidanceContent && it.isSelected) {
                ids.add(CampaignIdsObject(GuidanceUtils.getJournalIdFromGuidanceContent(it), it.campaign_id))
            }
        }
        return ArrayList(ids.filterNotNull())
    }

    fun reset() {
        // postValue is asynchronous, so items may still hold the old list until the main thread
        // runs.
        items.postValue(ArrayList())
        isLoading.postValue(false)
        showErrorMessage.postValue(false)
        startIndex = null
        interval = null
        scrollToPosition = null
        itemsHaveChanged = false
    }

    private fun logSegmentEvent(
        context: Context?,
        selectedJournal: Boolean,
        journalId: Long,
        searchTerm: String? = null
    ) {
        // Without a context no event is logged, but callers still apply the selection.
        if (context == null) return
        val eventName = if (selectedJournal) "select_journal"
        else "deselect_journal"

        // Selections that come from search also get an origin of search in the properties.
        val properties = JSONObject().put("journal_id", journalId)
        if (searchTerm != null) {
            properties.put("origin", "search")
            JSONObject().put("event_search", searchTerm)
        }

        SegmentEvents.getInstance(context).logOnboardingInteraction("onboarding.journals", eventName, properties)
    }
}
