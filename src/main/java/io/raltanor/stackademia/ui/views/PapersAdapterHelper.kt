package io.raltanor.stackademia.ui.views

import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.live_events.LiveEventsDataModel
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.util.Globals
import io.raltanor.stackademia.util.SimpleLogger
import io.raltanor.stackademia.util.guidance.AdQueue
import io.realm.Realm
import io.realm.Sort

class PapersAdapterHelper() {
    /**
     * Returns only the items from the old list's size onward, so existing items are never given
     * ads again; ads are counted from the start of the combined list so spacing carries across
     * pages.
     */
    fun addExtraContent(newPapers: List<Any>, existingPapers: List<Any>? = null, adQueue : AdQueue?) : List<Any> {
        val allItems = ArrayList<Any>()
        val i: Int
        if (existingPapers != null) {
            allItems.addAll(existingPapers)
            // The new page starts at this index in the combined list; the scan for ad slots begins
            // here.
            i = existingPapers.size
            allItems.addAll(newPapers)
        } else {
            i = 0
            allItems.addAll(newPapers)
        }
        if (allItems.isEmpty()) {
            return allItems
        }
        SimpleLogger.logDebug("Ioana", "Ad queue $adQueue")
        val intervalOfItems = Globals.FEED_AD_INTERVAL
        if (UserPrefs.getInstance().getViewChoice() == 0 || UserPrefs.getInstance().getViewChoice() == 2) {
            var position = i
            // On a first page the scan skips straight to the start index, since no ad goes before
            // it.
            if(position == 0) position += Globals.FEED_START_INDEX
            // An ad goes at the start index and then after every interval of items
            while( position < allItems.size && adQueue?.hasNext() == true ) {
                // Example with start index 3 and interval 5: ads land at 3, 8, 13. Indices shift
                // as each ad is inserted, so the count includes earlier ads.
                if ((position == Globals.FEED_START_INDEX || (position - Globals.FEED_START_INDEX > 0 && (position - Globals.FEED_START_INDEX) % intervalOfItems == 0))
                    && adQueue?.next() != null ) {
                    // The integer 12 is an item marker, not a paper; one ad is taken from the
                    // queue for each one inserted.
                    allItems.add(position, 12)
                }
                position += 1
            }
        }
        return allItems.subList(i, allItems.size)
    }

    /**
     * The papers stored locally, newest first, as copies detached from Realm: those matched by the
     * feed (ids -1 and -2 and a null id do not narrow), of the journal when given, and only those
     * with an open copy when openUrl is true.
     */
    fun getPapersFromRealm(filterID: String?, journalId: Long?, openUrl: Boolean?) : List<Any> {
        val realm = Realm.getDefaultInstance()
        var query = realm.where(Paper::class.java)
        filterID?.toIntOrNull()?.takeIf { it > 0 }?.let {
            query = query.equalTo("matched_filters.id", it)
        }
        journalId?.let { query = query.equalTo(Paper.Cols.Journal + "." + Journal.Cols.ID, it) }
        if (openUrl == true) {
            query = query.isNotNull(Paper.Cols.OpenUrl).isNotEmpty(Paper.Cols.OpenUrl)
        }
        val papers = realm.copyFromRealm(query.sort(Paper.Cols.CreatedDate, Sort.DESCENDING).findAll())
        realm.close()
        return papers
    }

    /**
     * Inserts a "Create your feed" banner item at the top of the given list
     * (after a leading live events item, if there is one)
     * if the user has no feeds.
     * Returns a new list (does not modify the original).
     */
    fun addCreateFeedBanner(items: List<Any>) : List<Any> {
        val updatedItems = ArrayList(items)
        val feeds = FiltersQueries.getFeeds()
        if(!feeds.isNullOrEmpty()) return updatedItems // user has feeds, banner unnecessary
        // A leading live events item stays first, so the banner goes just below it.
        if(updatedItems.size > 0 && updatedItems[0] is LiveEventsDataModel) {
            updatedItems.add(1, 11)
        }
        else updatedItems.add(0, 11)
        return updatedItems
    }
 }
