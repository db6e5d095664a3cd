/*
 * Sends analytics events to the tracker returned by getInstance(context). Each log method returns
 * early when context is null. It then builds a JSON properties object from getAloomaParams for the
 * event name and page, adds the event fields, tracks the event and writes a debug log. A
 * JSONException stops the remaining fields from being added, but the partial object is still
 * tracked. For the follow action, logJournalView also gathers the journal's distinct subject and
 * research-area IDs and reports the follow to AdjustEvents and AnalyticsManager.
 */
package io.raltanor.stackademia.data

import android.content.Context
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.realm.database.JournalQueries
import io.raltanor.stackademia.data.realm.objects.Subject
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import org.json.JSONException
import org.json.JSONObject

object ResearcherAloomaEvents : AloomaEvents() {

    internal const val filterId = "filter_id"
    internal const val paperId = "paper_id"
    internal const val journalId = "journal_id"
    internal const val productId = "product_id"
    internal const val supplierId = "supplier_id"
    internal const val productName = "product_name"
    internal const val supplierName = "supplier_name"
    internal const val adStartPosition = "ad_start_index"
    internal const val adInterval = "ad_interval"
    internal const val position = "position"
    internal const val type = "type"

    /**
     * event_action is always set; event_details is added only when non-null.
     */
    @JvmStatic
    fun logArticleSearch(
        context: Context?,
        page: String?,
        action: String,
        eventDetails: JSONObject?
    ) {
        if (context == null) return
        val event = "general.article.search"
        // The put calls target the object returned by getAloomaParams. After a JSONException, the
        // fields not yet added stay missing.
        val properties = getAloomaParams(event, page).apply {
            try {
                put("event_action", action)
                if (eventDetails != null) put("event_details", eventDetails)
            } catch (e: JSONException) {
                SimpleLogger.logError("AloomaEvents", e.message)
            }
        }
        getInstance(context).track(event, properties)
        SimpleLogger.logDebug("AloomaEvents", event + properties.toString())
    }

    /**
     * The filterId parameter shadows the object's filterId key constant inside this method.
     */
    @JvmStatic
    fun logJournalView(
        context: Context?,
        eventPage: String, journalID: Long?,
        searchTerm: String?,
        researchAreaID: Long?,
        subjectID: Long?,
        eventAction: String, event_origin_: JSONObject?,
        event_details_: JSONObject?,
        filterId: Int? = null
    ) {
        if (context == null) return
        val event = "general.journal.view"
        val properties = getAloomaParams(event, eventPage).apply {
            try {

                // If journalID is null, JSONObject.put removes the event_label key instead of
                // storing null.
                put("event_label", journalID)
                if (!Utils.isStringNullOrEmpty(searchTerm))
                    put("event_search", searchTerm)
                if (researchAreaID != null)
                    put("event_research_area", researchAreaID)
                if (event_origin_ != null)
                    put("event_origin", event_origin_)
                if (subjectID != null)
                    put("event_subject", subjectID)
                if (event_details_ != null)
                    put("event_details", event_details_)
                // Filter IDs of zero or below count as no filter and are left out.
                if (filterId != null && filterId > 0)
                    put("event_filter", filterId)
                put("event_action", eventAction)
                // Only a follow action with a known journal ID triggers the follow reporting.
                if (journalID != null && eventAction == "follow") {
                    val subjectIDs = ArrayList<String>()
                    val researchAreaIDs = ArrayList<String>()
                    val subjectObjects = ArrayList<Subject>()
                    JournalQueries.getJournal(journalID)?.subjects?.let { subjectObjects.addAll(it) }
                    for (s in subjectObjects) {
                        // IDs are kept as strings and deduplicated with contains. For example, two
                        // subjects that both map to research area 7 put "7" into researchAreaIDs
                        // once.
                        if (!subjectIDs.contains("" + s.id)) subjectIDs.add("" + s.id)
                        for (id in Database.getResearchAreasIdFromSubjectId(s.id)) {
                            if (!researchAreaIDs.contains("" + id))
                                researchAreaIDs.add("" + id)
                        }
                    }
                    // This runs inside the try block, so a JSONException thrown by an earlier put
                    // skips the follow reporting.
                    AdjustEvents.sendJournalFollowed(journalID, researchAreaIDs, subjectIDs)
                    AnalyticsManager.logFollowJournal(journalID)
                }
            } catch (e: JSONException) {
                SimpleLogger.logError("AloomaEvents", e.message)
            }
        }
        getInstance(context).track(event, properties)
        SimpleLogger.logDebug("AloomaEvents", event + properties.toString())
    }

    /**
     * Every argument after context is optional, so callers pass only the fields they have.
     */
    @JvmStatic
    fun logContentView(
        context: Context?, label: Int? = null,
        eventPage: String? = null,
        eventAction: String? = null,
        eventDetails: JSONObject? = null,
        eventOrigin: JSONObject? = null
    ) {
        if (context == null) return
        val event = "general.content.view"
        val properties = getAloomaParams(event, eventPage).apply {
            try {
                // These three puts run unconditionally. A null value removes the key, so absent
                // fields are omitted.
                put("event_label", label)
                put("event_action", eventAction)
                put("event_details", eventDetails)
                if (eventOrigin != null)
                    put("event_origin", eventOrigin)
                // The view type comes from the saved user preference and is sent only when it is
                // non-empty.
                val viewType = getViewType(UserPrefs.instance.viewChoice)
                if (!Utils.isStringNullOrEmpty(viewType))
                    put("event_view_type", viewType)

            } catch (e: JSONException) {
                // Unlike the other methods, this one prints the stack trace instead of logging
                // through SimpleLogger.
                e.printStackTrace()
            }
        }
        getInstance(context).track(event, properties)
        SimpleLogger.logDebug("AloomaEvents", event + properties.toString())
    }

}
