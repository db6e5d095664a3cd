/*
 * Records analytics for the signed-in user by reading user state from UserQueries and UserPrefs
 * and sending it through FirebaseManager. Event methods pack ids into a Bundle and log a named
 * event, while the property methods turn occupation, institution, counts, tools and notification
 * settings into strings set as user properties. FirebaseManager drops every call in staging builds
 * and does nothing before its setup has run. logAllUserProperties refreshes every profile property
 * at once, but only for a logged-in user.
 */
package io.raltanor.stackademia.data.firebase

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle

import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.util.Utils

import org.json.JSONObject

@SuppressLint("LongLogTag")
object AnalyticsManager {
    @JvmStatic
    fun logValueForUserID()
    {
        FirebaseManager.setValueForUserID()
    }

    /**
     * Complete onboarding
     */
    @JvmStatic
    fun logCompleteOnboarding(researchAreasList: List<Long>?, subjectsList: List<Long>?, journalsList: Set<Long>?, filterIds: Set<Int>?, event_origin: JSONObject?)
    {
        val bundle = Bundle()
        // Each collection is sent as its toString text, so a list of 3 and 8 becomes "[3, 8]", and
        // a null argument becomes the text "null" rather than a missing parameter.
        bundle.putString(FirebaseEvents.Params.RESEARCH_AREAS_IDS, researchAreasList.toString())
        bundle.putString(FirebaseEvents.Params.SUBJECTS_IDS, subjectsList.toString())
        bundle.putString(FirebaseEvents.Params.JOURNALS_IDS, journalsList.toString())
        bundle.putString(FirebaseEvents.Params.FILTERS_IDS, filterIds.toString())
        bundle.putString(FirebaseEvents.Params.ORIGIN, event_origin.toString())

        FirebaseManager.logFirebaseEvent(FirebaseEvents.COMPLETE_ONBOARDING, bundle)
    }

    /**
     * Bookmark paper
     */
    @JvmStatic
    fun logBookmarkPaper(paperId: Long)
    {
        val bundle = Bundle()
        bundle.putLong(FirebaseEvents.Params.PAPER_ID, paperId)
        FirebaseManager.logFirebaseEvent(FirebaseEvents.ADD_BOOKMARK, bundle)
    }

    /**
     * Create filter
     */
    @JvmStatic
    fun logCreateFiler(filterId: Int?)
    {
        // A null id logs no event at all, since Bundle.putInt needs a non-null Int.
        if(filterId === null)
            return

        val bundle = Bundle()
        bundle.putInt(FirebaseEvents.Params.FILTER_ID, filterId)
        FirebaseManager.logFirebaseEvent(FirebaseEvents.ADD_FILTER, bundle)
    }

    /**
     * Follow journal
     */
    @JvmStatic
    fun logFollowJournal(journalId: Long)
    {
        val bundle = Bundle()
        bundle.putLong(FirebaseEvents.Params.JOURNAL_ID, journalId)
        FirebaseManager.logFirebaseEvent(FirebaseEvents.FOLLOW_JOURNAL, bundle)
    }

    /**
     * Current Page
     */
    @JvmStatic
    fun logCurrentPage(activity: Activity, page: String)
    {
        FirebaseManager.logScreen(activity, page)
    }

    @JvmStatic
    fun logOccupation()
    {
        val user = UserQueries.getUser()
        // With no stored user or no occupation, no property call is made.
        if(user != null && user.occupation != null)
        {
            val occupation = user.occupation
            // getStringProperty prefers the name; the id is used only when the name is null.
            FirebaseManager.setValueForUserProperty(FirebaseUserProperties.OCCUPATION, getStringProperty(occupation!!.name, occupation.id))
        }
    }

    @JvmStatic
    fun logInstitution()
    {
        val user = UserQueries.getUser()
        if(user != null && user.university != null)
        {
            val institution = user.university
            FirebaseManager.setValueForUserProperty(FirebaseUserProperties.INSTITUTION, getStringProperty(institution!!.name, institution.id))
        }
    }

    /**
     * Filters, bookmarks, journals counts
     */
    @JvmStatic
    fun logUserStats(all: Boolean, type: String?)
    {
        val user = UserQueries.getUser()
        if(user != null && user.stats != null)
        {
            val stats = user.stats
            // type picks a single count, and all set to true sends all three. For example, all
            // false with type "bookmarks" sets only the bookmarks property, while an unknown type
            // sets nothing.
            if(all || type == "filters")
            {
                // A null count is skipped rather than sent as the text "null".
                if(stats!!.filters_count != null) FirebaseManager.setValueForUserProperty(FirebaseUserProperties.FILTERS, stats.filters_count.toString())
            }
            if(all || type == "bookmarks")
            {
                if(stats!!.bookmarks_count != null) FirebaseManager.setValueForUserProperty(FirebaseUserProperties.BOOKMARKS, stats.bookmarks_count.toString())
            }
            if(all || type == "journals")
            {
                if(stats!!.journals_count != null) FirebaseManager.setValueForUserProperty(FirebaseUserProperties.JOURNALS, stats.journals_count.toString())
            }
        }
    }

    /**
     * Connected tools
     */
    @JvmStatic
    fun logTools()
    {
        val user = UserQueries.getUser()
        if(user != null && user.tools != null)
        {
            val toolsAddedList: MutableList<String> = ArrayList()
            for(tool in user.tools!!)
            {
                // Only the three tool names matched below are kept; any other name is dropped, and
                // a repeated name is added once per occurrence.
                if(!Utils.isStringNullOrEmpty(tool.name))
                {
                    when (tool.name)
                    {
                        "orcid" -> toolsAddedList.add("orcid")
                        "mendeley" -> toolsAddedList.add("mendeley")
                        "zotero" -> toolsAddedList.add("zotero")
                    }
                }
            }
            // The value is sent even when no tool matched, as "[]"; otherwise it reads like
            // "[orcid, zotero]".
            FirebaseManager.setValueForUserProperty(FirebaseUserProperties.TOOLS, toolsAddedList.toString())
        }
    }

    @JvmStatic
    fun logNotifications()
    {
        // Entries are added in a fixed order, so the property reads like "[all, shared_papers]",
        // or "[]" when every setting is off.
        val notifications = ArrayList<String>()
        if(UserPrefs.getInstance().notifications)
        {
            notifications.add("all")
        }
        if(UserPrefs.getInstance().notificationsTrendingPaper)
        {
            notifications.add("trending_papers")
        }
        // Journal and filter paper settings are stored as strings, and any non-empty value counts
        // as enabled.
        if(!Utils.isStringNullOrEmpty(UserPrefs.getInstance().notificationsJournalPapers))
        {
            notifications.add("journal_papers")
        }
        if(UserPrefs.getInstance().notificationsSharedPaper)
        {
            notifications.add("shared_papers")
        }
        if(!Utils.isStringNullOrEmpty(UserPrefs.getInstance().notificationsFilterPapers))
        {
            notifications.add("filter_papers")
        }
        FirebaseManager.setValueForUserProperty(FirebaseUserProperties.NOTIFICATIONS, notifications.toString())
    }


    @JvmStatic
    fun logUserType(email: String)
    {
        // The suffix test ignores case, and the result is sent as the text "true" or "false".
        FirebaseManager.setValueForUserProperty(FirebaseUserProperties.TEST_USER, email.endsWith("@researcher-app.com", true).toString())
    }

    @JvmStatic
    fun logAllUserProperties()
    {
        // Calling this when logged out sends nothing. logUserStats with all set to true sends
        // every non-null count.
        if(UserPrefs.getInstance().userLoggedIn)
        {
            logOccupation();
            logInstitution();
            logUserStats(true, null);
            logTools();
            logNotifications();
        }
    }

    /**
     * Log String custom user properties with name
     * @param name
     * @param id
     */
    @JvmStatic
    fun getStringProperty(name: String?, id: Int?): String?
    {
        // Returns null only when both are null. A non-null name is returned as is; otherwise the
        // id is formatted, so id 7 with no name gives " (id:7)".
        if(name == null && id == null)
        {
            return null
        }
        val idString = if(id == null) "" else " (id:$id)"
        return if(name == null)
            idString
        else
            name
    }
}
