/*
 * Builds analytics events and sends them through the Segment Analytics singleton, forwarding some
 * to AdjustEvents and AnalyticsManager as well. Each log method starts from getGlobalProperties,
 * adds only the keys it was given, then serializes the whole JSONObject into one string stored
 * under the single Segment property "properties" before calling track with a fixed event name.
 * Most methods catch exceptions while filling the object, so the event is still sent with the keys
 * added so far. The companion's getInstance builds one instance, whose init block installs the
 * Analytics singleton and identifies the user.
 */
package io.raltanor.stackademia.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.raltanor.stackademia.data.firebase.AnalyticsManager
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.BookmarksFolder
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils.isStringNullOrEmpty
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONObject

/**
 * Read once; events report "production" only when ResearcherAPI.baseUrl is exactly the string
 * compared here, so any other URL, even one that differs only by a trailing slash, reports "test".
 */
val ENVIRONMENT = if(ResearcherAPI.baseUrl == "https://api.app-backend.example") "production" else "test"
const val RESEARCHER_EVENT_SOURCE = "researcher.android"

/**
 * Event names for the track call; the log methods below pass the same text to it.
 */
const val HAMBURGER_CLICK = "feed.side_menu.open"
const val FILTER_INDICATOR = "filter.indicator"
const val FILTER_FEED = "filter.feed"
const val FILTER_SORT = "filter.sort"
const val FEED_PAPER_OPTIONS = "feed.paper.options"
const val FILTER_SELECT = "filter.select"
const val FILTER_CLICK = "filter.click"
const val ARTICLE_VIEW = "article.view"
const val CARD_VIEW = "card.view"
const val JOURNAL_VIEW = "journal.view"
const val ANDROID_LOGIN = "android.login"
const val ANDROID_LOGOUT = "android.logout"
const val NOTIFICATION_OPENED = "notification.opened"
const val NOTIFICATION_UPDATED = "notification.updated"
const val SETTINGS_FEEDVIEW_CHANGE_CLICK = "settings.feedview.change.click"
const val SETTINGS_THEME_CHANGE_CLICK = "settings.theme.change.click"
const val SETTINGS_ZOTERO_SYNC_CLICK = "settings.zotero.sync.click"
const val SETTINGS_MENDELEY_SYNC_CLICK = "settings.mendeley.sync.click"
const val SETTINGS_ZOTERO_SYNC_COMPLETE = "settings.zotero.sync.complete"
const val SETTINGS_MENDELEY_SYNC_COMPLETE = "settings.mendeley.sync.complete"
const val APP_ACTIVE = "app.active"
const val APP_INACTIVE = "app.inactive"
const val JOURNAL_RESEARCH_AREA_CLICK = "journal.research_area.click"
const val JOURNAL_SUBJECT_CLICK = "journal.subject.click"
const val USER_VIEW = "user.view"
const val JOURNAL_SEARCH = "journal.search"
const val USER_PROFILE_SELECT = "user.profile_select"
const val ARTICLE_SEARCH = "article.search"
const val CONTENT_VIEW = "content.view"
const val NAV_MAIN_CLICK = "nav.main.click"
const val NAV_MAIN_INDICATOR = "nav.main.indicator"
const val REGISTRATION_ONBOARDING_STARTED = "registration.onboarding.started"
const val REGISTRATION_ONBOARDING_FINISHED = "registration.onboarding.finished"
const val REGISTRATION_ONBOARDING_STEP_FINISHED = "registration.onboarding.step.finished"
const val REGISTRATION_ONBOARDING_GDPR_AGREED = "registration.onboarding.gdpr.agreed"

const val TOOLTIP = "tooltip"

/**
 * Key names used inside the JSON object that each event sends as its "properties" string.
 */
const val event_origin = "event_origin"
const val event_type = "event_type"
const val event_source = "event_source"
const val event_contacts = "event_contacts"
const val event_contact_source = "event_contact_source"
const val event_page = "event_page"
const val event_view_type = "event_view_type"
const val event_filter = "event_filter"
const val event_search = "event_search"
const val event_criteria = "event_criteria"
const val event_indicator = "event_indicator"
const val event_folder = "event_folder"
const val event_origin_invite_token = "invite_token"
const val event_origin_more_tab = "more_tab"
const val event_origin_event_search = "event_search"
const val event_origin_event_subject = "event_subject"
const val event_origin_event_research_area = "event_research_area"
const val event_origin_type = "type"
const val event_origin_content_type = "content_type"
const val event_origin_content_id = "content_id"
const val event_origin_automatic_selection = "automatic_selection"
const val event_share_id = "event_share_id"
const val event_criteria_shared_recipients = "event_criteria_shared_recipients"
const val event_criteria_shared_sender = "event_criteria_shared_sender"
const val event_action = "event_action"
const val event_details = "event_details"
const val event_journal = "event_journal"
const val event_subject = "event_subject"
const val event_user = "user"
const val event_research_area = "event_research_area"
const val event_label = "event_label"
const val event_content_types = "event_content_types"
const val event_criteria_research_area = "event_criteria_research_area"
const val event_criteria_subject = "event_criteria_subject"
const val event_setting = "event_setting"
const val event_step = "event_step"
const val event_step_data = "event_step_data"
const val event_properties = "properties"
const val event_action_details = "event_action_details"
const val event_filter_ids = "event_filter_ids"

const val ad_interval = "ad_interval"
const val ad_position = "position"
const val ad_start_position = "ad_start_index"


/**
 * Trait key names; updateUserIdentity writes the same strings into the "user" trait.
 */
const val user_name = "user_name"
const val user_institution_id = "user_institution_id"
const val user_occupation_id = "user_occupation_id"
const val user_login_type = "user_login_type"

//actions
const val test = "test"
const val production = "production"
const val select_topic = "select_topic"
const val select_journal = "select_journal"
const val deselect_journal = "deselect_journal"
const val edit_journals = "edit_journals"
const val SHARE = "share"
const val SHARED = "shared"
const val FILTER = "filter"
const val top_papers = "top_papers"
const val FOLDER = "folder"
const val search = "search"
const val DOWNLOAD = "download"
const val SETTINGS = "settings"

//details
const val criteria = "identifier"
const val filter_id = "filter_id"

//regular stuff
const val identifier = "identifier"
const val origin = "origin"
const val type = "type"
const val product_id = "product_id"
const val product_name = "product_name"
const val paper_id = "paper_id"
const val research_area_id = "research_area_id"
const val journal_id = "journal_id"
const val subject_id = "subject_id"
const val channel_id = "channel_id"
const val FOLDER_ID = "folder_id"
const val top_papers_criteria = "top_papers_criteria"
const val topic_search = "topic_search"
const val topic_name = "topic_name"
const val supplier_id = "supplier_id"
const val supplier_name = "supplier_name"

//notifications stuff
const val notification_type = "notification_type"
const val environment = "environment"
const val feed_type = "feed_type"

const val ONBOARDING_INTERACTIONS = "onboarding_interactions"

/**
 * The Context given at construction serves every Analytics.with call; the companion keeps the
 * first instance, and so the first Context, for the life of the process.
 */
class SegmentEvents(val context: Context) {

    private val TAG = "SegmentEvents";

    /** Article View Helper **/
    fun logArticleView(
        page: String?,
         articleID: Int? = null,
         filterID: Int? = null,
         eventCriteria: String? = null,
         researchAreaID: Long? = null,
         subjectID: Long? = null,
         searchTerm: String? = null,
         viewType: Int? = null,
         eventAction: String,
         details: JSONObject? = null,
         shareID: Int? = null,
         sharedPaperSenderId: Int? = null,
         sharedPaperRecipientsIds: ArrayList<Any>? = null,
         origin: JSONObject? = null,
         actionDetails: JSONObject? = null
        ){
        // Every argument except eventAction is optional and added only when present, so a call
        // with just a page and "view" sends environment, event_source, event_page and
        // event_action.
        val properties = getGlobalProperties(page)
        // filterID -1 means no filter and is skipped while 0 is still sent; origin is skipped when
        // it has no keys, and recipients only when the list has entries.
        try {
            /** Paper ID **/
            if (articleID != null){properties.put("event_label", articleID)}
            /** Filter ID **/
            if (filterID != null && filterID != -1){properties.put("event_filter", filterID)}
            /** Filter Type **/
            if (!isStringNullOrEmpty(eventCriteria)){properties.put("event_criteria", eventCriteria)}
            /** Research Area ID **/
            if (researchAreaID != null){properties.put("event_criteria_research_area", researchAreaID)}
            /** Event Details **/
            if (details != null){properties.put("event_details", details)}
            /** Event Action Details **/
            if (actionDetails != null){properties.put("event_action_details", actionDetails)}
            /** Event Origin **/
            if (origin != null && origin.length() != 0){ properties.put("event_origin", origin)}
            /** Subject ID **/
            if (subjectID != null){
                properties.put("event_criteria_subject", subjectID)}
            /** Search Term **/
                if (!isStringNullOrEmpty(searchTerm)){properties.put("event_search", searchTerm)}
            /** Shared Paper ID **/
            if (shareID != null) {
               properties.put("event_share_id", shareID)}
            /** Shared Paper Sender Id **/
            if (sharedPaperSenderId != null){properties.put("event_criteria_shared_sender", sharedPaperSenderId)}
            /** View Type **/
            val viewTypeString = getViewType(viewType)
            // getViewType maps 0, 1 and 2 to expanded_view, list_view and free_scroll; null yields
            // an empty string and any other number null, and both are left out here.
            if (viewType != null && !isStringNullOrEmpty(viewTypeString)) {properties.put("event_view_type", viewTypeString)}
            /** Event Action (e.g. select, comment) **/
            properties.put("event_action", eventAction)
            /** Shared Paper Recipients **/
            if (!sharedPaperRecipientsIds.isNullOrEmpty()) {properties.put("event_criteria_shared_recipients", sharedPaperRecipientsIds)}
        } catch (e: Exception) {
            // An exception part-way leaves the keys put so far; the event is still tracked below.
            e.printStackTrace()
        }

        val ep = Properties()
        // The properties travel as one JSON string under "properties", so a consumer must parse
        // that string to reach event_action or any other key.
        ep.put("properties", properties.toString())
        Analytics.with(context).track("article.view", ep)
        SimpleLogger.logDebug(TAG, "article.view" + properties)
        /** Send Adjust Events **/
        articleID?.let {
            // These AdjustEvents calls need a non-null articleID and an exact action match of
            // view, bookmark, share or select; a bookmark also goes to AnalyticsManager with the
            // id widened to Long, e.g. 42 becomes 42L.
            if (eventAction == "view") { AdjustEvents.sendPaperViewed(it)}
            if (eventAction == "bookmark") { AdjustEvents.sendUserBookmarkedPaper(it)
                /** Bookmark paper **/
                AnalyticsManager.logBookmarkPaper(it.toLong())}
            if (eventAction == "share") {AdjustEvents.sendSharedPaper(it)}
            if (eventAction == "select") {AdjustEvents.sendPaperClicked(it)}
        }
    }

    /** Call when searching for papers **/
    fun logArticleSearch(page: String?, action: String, eventDetails: JSONObject?) {
        // There is no try here, so an exception from put propagates to the caller before anything
        // is tracked; eventDetails is added only when non-null.
        val properties = getGlobalProperties(page)
        properties.put("event_action", action)
        if (eventDetails != null){properties.put("event_details", eventDetails)}
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("article.search", ep)
        SimpleLogger.logDebug(TAG, "article.search" + properties)
    }

    /** Journal View Tracking **/
    fun logJournalView(page: String,
                       journalID: Long?,
                       searchTerm: String?,
                       researchAreaID: Long?,
                       subjectID: Long?,
                       eventAction: String,
                       origin: JSONObject? = null,
                       details: JSONObject? = null,
                       filterId: Int? = null) {

        // Journal events name their ids event_research_area and event_subject, where
        // logArticleView uses the event_criteria_ forms, so the two events report the same kind of
        // id under different keys.
        val properties = getGlobalProperties(page)
        // filterId is sent only when above zero, a stricter test than the -1 check in
        // logArticleView; origin is put even when it has no keys.
        try {
            /** Journal ID  **/
           if (journalID != null){properties.put("event_label", journalID)}
            /** Search Term **/
            if (!isStringNullOrEmpty(searchTerm)){properties.put("event_search", searchTerm)}
            /** Research Area ID **/
            if (researchAreaID != null){ properties.put("event_research_area", researchAreaID)}
            /** Subject ID **/
           if (subjectID != null){properties.put("event_subject", subjectID)}
            /** Event origin **/
            if (origin != null){properties.put("event_origin", origin)}
            /** Event Details **/
            if (details != null){properties.put("event_details", details)}
            /** Event Action (e.g. select, comment) **/
            properties.put("event_action", eventAction)
            /** filterId **/
            if (filterId != null && filterId > 0 ){properties.put("event_filter", filterId)}
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("journal.view", ep)
        // Right after the debug line, a "follow" action with a journal id is passed to
        // AdjustEvents.sendJournalFollowed and AnalyticsManager.logFollowJournal; any other action
        // or a null id sends nothing more.
        SimpleLogger.logDebug(TAG, "journal.view" + properties)
        /** Send Adjust Events  **/
        if (journalID != null && eventAction == "follow") {AdjustEvents.sendJournalFollowed(journalID)
            /** Follow journal **/
            AnalyticsManager.logFollowJournal(journalID)}
    }

    /** Call when viewing main Content (e.g. Onboarding, Filters, Questions) **/
    fun logContentView(label: Int? = null,
                       page: String? = null,
                       eventAction: String? = null,
                       eventDetails: JSONObject? = null,
                       eventOrigin: JSONObject? = null) {

        // Every argument may be null; a bare call still sends environment, event_source and, from
        // the stored preference, the current view type.
        val properties = getGlobalProperties(page)
        try {
            if (label != null){properties.put("event_label", label)}
            if (eventAction != null){properties.put("event_action", eventAction)}
            if (eventDetails != null) {properties.put("event_details", eventDetails)}
            if (eventOrigin != null){properties.put("event_origin", eventOrigin)}
            // viewChoice is read at call time and is never null, so getViewType's empty string
            // cannot arise here; a stored value outside 0 to 2 maps to null and is left out.
            val viewType = getViewType(UserPrefs.instance.viewChoice)
            if (!isStringNullOrEmpty(viewType)) { properties.put("event_view_type", viewType) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("content.view", ep)
        SimpleLogger.logDebug(TAG, "content.view" + properties)
    }

    /** Call during app launch **/
    fun logAndroidLogin() {
        // Sends only the global keys with page "login"; logAndroidLogout does the same with page
        // "settings".
        val properties = getGlobalProperties("login")
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("android.login", ep)
        SimpleLogger.logDebug(TAG, "android.login" + properties)
    }

    /** Call during profile logout **/
    fun logAndroidLogout() {
        val properties = getGlobalProperties("settings")
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("android.logout", ep)
        SimpleLogger.logDebug(TAG, "android.logout" + properties)
    }

    /** Call when app opens and returns from the background **/
    fun logAppActive() {
        // A null page leaves out event_page, so app.active and app.inactive carry only environment
        // and event_source.
        val properties = getGlobalProperties(null)
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("app.active", ep )
        SimpleLogger.logDebug(TAG, "app.active" + properties)
    }

    /** Call when app backgrounds **/
    fun logAppInactive() {
        val properties = getGlobalProperties(null)
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("app.inactive", ep )
        SimpleLogger.logDebug(TAG, "app.inactive" + properties)
    }


    /** Call when a user changes their nightmode **/
    fun logNightmodeChangeClick(enabled: Boolean, page: String?, guidance_id: Int?){
        // event_view_type carries the theme here: enabled gives "night", otherwise "day";
        // guidance_id 7 adds event_origin {"content_id":7,"content_type":"feed"}.
        val properties = getGlobalProperties(page)
        try {
            /** View Type **/
            properties.put("event_view_type", if (enabled) "night" else "day")
            /** Guidance Id **/
            if (guidance_id != null) {
                val eventOrigin = JSONObject()
                eventOrigin.put("content_id", guidance_id)
                eventOrigin.put("content_type", "feed")
                properties.put("event_origin", eventOrigin)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("settings.theme.change.click", ep )
        SimpleLogger.logDebug(TAG, "settings.theme.change.click" + properties)
    }


    /** Call when a user signs up and agrees to the GDPR terms **/
    fun logRegistrationOnboardingGdprAgreed(){
        val properties = getGlobalProperties( "gdpr")
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("registration.onboarding.gdpr.agreed", ep)
        SimpleLogger.logDebug(TAG, "registration.onboarding.gdpr.agreed" + properties)
    }


    /** Registration Onboarding Started **/
    fun logRegistrationOnboardingStarted(origin: JSONObject?) {
        // There is no try here; origin is added only when non-null, and the page is always
        // onboarding.profile.
        val properties = getGlobalProperties("onboarding.profile")

        if (origin != null){properties.put("event_origin", origin)}

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("registration.onboarding.started", ep)
        SimpleLogger.logDebug(TAG, "registration.onboarding.started" + properties)
    }

    fun logRegistrationOnboardingStepFinished(eventStep: Int, eventStepData: Set<Any>?,origin: JSONObject?) {
        /** Event Step Filters **/
        var eventStepDataJson: JSONArray ? = null
        // Steps 0 to 5 choose the page, e.g. 2 gives onboarding.subjects; any other step leaves
        // page null, so event_page is omitted while event_step is still sent.
        val page =
            when(eventStep){
                0 -> "onboarding.profile"
                1 -> "onboarding.research.areas"
                2 -> "onboarding.subjects"
                3 -> "onboarding.journals"
                4 -> "onboarding.filter"
                5 -> "onboarding.content.types"
                else -> null
            }

        val properties = getGlobalProperties(page)
        try {

            /** Event Step Filters **/
            val eventStepDataJsonTemp = JSONArray(eventStepData)
            eventStepDataJson = if (eventStepData.isNullOrEmpty()) {null} else {eventStepDataJsonTemp}
            /** Event Step **/
            properties.put("event_step", eventStep)
            /** Event Step Filter Data **/
            if (eventStepDataJson != null ) {properties.put("event_step_data", eventStepDataJson)}
            if (origin != null){properties.put("event_origin", origin)}

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("registration.onboarding.step.finished", ep)
        SimpleLogger.logDebug(TAG, "registration.onboarding.step.finished" + properties)
    }
    //Finished
    fun logRegistrationOnboardingFinished(eventPage : String,
                                          origin: JSONObject?,
                                          journalsList : Set<Long>? = null,
                                          researchAreasList: List<Long>? = null,
                                          subjectsList: List<Long>? = null,
                                          contentTypesList: List<String>? = null,
                                          filterIds : Set<Int>? = null,
                                          topics : List<String>? = null){
        // Each list or set is added only when it has entries; eventPage is required here, unlike
        // most methods.
        val properties = getGlobalProperties(eventPage)
        try {
            /** event_origin **/
            if (origin != null){properties.put("event_origin", origin)}
            /** event_research_area **/
            if(!researchAreasList.isNullOrEmpty()){properties.put("event_research_area", researchAreasList)}
            /** event_subject **/
            if(!subjectsList.isNullOrEmpty()){properties.put("event_subject", subjectsList)}
            /** content Types **/
            if (!contentTypesList.isNullOrEmpty()) { properties.put("event_content_types", contentTypesList) }
                        /** journalList **/
            if (!journalsList.isNullOrEmpty()) { properties.put("event_journal", journalsList) }
            /** filterId **/
            if (!filterIds.isNullOrEmpty()) {  properties.put("event_filter_ids", filterIds) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("registration.onboarding.finished", ep)
        SimpleLogger.logDebug(TAG, "registration.onboarding.finished" + properties)
        /** Adjust SDK **/
        AdjustEvents.sendUserCompletedRegistration()
        // AdjustEvents.sendUserCompletedRegistration runs on every call just above; then one
        // AdjustEvents call follows per research area and per subject, but a single call for all
        // journals with their ids as text, e.g. {12, 40} gives ["12", "40"].
        // AnalyticsManager.logCompleteOnboarding afterwards receives the lists as passed, nulls
        // included.
        researchAreasList?.let {for(rA in it){AdjustEvents.sendResearchAreaSelected(rA)}}
        subjectsList?.let{ for(subject in it){AdjustEvents.sendSubjectAreaSelected(subject)} }
        journalsList?.let{ AdjustEvents.sendJournalSelected(it.map { id -> id.toString() }) }
        /** Analytics Manager **/
        AnalyticsManager.logCompleteOnboarding(
            researchAreasList, subjectsList, journalsList, filterIds, origin)
    }

    /**
        Analytic :  LogOnboardingInteraction()
     */
    fun logOnboardingInteraction(eventPage: String?, eventAction: String?, eventDetails: JSONObject? = null) {
        // Action and details are both optional; with neither, only the global keys and the page
        // are sent.
        val properties = getGlobalProperties(eventPage)

        try {
            /** event action**/
            if (eventAction != null) {
                properties.put("event_action", eventAction)
            }

            /** event details**/
            if (eventDetails != null) {
                properties.put("event_details", eventDetails)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("onboarding_interactions", ep)
        SimpleLogger.logDebug(TAG, "onboarding_interactions" + properties)
    }
    /**
        Analytic :  LogHamburgerClick()
     */
    fun logHamburgerClick(eventPage: String,
                          eventDetails:JsonObject?,
                          eventIndicator: Boolean?) {

        // eventDetails is a Gson JsonObject, not the org.json type the other methods take, and is
        // put into the org.json properties as an ordinary value; eventIndicator is added whenever
        // it is non-null, so false is still sent.
        val properties = getGlobalProperties(eventPage)

        try {
            /** Event Indicator   **/
            if (eventIndicator != null) {
                properties.put("event_indicator", eventIndicator)
            }

            if (eventDetails != null) {
                properties.put("event_details", eventDetails)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("feed.side_menu.open", ep)
        SimpleLogger.logDebug(TAG, "feed.side_menu.open" + properties)
    }

    /** Call when a user clicks the filter icon in the feed view**/
    fun logFeedFilterIconClick(filterId: Int?){
        // The action is always "click"; event_origin is added only with a filter id, e.g. 3 gives
        // {"filter_id":3}.
        val properties = getGlobalProperties("feed")
        try {
            /** Action Type **/
            properties.put("event_action", "click")

            /** Filter Id **/
            val eventOrigin = JSONObject()
            if (filterId != null) {
                eventOrigin.put("filter_id", filterId)
                properties.put("event_origin", eventOrigin)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter.feed", ep )
        SimpleLogger.logDebug(TAG, "filter.feed" + properties)
    }

    /** Call when a user toggles the filter top papers functionality **/
    fun logFeedFilterTopPapersChangeMade(filterId: Int?, topPapers: Boolean, topPapersPercent: Int?  ){
        // The action records the new switch state as "enabled" or "disabled"; the details object
        // built below is both sent and handed to the current feed view.
        val properties = getGlobalProperties("feed")
        try {
            /** Event Type **/
            properties.put("event_type", "top_papers")
            /** Event Action **/
            if (topPapers) { properties.put("event_action", "enabled") } else { properties.put("event_action", "disabled") }
            /** Filter Id **/
            val eventOrigin = JSONObject()
            if (filterId != null) {
                eventOrigin.put("filter_id", filterId)
                properties.put("event_origin", eventOrigin)
            }

            /** Filter Details **/
            val eventDetails = JSONObject()
            // top_papers is added only when enabled; topPapersPercent 0, 1 and 2 become criteria
            // 25, 50 and 75, and any other value or null adds none, so disabling with null sends
            // event_details as {}.
            if (topPapers){eventDetails.put("top_papers", topPapers)}
                when(topPapersPercent){ 0 -> { eventDetails.put("top_papers_criteria", 25)} 1 ->
                { eventDetails.put("top_papers_criteria", 50) } 2 -> { eventDetails.put("top_papers_criteria", 75) } }
            // The properties keep a reference to eventDetails, so the event_filter put on the next
            // line still appears in the sent JSON, e.g. filterId 5 adds "event_filter":5 inside
            // event_details.
            properties.put("event_details", eventDetails)

            // FeedViewManager.getCurrentView, when it returns a view, then receives this same
            // object through setEventOrigin; with no current view the ?. call is skipped.
            if (filterId != null && filterId > 0) {eventDetails.put("event_filter",filterId)}
            /** Push Event Details to FeedViewManager in order to call it when paper view is logged **/
            FeedViewManager.getCurrentView()?.setEventOrigin(eventDetails)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter.feed", ep )
        SimpleLogger.logDebug(TAG, "filter.feed" + properties)
    }

    /** Call when a user has clicked on a filter icon **/
    fun logFilterFeed(filterId: Int?, eventType: String?){
        // The page is fixed to filter_feed and the action to "select"; a null eventType is passed
        // to put, which removes the key, so event_type is then absent.
        val properties = getGlobalProperties("filter_feed")
        try {
            /** Event Action **/
            properties.put("event_action", "select")

            /** Event Type **/
            properties.put("event_type", eventType)

            /** Filter Id **/
            val eventOrigin = JSONObject()
            if (filterId != null) {
                eventOrigin.put("filter_id", filterId)
                properties.put("event_origin", eventOrigin)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter.feed", ep )
        SimpleLogger.logDebug(TAG, "filter.feed" + properties)
    }

    /** Call when a user opens an action sheet for a cell in the feed **/
    fun logFeedPaperOptions(filterId: Int?,
                            paperId: Int?,
                            page: String?,
                            eventType: String?,
                            journalId: Long?,
                            topicName: String?,
                            researchAreaId: Int?,
                            subjectId: Int?){
        // All ids given go into one event_origin object, added only if it has at least one key,
        // e.g. filterId 4 and paperId 99 give {"filter_id":4,"paper_id":99}; topicName must be
        // non-empty, and event_type follows the same null rule as in logFilterFeed.
        val properties = getGlobalProperties(page)
        try {
            /** Event Action **/
            properties.put("event_action", "select")

            /** Event Type **/
            properties.put("event_type", eventType)

            /** Filter Id **/
            val eventOrigin = JSONObject()

            if (filterId != null) { eventOrigin.put("filter_id", filterId) }
            if (paperId != null) { eventOrigin.put("paper_id", paperId) }
            if (journalId != null) { eventOrigin.put("journal_id", journalId) }
            if (subjectId != null) { eventOrigin.put("subject_id", subjectId) }
            if (researchAreaId != null) { eventOrigin.put("research_area_id", researchAreaId) }
            if (!isStringNullOrEmpty(topicName)) { eventOrigin.put("topic_name", topicName) }

            if (eventOrigin.length() > 0) { properties.put("event_origin", eventOrigin) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("feed.paper.options", ep )
        SimpleLogger.logDebug(TAG, "feed.paper.options" + properties)
    }

    /** Call when a user opens the filter editor page **/
    fun logFilter(eventAction: String?,
                  eventType: String?,
                  page: String?,
                  filterID: Int?) {
        // Each field is optional: empty type or action strings and filter ids of zero or below are
        // left out.
        val properties = getGlobalProperties(page)
        try {
            if (!isStringNullOrEmpty(eventType)) {properties.put("event_type", eventType)}
            if (!isStringNullOrEmpty(eventAction)) {properties.put("event_action", eventAction)}
            if (filterID != null && filterID > 0) {properties.put("event_filter", filterID)}
            } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter", ep )
        SimpleLogger.logDebug(TAG, "filter" + properties)
    }

    /** Call when a user has successfully added a new filter **/
    fun logAddNewFilter(paperFilter: PaperFilter?, page: String?){
        // The event is tracked whatever the filter; only a positive id triggers the
        // AnalyticsManager call and the event_details lookup.
        val properties = getGlobalProperties(page)
        try {
            properties.put("event_type", "edit_add")
            properties.put("event_action", "complete")
            val filterId = paperFilter?.id
            if (filterId != null && filterId > 0) {
                /** Event Filter **/
                properties.put("event_filter", filterId)
                /** Analytics Manager **/
                AnalyticsManager.logCreateFiler(filterId)
                // event_details is read back from the default Realm by id rather than taken from
                // paperFilter, copied out with copyFromRealm and turned into a JSON string by
                // Gson; that string ends up quoted inside the payload, and with no stored filter
                // of that id the key is omitted.
                val realm = Realm.getDefaultInstance()
                var filter:  PaperFilter? = realm.where(PaperFilter::class.java).equalTo(PaperFilter.Cols.Id, filterId).findFirst()
                if (filter != null){filter = realm.copyFromRealm(filter) }
                if (filter != null){
                    val gson = Gson()
                    val filterJson = gson.toJson(filter)
                    properties.put("event_details", filterJson)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        // After tracking, the filter's name, when non-null, goes to
        // AdjustEvents.sendUserAddedFilter whatever the id.
        Analytics.with(context).track("filter", ep )
        /** Adjust SDK **/
        paperFilter?.name?.let {AdjustEvents.sendUserAddedFilter(it)}
        SimpleLogger.logDebug(TAG, "filter" + properties)
    }

    /*** Call when a user has successfully edited an existing filter**/
    fun logEditExistingFilter(paperFilter: PaperFilter?){
        // Works like logAddNewFilter with page filter_editor and type edit_update; it also calls
        // AnalyticsManager.logCreateFiler, and sends nothing to AdjustEvents.
        val properties = getGlobalProperties("filter_editor")
        try {
            properties.put("event_type", "edit_update")
            properties.put("event_action", "complete")
            val filterId = paperFilter?.id
            if (paperFilter != null && filterId != null && filterId > 0) {
                /** Event Filter **/
                properties.put("event_filter", filterId)
                /** Analytics Manager **/
                AnalyticsManager.logCreateFiler(filterId)
                val realm = Realm.getDefaultInstance()
                var filter:  PaperFilter? = realm.where(PaperFilter::class.java).equalTo(PaperFilter.Cols.Id, paperFilter?.id).findFirst()
                if (filter !=  null) {filter = realm.copyFromRealm(filter)}
                if (filter != null){
                    val gson = Gson()
                    val filterJson = gson.toJson(filter)
                    properties.put("event_details", filterJson)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter", ep )
        SimpleLogger.logDebug(TAG, "filter" + properties)
    }

    /** New Term Created **/
    fun logNewTermCreated(filterID: String?,
                          filterTerm: String?,
                          selected: List<String>?,
                          not_selected: List<String>?){
        // filterID arrives as text and passes through getFilterIdInt, so "17" gives event_filter
        // 17 while "x" or "0" adds none.
        val properties = getGlobalProperties("filter_term_editor")
        try {
            /** Event Details **/
            val filterInt = getFilterIdInt(filterID)
            if (filterInt != null && filterInt > 0){properties.put("event_filter", filterInt)}
            properties.put("event_type", "create_term")
            val selected_array = JsonArray()
            if (selected != null) {for (s in selected) {selected_array.add(s)}}
            /** Not Selected Array   **/
            val not_selected_array = JsonArray()
            if (not_selected != null) {for (s in not_selected){ not_selected_array.add(s)}}
            /** Event Details Object    **/
            val filterDetailsObject = JSONObject()
            // The details object always holds suggested_terms, so event_details is always added; a
            // null filterTerm is removed by put, and the two term lists are Gson arrays, e.g.
            // selected ["dna"] and not_selected [].
            filterDetailsObject.put("filter_term",filterTerm)
            val suggestedTermsObject = JsonObject()
            suggestedTermsObject.add("selected",selected_array)
            suggestedTermsObject.add("not_selected",not_selected_array)
            filterDetailsObject.put("suggested_terms",suggestedTermsObject)
            if (filterDetailsObject.length() > 0 ){properties.put("event_details", filterDetailsObject)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter", ep )
        SimpleLogger.logDebug(TAG, "filter" + properties)
    }

    /** Filter Selected **/
    fun logFilterSelect(id : Int){
        // Ids of zero or below are not sent, but filter.select is still tracked with page "feed".
        val properties = getGlobalProperties("feed")
        try {
            /** Filter Selected **/
            if (id > 0) {properties.put("event_filter", id)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter.select", ep)
        SimpleLogger.logDebug(TAG, "filter.select" + properties)
    }

    /** Call when a filter icon is selected**/
    fun logFilterClick() {
        val properties = getGlobalProperties("feed")
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter.click", ep)
        SimpleLogger.logDebug(TAG, "filter.click" + properties)
    }

    /** Filter Indicator **/
    fun logFilterIndicator(page: String?, filterID: String) {
        // filterID is text: "12" gives 12, while "abc", "0" or "-3" add no event_filter;
        // event_type is always new_paper.
        val properties = getGlobalProperties(page)
        try {
            val filterInt = getFilterIdInt(filterID)
            if (filterInt != null && filterInt > 0) {properties.put("event_filter", filterInt)}
            properties.put("event_type", "new_paper")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("filter.indicator", ep )
        SimpleLogger.logDebug(TAG, "filter.indicator" + properties)
    }

    /** Bookmarks Folder Select **/
    fun logBookmarksFolderSelect(folderId: Long?){
        // The folder id goes under event_label here, while logRenameFolder puts it under
        // event_folder.
        val properties = getGlobalProperties("bookmarks")
        try {
            if (folderId != null) {properties.put("event_label", folderId)}
            properties.put("event_action", "select") // Select folder
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("folder", ep )
        SimpleLogger.logDebug(TAG, "folder" + properties)
    }

    /** Rename existing Folder **/
    fun logRenameFolder(folderId: Long?, new_name: String?){
        // event_details {"folder_name": ...} is added only for a non-empty new name; event_type is
        // always rename.
        val properties = getGlobalProperties("bookmarks")
        try {
            if (folderId != null){properties.put("event_folder", folderId)}
            properties.put("event_type", "rename") // Rename Folder
            val titleObject = JSONObject()
            if (!isStringNullOrEmpty(new_name)) {
                titleObject.put("folder_name",new_name)
                properties.put("event_details", titleObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("folder", ep )
        SimpleLogger.logDebug(TAG, "folder" + properties)
    }

    /** Select Add New Folder **/
    fun logSelectAddNewFolder(){
        // Only the fixed type edit_add and action select are sent; no folder id is included.
        val properties = getGlobalProperties("bookmarks")
        try {
            properties.put("event_type", "edit_add") // Action
            properties.put("event_action", "select") // Action
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("folder", ep )
        SimpleLogger.logDebug(TAG, "folder" + properties)
    }

    /** Select Edit Existing Folder **/
    fun logSelectEditExistingFolder(folderId: Long?){
        // The folder id, when given, goes under event_label.
        val properties = getGlobalProperties("bookmarks")
        try {
            properties.put("event_type", "edit_update") // Action
            properties.put("event_action", "select") // Action
            if (folderId != null ) {properties.put("event_label", folderId) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("folder", ep )
        SimpleLogger.logDebug(TAG, "folder" + properties)
    }

    /** Add New Bookmarks Folder **/
    fun logAddNewFolder(folder: BookmarksFolder?, page: String?){
        // copyFromRealm accepts only a valid managed object; for any other folder it throws, and
        // the catch then leaves event_label set without event_details. On success the Gson JSON
        // string is sent as a quoted value.
        val properties = getGlobalProperties(page)
        try {
            properties.put("event_type", "edit_add")  // Action
            properties.put("event_action", "complete") // Complete
            if (folder != null ) { properties.put("event_label", folder.id)
                var folderRealm:  BookmarksFolder? = null
                val realm = Realm.getDefaultInstance()
                folderRealm = realm.copyFromRealm(folder)
                if (folderRealm != null) {
                    val gson = Gson()
                    val paperJson = gson.toJson(folderRealm)
                    properties.put("event_details", paperJson)
                } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("folder", ep )
        SimpleLogger.logDebug(TAG, "folder" + properties)
    }

    /** Log Bookmark Search **/
    fun logBookmarkSearch(){
        // Same event name as logArticleSearch, but with page "search" and no action or details.
        val properties = getGlobalProperties("search")
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("article.search", ep )
        SimpleLogger.logDebug(TAG, "article.search" + properties)
    }
    /** General Card View **/
    fun logGeneralCardView(eventPage: String?,
                           eventLabel: String?,
                           eventAction : String?,
                           eventOrigin: JSONObject?,
                           eventDetails: JSONObject?) {

        // eventLabel is text here, whereas most other methods send a number; each of the four
        // values is added only when non-null.
        val properties = getGlobalProperties(eventPage)

        try {

            if (eventAction != null) {
                properties.put("event_action", eventAction)
            }

            if (eventLabel != null) {
                properties.put("event_label", eventLabel)
            }

            if (eventOrigin != null) {
                properties.put("event_origin", eventOrigin)
            }

            if (eventDetails != null) {
                properties.put("event_details", eventDetails)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("card.view", ep)
        SimpleLogger.logDebug(TAG, "card.view" + properties)
    }


    /**
     * event_details is added only when it has at least one key, so an empty object is dropped.
     */
    fun logDownloadPDF(eventPage: String?,
                       eventAction: String?,
                       eventDetails: JSONObject? ) {

        val properties = getGlobalProperties(eventPage)

        try {
            if (eventAction != null) { properties.put("event_action", eventAction) }
            if (eventDetails != null  && eventDetails.length() > 0 ) { properties.put("event_details", eventDetails) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("download", ep )
        SimpleLogger.logDebug(TAG, "download" + properties)
    }



    /** Log User View **/
    fun logUserView(eventAction: String?,
                    event_label_: Long?,
                    event_action_details_: JSONObject?,
                    page : String?) {

        // event_action_details needs at least one key: the negated length < 1 test passes for a
        // length of 1 or more.
        val properties = getGlobalProperties(page)

        try {
            if (eventAction != null) { properties.put("event_action", eventAction)  }
            if (event_label_ != null) {  properties.put("event_label", event_label_) }
            if (event_action_details_ != null  && !(event_action_details_.length() < 1)) { properties.put("event_action_details", event_action_details_ ) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("user.view", ep )
        SimpleLogger.logDebug(TAG, "user.view" + properties)}


    /** User Profile Select **/
    fun logUserProfileSelect(eventAction: String?,
                             eventLabel: Int?,
                             page : String?,
                             userName: String?){

        // event_details {"user_name": ...} is added only for a non-empty name.
        val properties = getGlobalProperties(page)
        try {
            if (eventAction != null) { properties.put("event_action", eventAction) }
            if (eventLabel != null) {  properties.put("event_label", eventLabel) }
            val userDetails = JSONObject()
            if (!isStringNullOrEmpty(userName)){
                userDetails.put("user_name", userName)
                properties.put("event_details", userDetails)
            }
        } catch (e: Exception) { e.printStackTrace() }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("user.profile_select", ep)
        SimpleLogger.logDebug(TAG, "user.profile_select" + properties)}

    /** Call when a user clicks on the change feed view button**/
    fun logSettingsFeedviewChangeClick(){
        val properties = getGlobalProperties("settings")
        try {
            // The stored view choice is read when this runs, so the reported type depends on
            // whether the new choice was saved before the call; a value outside 0 to 2 gives null,
            // which put treats as removal.
            properties.put("event_view_type", getViewType(UserPrefs.instance.viewChoice))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("settings.feedview.change.click", ep)
        SimpleLogger.logDebug(TAG, "settings.feedview.change.click" + properties)
    }

    /**  Call when a user changes a settings**/
    fun logSettings(eventPage: String?,
                    eventSetting: String?,
                    action: Any?,
                    eventDetails: JSONObject?){

        // action can be of any type and is put as given, e.g. true or "on"; details are dropped
        // when empty.
        val properties = getGlobalProperties(eventPage)
        try {
            if (action != null) {properties.put("event_action", action) }
            if (eventDetails != null && eventDetails.length() > 0) {properties.put("event_details", eventDetails)}
            if (eventSetting != null) {properties.put("event_setting", eventSetting)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("settings", ep)
        SimpleLogger.logDebug(TAG, "settings" + properties)
    }

    /** Log Share Paper **/
    fun logSharePaper(eventAction: String?,
                      paperId: Int?,
                      shareId: Int?,
                      contactSource: String?,
                      contacts: ArrayList<Any>?,
                      page: String?,
                      eventOrigin: JSONObject?){
        // The share id is sent as event_label and the contacts as a JSONArray built from the list;
        // a null or empty list adds none.
        val properties = getGlobalProperties(page)

        try {

            /** Event action **/
            if (eventAction != null) { properties.put("event_action", eventAction) }

            //Share Id
            if (shareId != null) {properties.put("event_label", shareId)}
            //Share Contact Ids
            if (contacts != null && contacts.size > 0 ) {properties.put("event_contacts", JSONArray(contacts))}

            if (paperId != null) {
                val identifierObject = JSONObject()
                // accumulate on a new object acts like put, giving identifier {"paper_id":id}.
                identifierObject.accumulate("paper_id", paperId)
                properties.put("identifier", identifierObject) }

            //Contact Source
            if (!isStringNullOrEmpty(contactSource)) {properties.put("event_contact_source", contactSource)}
            //Share Contact Ids
            if (contacts != null && contacts.size > 0 ) {properties.put("event_contacts", JSONArray(contacts))}

            if (eventOrigin != null && eventOrigin.length() > 0 ) {
                properties.put("event_origin", eventOrigin)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        // AdjustEvents.sendSharePaperInternal follows only for the action "send", with paper and
        // share ids that may be null.
        Analytics.with(context).track("shared", ep )

        if (eventAction == "send") {AdjustEvents.sendSharePaperInternal(paperId, shareId)}
    }

    /** Log Shared Indicator **/
    fun logSharedIndicator(eventPage: String?, eventAction: String?){
        // A null eventAction is passed to put, which removes the key, so only the global keys and
        // the page are sent.
        val properties = getGlobalProperties(eventPage)
        try {
            properties.put("event_action", eventAction)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("shared", ep )
        SimpleLogger.logDebug(TAG, "shared" + properties)
    }

    /** Notification Opened **/
    fun logNotificationOpened(channelID: String?, identifiers: JSONObject?){
        // No page is set; the channel is added when non-empty and identifiers when it has keys.
        val properties = getGlobalProperties(null)
        try {
            if (!isStringNullOrEmpty(channelID)) {properties.put("channel_id", channelID)}
            if (identifiers != null && identifiers.length() > 0 ) {properties.put("identifier", identifiers)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("notification.opened", ep)
        SimpleLogger.logDebug(TAG, "notification.opened" + properties)
    }

    /** Notification Updated **/
    fun logNotificationUpdated(eventAction: String?, identifiers: JSONObject?, notificationType: Int?, eventPage: String?){
        // The page is always "settings". When identifiers is given, notification_type is added
        // into that same object, and accumulate turns an existing value into an array, e.g. 1 then
        // 2 gives [1,2]; without a notificationType no identifier key is sent at all.
        val properties = getGlobalProperties("settings")
        try {
            if (eventAction != null) { properties.put("event_action", eventAction)}
            val identifierObject = identifiers?: JSONObject()
            if (notificationType != null) {
                identifierObject.accumulate("notification_type", notificationType)
                properties.put("identifier", identifierObject) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        // On every path, tracking is followed by AnalyticsManager.logNotifications.
        Analytics.with(context).track("notification.updated", ep)
        SimpleLogger.logDebug(TAG, "notification.updated" + properties)
        //Enabled Notifications
        AnalyticsManager.logNotifications()
    }

    /** Tool tip Event **/
    fun logTooltip(eventPage: String?, eventType: String?, eventAction: String?){
        // Action and type are each added only when non-null.
        val properties = getGlobalProperties(eventPage)
        try {
            if (eventAction != null){properties.put("event_action", eventAction)}
            if (eventType != null){properties.put("event_type", eventType)}
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("tooltip", ep )
        SimpleLogger.logDebug(TAG, "tooltip" + properties)
    }

    /** Logs Mendeley and Zotero sync clicks **/
    fun logToolSyncClick(toolName: String){
        val properties = getGlobalProperties("bookmarks")
        val ep = Properties()
        ep.put("properties", properties.toString())
        // Only the exact text "zotero" selects the Zotero name; anything else, "Zotero" included,
        // is reported as Mendeley.
        val eventName = if (toolName == "zotero") "settings.zotero.sync.click" else "settings.mendeley.sync.click"
        Analytics.with(context).track(eventName, ep )
        SimpleLogger.logDebug(TAG, eventName + properties)

    }

    /** Logs Mendeley and Zotero sync complete **/
    fun logToolSyncComplete(toolName: String){
        val properties = getGlobalProperties("bookmarks")
        val ep = Properties()
        ep.put("properties", properties.toString())
        // Same name rule as logToolSyncClick; AdjustEvents.sendAddReferenceManager then receives
        // toolName unchanged.
        val eventName = if (toolName == "zotero") "settings.zotero.sync.complete" else "settings.mendeley.sync.complete"
        Analytics.with(context).track(eventName, ep )
        SimpleLogger.logDebug(TAG, eventName + properties)
        //Adjust: logToolSyncComplete
        AdjustEvents.sendAddReferenceManager(toolName)
    }


     /*****  Helpers  ********/
    private fun getGlobalProperties(page: String?):JSONObject{
        // A new object on every call, so events share no state; e.g. page "feed" gives
        // environment, event_source and event_page "feed".
        val properties = JSONObject()
            properties.put("environment", ENVIRONMENT)
            properties.put("event_source","researcher.android")
        if (page != null) {properties.put("event_page", page)}
        return properties
    }

    /** Filter Id handling, can be string, or invalid string **/
    private fun getFilterIdInt(filterId: String?): Int? {
        // toIntOrNull rejects text that is not an integer or exceeds the Int range, e.g.
        // "3000000000", and only positive ids are returned.
        val id = filterId?.toIntOrNull()
        if (!isStringNullOrEmpty(filterId) && id != null && id > 0 ){return id} else {return null}
    }

    private fun getViewType(viewType: Int?): String? {
        // null gives an empty string but an unknown number gives null; callers test both with
        // isStringNullOrEmpty, except logSettingsFeedviewChangeClick, which relies on put removing
        // null.
        if (viewType == null) {return ""}
        else { if(viewType == 0){return "expanded_view"}
        else if(viewType == 1){return "list_view"}
        else if(viewType == 2){return "free_scroll"} }
        return null
    }

    /** Call when a nav item is clicked **/
    fun logNavMainClick(page: String?, eventIndicator: Boolean?){
        // event_indicator is added for any non-null value, so false is still sent.
        val properties = getGlobalProperties(page)
        if ( eventIndicator != null) {
            try {
                properties.put("event_indicator", eventIndicator)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("nav.main.click", ep )
        SimpleLogger.logDebug(TAG, "nav.main.click" + properties)
    }

    /**
     * Call when a nav item indicator is shown**/
    fun logNavMainIndicator(page: String?, eventAction: String?){
        // The action is added only when non-null.
        val properties = getGlobalProperties(page)
        if (eventAction != null){
            try {
                properties.put("event_action", eventAction)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("nav.main.indicator", ep )
        SimpleLogger.logDebug(TAG, "nav.main.indicator" + properties)
    }

    /** Journal Searches **/
    fun logJournalSearch(page: String?){
        val properties = getGlobalProperties(page)
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("journal.search", ep )
        SimpleLogger.logDebug(TAG, "journal.search" + properties)
    }

    /** Journal Research Area Click **/
    fun logJournalResearchAreaClick(researchAreaID: Long){
        // The page is fixed to all.journals.research.areas and the id is always sent.
        val properties = getGlobalProperties("all.journals.research.areas")
        try{
            properties.put("event_research_area", researchAreaID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("journal.research_area.click", ep )
        SimpleLogger.logDebug(TAG, "journal.research_area.click" + properties)
    }

    /** Journal Subject Click **/
    fun logJournalSubjectClick(subjectID: Long,
                               eventPage: String,
                               researchAreaID: Long? = null,
                               searchTerm: String? = null){
        // The subject is always sent; the research area only when present and the search term only
        // when non-empty.
        val properties = getGlobalProperties(eventPage)

        try {
            properties.put("event_subject", subjectID)
            if (researchAreaID != null){ properties.put("event_research_area", researchAreaID)}
            if(!isStringNullOrEmpty(searchTerm)){properties.put("event_search", searchTerm)}

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ep = Properties()
        ep.put("properties", properties.toString())
        Analytics.with(context).track("journal.subject.click", ep )
        SimpleLogger.logDebug(TAG, "journal.subject.click" + properties)
    }


    /**
     * getInstance(context) builds the object on the first call only; later calls get it back and
     * their Context is not used.
     */
    companion object: SingletonHolder<SegmentEvents, Context>(::SegmentEvents)

    /** helper **/
    fun updateUserIdentity(){
        /**
         * A user row from UserQueries leads to identify with traits, otherwise to identify with
         * the id alone; either way nothing is sent unless userID is above zero, so the -1
         * logged-out value skips it.
         */
        val occupationTrait = JSONObject()

        val userInfo = UserQueries.getUser()

        if (userInfo != null) {

            //Occupation Id
            val occupationId: Int? = userInfo?.occupation?.id
            occupationId?.let {
                occupationTrait.put("user_occupation_id" ,occupationId)}

            /** University **/
            val universityId: Int? = userInfo?.university?.id
            universityId?.let {
               occupationTrait.put("user_institution_id" ,universityId)
            }

            /** Auth type **/
            userInfo.auth_type?.let {
                occupationTrait.put("user_login_type", userInfo.auth_type)}

            if (UserPrefs.instance.userID > 0 && !isStringNullOrEmpty(UserPrefs.instance.userID.toString())) {
                val customer = UserPrefs.instance.userID.toString()
                //identify with occupationId
                val traits = Traits()
                // All traits travel as one trait, "user", holding JSON text, e.g.
                // {"user_occupation_id":3,"user_login_type":"GG"}; missing ids are simply left
                // out.
                traits["user"] = occupationTrait.toString()
                Analytics.with(context).identify(customer, traits, null)
            } }
        else {
            //identify without occupationId
            if (UserPrefs.instance.userID > 0 && !isStringNullOrEmpty(UserPrefs.instance.userID.toString())) {
                val customer = UserPrefs.instance.userID.toString()
                Analytics.with(context).identify(customer)
            }
        }
    }

    /**
     * The SegmentEvents instance itself remains; a later updateUserIdentity identifies the user
     * again.
     */
    fun logout(){
        //Call reset to clear the stored user identity
        Analytics.with(context).reset()
    }

    //General: Initializing segment.io SDK
    init {
        // Runs during construction after the property initializers.
        // trackApplicationLifecycleEvents and recordScreenViews have the library send lifecycle
        // and screen events by itself, and setSingletonInstance, which can be called only once per
        // process, makes this client the one every Analytics.with returns. updateUserIdentity then
        // runs so the first events carry the stored identity.
        val analytics = Analytics.Builder(context, "YOUR_SEGMENT_WRITE_KEY")
            .trackApplicationLifecycleEvents()
            .recordScreenViews()
            .build()
        Analytics.setSingletonInstance(analytics)
        updateUserIdentity()
    }



}
