/*
 * Builds one JSON property object per analytics event and passes it to a shared tracker. Every
 * public log method delegates to send, which drops the event when the context is null, starts from
 * getAloomaParams, applies the caller's fill block to add event-specific keys, then tracks and
 * logs the result. The single Tracker lives in the companion, so all callers reach the same object
 * whatever context they pass. Optional arguments are mostly added only when present, so a missing
 * value means a missing key rather than a JSON null.
 */
package io.raltanor.stackademia.data

import android.content.Context
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.util.SimpleLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's events for the Alooma pipeline, named "general.<event>" with the same properties as
 * the Segment events. No Alooma collector is part of this build: the tracker records nothing, and
 * each event is only written to the debug log.
 */
open class AloomaEvents {

    /**
     * The internal constructor limits creation to this module; the companion keeps the only
     * instance used here.
     */
    class Tracker internal constructor() {
        fun track(event: String, properties: JSONObject) {}
    }

    companion object {
        private const val TAG = "AloomaEvents"
        private val tracker = Tracker()

        /**
         * The context is not read: every call returns the same tracker.
         */
        @JvmStatic
        fun getInstance(context: Context): Tracker = tracker

        /** The properties every event carries. */
        @JvmStatic
        fun getAloomaParams(event: String, page: String?): JSONObject = JSONObject().apply {
            put("event_name", event)
            put("environment", ENVIRONMENT)
            put("event_source", RESEARCHER_EVENT_SOURCE)
            // Events logged with a null page, such as app active and inactive, carry no event_page
            // key.
            if (page != null) put("event_page", page)
        }

        /** The name of a feed layout (UserPrefs.viewChoice), null for an unknown one. */
        @JvmStatic
        fun getViewType(viewType: Int?): String? = when (viewType) {
            // Any other value, null included, maps to null and logArticleView then leaves
            // event_view_type out; for example 1 gives list_view and 5 gives no key.
            0 -> "expanded_view"
            1 -> "list_view"
            2 -> "free_scroll"
            else -> null
        }

        /**
         * fill defaults to an empty block, so events that carry only the base keys pass none.
         */
        private fun send(context: Context?, event: String, page: String?, fill: JSONObject.() -> Unit = {}) {
            // A null context returns before anything is built, so the event is neither tracked nor
            // logged.
            if (context == null) return
            val properties = getAloomaParams(event, page)
            // If a put inside fill throws JSONException, the error is logged and the event is
            // still tracked with the keys put before the failing one.
            try {
                properties.fill()
            } catch (e: JSONException) {
                SimpleLogger.logError(TAG, e.message)
            }
            getInstance(context).track(event, properties)
            // The log line is the event name followed directly by the JSON text with no separator.
            SimpleLogger.logDebug(TAG, event + properties.toString())
        }

        @JvmStatic
        fun logAppActive(context: Context?) = send(context, "general.app.active", null)

        @JvmStatic
        fun logAppInactive(context: Context?) = send(context, "general.app.inactive", null)

        @JvmStatic
        fun logAndroidLogin(context: Context?) = send(context, "general.android.login", "login")

        @JvmStatic
        fun logArticleView(
            context: Context?,
            page: String?,
            articleID: Int?,
            filterID: Int?,
            eventCriteria: String?,
            researchAreaID: Long?,
            subjectID: Long?,
            searchTerm: String?,
            viewType: Int?,
            eventAction: String,
            details: JSONObject?,
            shareID: Int?,
            sharedPaperSenderId: Int?
        ) = send(context, "general.article.view", page) {
            if (articleID != null) put("event_label", articleID)
            // A filterID of -1 is treated like null: no event_filter key is written.
            if (filterID != null && filterID != -1) put("event_filter", filterID)
            // Empty strings are dropped as well as null, here and for searchTerm.
            if (!eventCriteria.isNullOrEmpty()) put("event_criteria", eventCriteria)
            if (researchAreaID != null) put("event_criteria_research_area", researchAreaID)
            if (subjectID != null) put("event_criteria_subject", subjectID)
            if (!searchTerm.isNullOrEmpty()) put("event_search", searchTerm)
            getViewType(viewType)?.let { put("event_view_type", it) }
            if (details != null) put("event_details", details)
            if (shareID != null) put("event_share_id", shareID)
            if (sharedPaperSenderId != null) put("event_criteria_shared_sender", sharedPaperSenderId)
            // event_action is written on every article view, after the optional keys.
            put("event_action", eventAction)
        }

        @JvmStatic
        fun logBookmarkSearch(context: Context?) = send(context, "general.article.search", "search")

        @JvmStatic
        fun logBookmarksFolderSelect(context: Context?, folderId: Long?) = send(context, "general.folder", "bookmarks") {
            if (folderId != null) put("event_label", folderId)
            // This and logSelectAddNewFolder share the event name general.folder; event_type and
            // event_action tell them apart.
            put("event_action", "select")
        }

        @JvmStatic
        fun logSelectAddNewFolder(context: Context?) = send(context, "general.folder", "bookmarks") {
            put("event_type", "edit_add")
            put("event_action", "select")
        }

        @JvmStatic
        fun logAddNewFolder(context: Context?, folder: BookmarksFolder?, page: String?) = send(context, "general.folder", page) {
            put("event_type", "edit_add")
            put("event_action", "complete")
            // event_label is left out when the folder or its id is null.
            if (folder?.id != null) put("event_label", folder.id)
        }

        @JvmStatic
        fun logAddNewFilter(context: Context?, paperFilter: PaperFilter?, page: String?) = send(context, "general.filter", page) {
            put("event_type", "edit_add")
            put("event_action", "complete")
            paperFilter?.id?.let { put("event_filter", it) }
        }

        @JvmStatic
        fun logJournalSearch(context: Context?, page: String?) = send(context, "general.journal.search", page)

        @JvmStatic
        fun logJournalResearchAreaClick(context: Context?, researchAreaID: Long) =
            send(context, "general.journal.research_area.click", "all.journals.research.areas") {
                put("event_research_area", researchAreaID)
            }

        @JvmStatic
        fun logUserView(context: Context?, eventAction: String?, label: Long?, actionDetails: JSONObject?, page: String?) =
            send(context, "general.user.view", page) {
                if (eventAction != null) put("event_action", eventAction)
                if (label != null) put("event_label", label)
                // An empty details object is dropped too, unlike the details parameters of the
                // other events.
                if (actionDetails != null && actionDetails.length() > 0) put("event_action_details", actionDetails)
            }

        @JvmStatic
        fun logUserProfileSelect(context: Context?, eventAction: String?, label: Int?, page: String?, userName: String?) =
            send(context, "general.user.profile_select", page) {
                if (eventAction != null) put("event_action", eventAction)
                if (label != null) put("event_label", label)
                // The user name is wrapped in a nested object, giving event_details as an object
                // with one user_name key.
                if (!userName.isNullOrEmpty()) put("event_details", JSONObject().put("user_name", userName))
            }

        @JvmStatic
        fun logRegistrationOnboardingStarted(context: Context?, origin: JSONObject?) =
            send(context, "general.registration.onboarding.started", "onboarding.profile") {
                if (origin != null) put("event_origin", origin)
            }

        /**
         * Steps 0 to 5 are the profile, research areas, subjects, journals, feed and content types
         * pages; the step's chosen ids go in event_step_data.
         */
        @JvmStatic
        fun logRegistrationOnboardingStepFinished(context: Context?, step: Int, stepData: Collection<*>?, origin: JSONObject?) {
            // A step outside 0 to 5, say 6, gets a null page: event_page is omitted but event_step
            // still records the number.
            val page = when (step) {
                0 -> "onboarding.profile"
                1 -> "onboarding.research.areas"
                2 -> "onboarding.subjects"
                3 -> "onboarding.journals"
                4 -> "onboarding.filter"
                5 -> "onboarding.content.types"
                else -> null
            }
            send(context, "general.registration.onboarding.step.finished", page) {
                put("event_step", step)
                // Null or empty step data adds no key; otherwise the collection's elements are
                // copied into a JSONArray in its iteration order.
                if (!stepData.isNullOrEmpty()) put("event_step_data", JSONArray(stepData))
                if (origin != null) put("event_origin", origin)
            }
        }

        @JvmStatic
        fun logRegistrationOnboardingFinished(
            context: Context?,
            researchAreaIds: List<Long>?,
            subjectIds: List<Long>?,
            journalIds: Set<*>?,
            filterIds: Set<*>?,
            origin: JSONObject?
        ) = send(context, "general.registration.onboarding.finished", null) {
            if (origin != null) put("event_origin", origin)
            // Each id collection is added only when non-empty; for the two sets the array order is
            // whatever order the set iterates in.
            if (!researchAreaIds.isNullOrEmpty()) put("event_research_area", JSONArray(researchAreaIds))
            if (!subjectIds.isNullOrEmpty()) put("event_subject", JSONArray(subjectIds))
            if (!journalIds.isNullOrEmpty()) put("event_journal", JSONArray(journalIds))
            if (!filterIds.isNullOrEmpty()) put("event_filter_ids", JSONArray(filterIds))
        }
    }
}
