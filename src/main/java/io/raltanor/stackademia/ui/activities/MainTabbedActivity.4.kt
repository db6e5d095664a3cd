package io.raltanor.stackademia.ui.activities

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.google.gson.Gson
import io.raltanor.stackademia.data.SegmentEvents
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.ui.adapter.FeedViewManager
import io.raltanor.stackademia.ui.adapter.FragmentListPagerAdapter
import io.raltanor.stackademia.ui.fragments.ProfileFragment
import io.raltanor.stackademia.ui.fragments.TabbedFragment
import io.raltanor.stackademia.ui.fragments.publications.PublicationsFragment
import io.raltanor.stackademia.ui.listeners.FilterUpdatedListener
import io.raltanor.stackademia.ui.listeners.HideSeenPapesToggleListener
import io.raltanor.stackademia.ui.listeners.MainActivityListener
import io.raltanor.stackademia.ui.listeners.feed.BottomSheetListListener
import io.raltanor.stackademia.ui.listeners.feed.RemoveContentListener
import io.raltanor.stackademia.ui.listeners.feed.SideMenuItemListener
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.Utils
import org.json.JSONException
import org.json.JSONObject

class MainTabbedActivity : ResearcherActivity(), HideSeenPapesToggleListener, FilterUpdatedListener.CustomEvent,
    SideMenuItemListener, BottomSheetListListener, RemoveContentListener, MainActivityListener, LifecycleObserver {

    private var journalID: Long? = null
    private var paperID: Int? = null
    private var filterID: Int? = null
    private var notificationType: Int? = null
    private var shareID: Int? = null
    private var selectedTab = 0
    private var orcidSync = false
    private var settings = false
    private var inviteUser = false
    private var adapter: FragmentListPagerAdapter? = null
    private var guidanceID: Int? = null
    private var newFilter = ""
    private var createFilter = false
    private var eventOrigin: JSONObject? = null

    private val loadedFragments = ArrayList<Int>()



    /** Loads the data of each tab's fragment only once **/
    private fun loadFirstTab(position: Int){
        // The pager can be null if the adapter is unset or holds no fragment at this position;
        // then nothing is loaded and nothing is recorded.
        val pager = adapter?.getFragment(position)
        if (pager != null) {
            // loadedFragments stores fixed tab keys (0 for the feed, 1 for publications, 4 for
            // profile), not the position argument, so each fragment type loads at most once per
            // activity.
            if (pager is TabbedFragment && !loadedFragments.contains(0)) {
                loadedFragments.add(0)
                // A filter from a notification or deep link opens the feed on that filter before
                // the first load; with no filter the feed loads its default data.
                if (filterID != null) {
                    val filter: PaperFilter? = FiltersQueries.getFeed(filterID!!)
                    // An unknown filter ID or a filter without a name yields an empty filter label
                    // rather than null.
                    newFilter = if (filter != null)
                        filter.name ?: ""
                    else
                        ""
                    adapter?.setNewFilter(newFilter)
                    pager.setNewFeed(filterID)
                    FeedViewManager.setCurrentSelectedFilterID(filterID)
                    // The current filter type is set to 5 whenever the feed opens on a filter ID,
                    // the same number as the notification type that carries filter_id.
                    FeedViewManager.setCurrentSelectedFilterType(5)
                    pager.loadData()
                } else
                    pager.loadData()
            }
            if (pager is PublicationsFragment && !loadedFragments.contains(1)) {
                loadedFragments.add(1)
                pager.loadData()
            }

            if (pager is ProfileFragment && !loadedFragments.contains(4)) {
                loadedFragments.add(4)
                pager.loadData()
            }

        }
    }

    /** Handles notification redirection (ex: to open a paper directly from a notification) and any pending Adjust deep link */
    private fun checkForNotifications() {
        // new_feed is read whenever extras exist; a filter_id found later replaces it with the
        // stored filter's name.
        if (intent.extras != null)
            newFilter = intent?.extras?.getString("new_feed", "") ?: ""
        if (intent != null && intent.extras != null) {
            val extras: Bundle = intent.extras!!
            // Values count only if they are Strings; an extra of any other type is ignored and the
            // field keeps its value.
            if (extras.containsKey("notification_type") && extras.get("notification_type") is String)
                notificationType =
                    if (Utils.isStringNullOrEmpty(extras.getString("notification_type")))
                        null
                    else
                        extras.getString("notification_type")!!.toInt()
            val notificationID =
                if (extras.containsKey("notification_id") && extras.get("notification_id") is String) {
                    if (Utils.isStringNullOrEmpty(extras.getString("notification_id")))
                        null
                    else
                        extras.getString("notification_id")!!.toInt()
                }
                else
                    null
            // criteria_id falls back to "" so the opened-notification event always gets a non-null
            // criteria value.
            val criteria_id: String =
                if (extras.containsKey("criteria_id") && extras.get("criteria_id") is String)
                    extras.getString("criteria_id")!!
                else
                    ""

            // identifierJSON gathers every ID parsed from the notification and goes both into
            // eventOrigin and into the opened-notification event.
            val identifierJSON = JSONObject()
            try {
                if (notificationID != null)
                    identifierJSON.accumulate("notification_id", notificationID)
                if (notificationType != null)
                    identifierJSON.accumulate("notification_type", notificationType)
                // Notification types choose the tab: 2, 5 and 6 open the feed (0), 4 opens profile
                // (4), and 3 opens tab 1 only when journal_id is present. Other types keep the
                // current tab and set no IDs.
                when (notificationType) {
                    2 -> {
                        selectedTab = 0
                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String)
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()

                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                    4 -> {
                        selectedTab = 4
                        if (extras.containsKey("share_id") && extras.get("share_id") is String)
                            shareID =
                                if (Utils.isStringNullOrEmpty(extras.getString("share_id")))
                                    null
                                else
                                    extras.getString("share_id")!!.toInt()

                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String)
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()

                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                    3 -> {
                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String) {
                            selectedTab = 1
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()
                        }
                    }
                    5 -> {
                        selectedTab = 0
                        if (extras.containsKey("filter_id") && extras.get("filter_id") is String)
                            filterID =
                                if (Utils.isStringNullOrEmpty(extras.getString("filter_id")))
                                    null
                                else
                                    extras.getString("filter_id")!!.toInt()
                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                    6 -> {
                        selectedTab = 0
                        if (extras.containsKey("journal_id") && extras.get("journal_id") is String)
                            journalID =
                                if (Utils.isStringNullOrEmpty(extras.getString("journal_id")))
                                    null
                                else
                                    extras.getString("journal_id")!!.toLong()

                        if (extras.containsKey("paper_id") && extras.get("paper_id") is String)
                            paperID =
                                if (Utils.isStringNullOrEmpty(extras.getString("paper_id")))
                                    null
                                else
                                    extras.getString("paper_id")!!.toInt()
                    }
                }
                // These checks read the fields, not just what this notification set, so a journal,
                // paper, share or filter ID from earlier is also recorded.
                if (journalID != null)
                    identifierJSON.accumulate("journal_id", journalID)
                if (paperID != null)
                    identifierJSON.accumulate("paper_id", paperID)
                if (shareID != null)
                    identifierJSON.accumulate("share_id", shareID)
                if (filterID != null) {
                    identifierJSON.accumulate("filter_id", filterID)
                    // The filter name is looked up here too, so newFilter holds the stored name
                    // rather than the raw new_feed extra.
                    val filter: PaperFilter? = FiltersQueries.getFeed(filterID!!)
                    newFilter = if (filter != null)
                        filter.name ?: ""
                    else
                        ""
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            SimpleLogger.logDebug("Notifications", "$notificationType $notificationID")
            // The origin and the opened-notification event are produced only when a notification
            // type was parsed; extras without one give no analytics.
            if (notificationType != null) {
                try {
                    eventOrigin = JSONObject()
                    eventOrigin!!.put("identifier", "notification")
                    eventOrigin!!.put("notification_type", notificationType!!)
                    // This second put replaces the "identifier" string written two lines above, so
                    // the sent origin holds the identifier JSON object, not "notification".
                    eventOrigin!!.put("identifier", identifierJSON)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                SegmentEvents.getInstance(this).logNotificationOpened(criteria_id, identifierJSON)
            }
        }

        // A stored deep link runs after notification handling, so any tab or IDs it sets override
        // those from the notification.
        val adjustDeeplink = UserPrefs.getInstance().adjustDeeplink
        if (!Utils.isStringNullOrEmpty(adjustDeeplink)){
            val uri = Uri.parse(adjustDeeplink)
            setupDeeplink(uri)
            // The stored link is cleared after use so it is applied only once, and the
            // shared-paper indicator is reset with it.
            UserPrefs.getInstance().adjustDeeplink = ""
            UserPrefs.getInstance().setNewSharedPaperIndicator(false)
        }
    }

    /** Method to handle deep link redirections*/
    fun setupDeeplink(deepLinkData: Uri) {
        val server = deepLinkData.authority
        val path = deepLinkData.path
        val scheme = deepLinkData.scheme
        val query = deepLinkData.queryParameterNames
        SimpleLogger.logDebug("AdjustDeepLinks", "Server: $server")
        SimpleLogger.logDebug("AdjustDeepLinks", path)
        SimpleLogger.logDebug("AdjustDeepLinks", scheme)
        SimpleLogger.logDebug("AdjustDeepLinks", Gson().toJson(query))

        if (scheme != null && scheme == "researcher" && server != null) {
            when (server) {
                "journal" -> {
                    // A journal link without any query parameter, or without journal_id, still
                    // leaves tab 1 unchanged and is only logged.
                    if (query.size > 0){
                        selectedTab = 1
                        if (query.contains("journal_id")){
                            for (item in query){
                                if (item == "journal_id"){
                                    // Empty journal_id values are skipped; a non-numeric one makes
                                    // toLong throw.
                                    val journalId = deepLinkData.getQueryParameter(item)
                                    if (!Utils.isStringNullOrEmpty(journalId))
                                        journalID = journalId!!.toLong()
                                }
                            }
                        } else
                            SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for journal: No journal_id has been set")
                    } else
                        SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for journal: No args")

                }
                "journals" -> {
                    selectedTab = 1
                }
                "feed" -> {
                    selectedTab = 0
                    if (query.size > 0){
                        // A feed link may carry paper_id, id (the filter ID) or both; with both it
                        // opens the feed filtered and on that paper.
                        if (query.contains("paper_id") && query.contains("id")){
                            for (item in query){
                                if (item == "paper_id"){
                                    if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                        val paperId = deepLinkData.getQueryParameter(item)
                                        paperID = paperId!!.toInt()
                                    }
                                }
                                if (item == "id"){
                                    if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                        val filterId = deepLinkData.getQueryParameter(item)
                                        // In feed links the "id" parameter is the filter ID that
                                        // loadFirstTab later uses to open the feed filtered.
                                        filterID = filterId!!.toInt()
                                    }
                                }
                            }
                        } else {
                            if (query.contains("paper_id")){
                                for (item in query){
                                    if (item == "paper_id"){
                                        if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                            val paperId = deepLinkData.getQueryParameter(item)
                                            paperID = paperId!!.toInt()
                                        }
                                    }
                                }
                            } else {
                                if (query.contains("id")){
                                    for (item in query){
                                        if (item == "id"){
                                            if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                                val filterId = deepLinkData.getQueryParameter(item)
                                                filterID = filterId!!.toInt()
                                            }
                                        }
                                    }
                                } else {
                                    SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for feed: No id or paper_id has been set")
                                }
                            }
                        }
                    } else
                        SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link path for feed: No args")
                }
                "trending" -> {
                    selectedTab = 2
                }
                "bookmarks" -> {
                    selectedTab = 3
                }
                "profile" -> {
                    selectedTab = 4
                }
                "filter" -> {
                    selectedTab = 0
                    // createFilter only records the request here; tab 0 (the feed) is the place it
                    // applies.
                    createFilter = true
                }
                "orcid_sync" -> {
                    selectedTab = 4
                    orcidSync = true
                }
                "settings" -> {
                    selectedTab = 4
                    settings = true
                    // guidance_id is read only for settings links; unlike other IDs, an empty
                    // value reaches toInt and throws.
                    if (query.contains("guidance_id")){
                        for (item in query){
                            if (item == "guidance_id"){
                                val guidanceId = deepLinkData.getQueryParameter(item)
                                if (guidanceId != null)
                                    guidanceID = guidanceId.toInt()
                            }
                        }
                    }
                }
                "invite_friends" -> {
                    selectedTab = 4
                    inviteUser = true
                }
                "paper_share" -> {
                    // A paper_share link opens the profile tab even without share_id; shareID is
                    // set only for a non-empty value.
                    selectedTab = 4
                    if (query.isNotEmpty()) {
                        if (query.contains("share_id")) {
                            for (item in query) {
                                if (item == "share_id")
                                    if (!Utils.isStringNullOrEmpty(deepLinkData.getQueryParameter(item))){
                                        val item = deepLinkData.getQueryParameter(item)
                                        shareID = item!!.toInt()
                                    }
                            }
                        }
                    }
                }
                else -> SimpleLogger.logError("AdjustDeepLinks", "Invalid deep link server: $server")
            }
        }
    }
}
