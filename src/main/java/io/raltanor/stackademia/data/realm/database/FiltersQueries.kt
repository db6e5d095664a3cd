/*
 * Reads and writes PaperFilter feeds in the default Realm and hands callers detached copies, so
 * the results stay usable after each method closes its instance. Reads open a Realm, query, copy
 * out with copyFromRealm and close. Writes run in executeTransactionAsync and report through a
 * RealmCallbackListener, logging failures through Utils before calling onFailure. saveFilters
 * passes incoming filters through getValidPaperFilter, which drops incomplete ones and merges the
 * rest onto stored copies from getFeed. deleteFilter renumbers the remaining feeds' sort_index and
 * sends the new order with ResearcherAPI.
 */
package io.raltanor.stackademia.data.realm.database

import android.content.Context
import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.realm.objects.PaperExtra
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Terms
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.util.Utils
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import java.util.UUID

object FiltersQueries {

    @JvmStatic
    fun getFeed(feedId: Int): PaperFilter?
    {
        // The copy is taken before close because a managed object can't be read once its Realm is
        // closed; returns null when no feed has this id.
        val db = Realm.getDefaultInstance()
        val dbFilter = db.where(PaperFilter::class.java)
            .equalTo(PaperFilter.Cols.Id, feedId).findFirst()
        var feed: PaperFilter? = null
        if (dbFilter != null) feed = db.copyFromRealm(dbFilter)
        db.close()
        return feed
    }

    @JvmStatic
    fun getFeedByName(name: String): PaperFilter?
    {
        val db = Realm.getDefaultInstance()
        // The name is matched ignoring case, so "Cancer" finds a feed saved as "cancer"; if
        // several match, only the first is returned.
        val dbFilter = db.where(PaperFilter::class.java)
            .equalTo(PaperFilter.Cols.Name, name, Case.INSENSITIVE).findFirst()
        var feed: PaperFilter? = null
        if (dbFilter != null) feed = db.copyFromRealm(dbFilter)
        db.close()
        return feed
    }

    @JvmStatic
    fun getFeeds(): List<PaperFilter>
    {
        val db = Realm.getDefaultInstance()
        // Sorted by sort index ascending, so the list follows the user's feed order.
        val dbList = db.where(PaperFilter::class.java)
            .sort(PaperFilter.Cols.SortIndex, Sort.ASCENDING).findAll()
        val result = db.copyFromRealm(dbList)
        db.close()
        return result
    }

    @JvmStatic
    fun itemAlreadyExcluded(feedId: Int, journalId: Long?, paper: PaperExtra?): Boolean
    {
        // Each call opens and closes a Realm through getFeed and works on a detached copy.
        val feed = getFeed(feedId)

        // A missing feed or a feed with no excludes never excludes anything.
        if (feed?.excludes.isNullOrEmpty())
            return false

        var fJournalIds: RealmList<Long>? = null
        var fResearchAreaIds: RealmList<Long>? = null
        var fSubjectIds: RealmList<Long>? = null
        var fTopic: List<String>? = null

        // Each matching exclude overwrites the previous one, so with two "journal_id" excludes
        // only the ids of the later one are checked.
        feed?.excludes?.forEach {
            if (it.match_field.equals("journal_id") && it.ids != null)
                fJournalIds = it.ids
            else if (it.match_field.equals("research_area_id") && it.ids != null)
                fResearchAreaIds = it.ids
            else if (it.match_field.equals("subject_id") && it.ids != null)
                fSubjectIds = it.ids
            else if (it.match_field.equals("topic")) {
                val terms = it.terms
                if (!terms.isNullOrEmpty()){
                    // Terms are lowercased here and the topic at the bottom too, so "Oncology"
                    // excludes a paper whose topic is "ONCOLOGY".
                    fTopic = terms.map { it2 -> it2.lowercase() }
                }
            }
        }


        // Only one criterion decides: journal ids when both sides have them, otherwise the first
        // of research area, subject or topic with data on both sides; e.g. a journalId absent from
        // the journal list returns false without looking at the research area.
        if (journalId != null && fJournalIds != null){
            return fJournalIds!!.contains(journalId)
        } else{
            if (paper?.research_area_id != null && fResearchAreaIds != null)
                // The paper's id is converted to Long to match the element type of the exclude
                // list.
                return fResearchAreaIds!!.contains(paper.research_area_id!!.toLong())
            else if (paper?.subject_id != null && fSubjectIds != null)
                return fSubjectIds!!.contains(paper.subject_id!!.toLong())
            else if (paper?.topic != null && fTopic != null)
                return fTopic!!.contains(paper.topic!!.lowercase())
        }

        return false
    }

    @JvmStatic
    fun saveFilters(filters: ArrayList<PaperFilter>, listener: RealmCallbackListener)
    {
        // The transaction body runs on a background thread and gets its own Realm instance as it.
        Realm.getDefaultInstance().use { db ->
            db.executeTransactionAsync(Realm.Transaction {
                // Validation runs inside the transaction body, so the getFeed lookups it makes
                // happen on that background thread.
                val filtersToSave = getValidPaperFilter(filters)
                if (!filtersToSave.isEmpty()) {
                    it.copyToRealmOrUpdate(filtersToSave)
                }
            }, {
                listener.onComplete("")
            }, {
                Utils.logCustomRealmTransactionEvent(
                    "save_filters_query",
                    "error",
                    "Copy to realm failed${it.message}"
                )

                listener.onFailure(it.message)
            })
        }
    }

    /**
     * When update is false, paperFilter takes newFilter's id and is stored whole; otherwise only
     * all_journals, sort_index, terms and name come from newFilter, and paperFilter keeps its own
     * id, excludes and other fields.
     */
    @JvmStatic
    fun saveFilter(paperFilter: PaperFilter, newFilter: PaperFilter, update: Boolean, listener: RealmCallbackListener)
    {
        Realm.getDefaultInstance().use { db ->
            db.executeTransactionAsync(Realm.Transaction {
                if(!update) {
                    paperFilter.id = newFilter.id
                    it.copyToRealmOrUpdate(paperFilter)
                }else{
                    paperFilter.all_journals = newFilter.all_journals
                    paperFilter.sort_index = newFilter.sort_index
                    paperFilter.terms = newFilter.terms
                    paperFilter.name = newFilter.name
                    it.copyToRealmOrUpdate(paperFilter)
                }
            }, {
                listener.onComplete("")
            }, {
                Utils.logCustomRealmTransactionEvent(
                    "save_filter_query",
                    "error",
                    "Copy to realm failed${it.message}"
                )

                listener.onFailure(it.message)
            })
        }
    }

    /**
     * Applies the same checks and merge as getValidPaperFilter but writes each filter straight
     * into the given realm, returning the id of every filter that passed the checks.
     */
    private fun savePaperFilter(realm: Realm, filters: ArrayList<PaperFilter>): ArrayList<Int>
    {
        var ids = ArrayList<Int>()
        val count = filters.count()
        for(i in 0 until count){
            val filter = filters[i]
            // Filters with no id, no name or no terms are skipped; e.g. id 5 with empty terms is
            // neither saved nor returned.
            if (filter.id == null || Utils.isStringNullOrEmpty(filter.name) || filter.terms.size <= 0)
                continue
            val tmpID = filter.id!!
            val tmpName = filter.name
            val terms = filter.terms
            val excludes = filter.excludes
            // Each exclude gets a fresh random id on every save, so saving the same excludes twice
            // gives them different ids.
            if(excludes.isNotEmpty()){
                excludes.forEach {
                    it.id = UUID.randomUUID().toString()
                }
            }
            ids.add(tmpID)
            val result = Database.getPaperFilterByID(tmpID)
            if (result == null)
            {
                if(filter.name != null){
                    realm.copyToRealmOrUpdate(filter)
                }
            } else {
                // A stored filter is updated field by field from the incoming one; a null
                // sort_index becomes 0.
                result.name = tmpName
                result.sort_index = filter.sort_index ?: 0
                result.all_journals = filter.all_journals
                result.pendingDeletion = filter.pendingDeletion
                result.terms = terms
                result.excludes = excludes
                result.new_papers = filter.new_papers
                if(result.name != null){
                    realm.copyToRealmOrUpdate(result)
                }
            }
        }
        return ids
    }

    /**
     * Builds the list to save: for an id already stored it returns the stored copy overwritten
     * with the incoming fields, otherwise the incoming filter itself.
     */
    fun getValidPaperFilter(filters: List<PaperFilter>): RealmList<PaperFilter>
    {
        val filtersToSave = RealmList<PaperFilter>()
        val count = filters.count()
        for(i in 0 until count){
            val filter = filters[i]
            if (filter.id == null || Utils.isStringNullOrEmpty(filter.name) || filter.terms.size <= 0)
                continue
            val tmpID = filter.id!!
            val tmpName = filter.name
            val terms = filter.terms
            val excludes = filter.excludes
            if(excludes.isNotEmpty()){
                excludes.forEach {
                    it.id = UUID.randomUUID().toString()
                }
            }
            // getFeed returns a detached copy, so setting its fields below needs no transaction
            // until copyToRealmOrUpdate stores it.
            val result = getFeed(tmpID)
            if (result == null)
            {
                if(filter.name != null){
                    filtersToSave.add(filter)
                }
            } else {
                result.name = tmpName
                result.sort_index = filter.sort_index ?: 0
                result.all_journals = filter.all_journals
                result.pendingDeletion = filter.pendingDeletion
                result.terms = terms
                result.excludes = excludes
                result.new_papers = filter.new_papers
                if(result.name != null){
                    filtersToSave.add(result)
                }
            }
        }
        return filtersToSave
    }

    // Moves "NOT" terms of every feed into its excludes and pushes the changed feeds to the server
    @JvmStatic
    fun checkNotTerms(context: Context){
        try {
            val userPrefs = UserPrefs.instance
            // Runs only while the migrateNotTerms flag is set, the device is online and a user id
            // above zero is stored.
            if (userPrefs.migrateNotTerms && Utils.hasInternetConnection(context) && userPrefs.userID > 0){
                val feeds = getFeeds()
                feeds.forEach { paperFilter ->
                    val terms = paperFilter.terms
                    val termsToRemove = ArrayList<Terms>()
                    var termsExcluded = false
                    terms.forEach {
                        // "NOT" is matched ignoring case; the new exclude keeps match_type only
                        // for "abstract", terms for "abstract", "author" and "topic", and just
                        // match_field for any other field.
                        if (it.logic_flow.equals("NOT", true)){
                            val tmp = Terms()
                            tmp.match_field = it.match_field
                            if (it.match_field == "abstract"){
                                tmp.match_type = it.match_type
                                tmp.terms = it.terms
                            }
                            else if (it.match_field == "author" || it.match_field == "topic"){
                                tmp.terms = it.terms
                            }
                            paperFilter.updateExclude(tmp,true)
                            termsToRemove.add(it)
                            termsExcluded = true
                        }
                    }

                    if (termsExcluded){
                        // Removal happens after the loop because removing from terms while forEach
                        // walks it would break the iteration.
                        if (termsToRemove.isNotEmpty()) paperFilter.terms.removeAll(termsToRemove.toSet())
                        // The server response is ignored, and the changed feed is only the
                        // detached copy; nothing is written to Realm here.
                        ResearcherAPI.putFilter(paperFilter) { _, _ -> }
                    }
                }

                // The flag is cleared only when there was at least one feed, so a user with none
                // is checked again on the next call; failed uploads don't keep it set.
                if(feeds.isNotEmpty()) userPrefs.migrateNotTerms = false
            }
        } catch (ex: Exception) {
            // Any exception is printed and swallowed; if it is thrown before the flag is cleared,
            // the migration runs again next time.
            ex.printStackTrace()
        }
    }

    @JvmStatic
    fun getFiltersWithNewPapers(): List<PaperFilter>?
    {
        val db = Realm.getDefaultInstance()
        val dbList = db.where(PaperFilter::class.java)
            .equalTo(PaperFilter.Cols.NewPapers, true).findAll()
        var result: List<PaperFilter>? = null
        // Any feed whose new_papers is true is returned as a detached list.
        if(dbList != null){
            result = db.copyFromRealm(dbList)
        }
        db.close()
        return result
    }

    @JvmStatic
    fun updatePinkDotStatus(filterId: Int, listener: RealmCallbackListener)
    {
        Realm.getDefaultInstance().use { db ->
            db.executeTransactionAsync({

                // If no feed has this id nothing changes, yet onComplete is still called.
                val query = it.where(PaperFilter::class.java)
                    .equalTo(PaperFilter.Cols.Id, filterId)
                val result = query.findFirst()

                if(result != null) {
                    result.new_papers = false
                    it.copyToRealmOrUpdate(result)
                }

            }, {
                listener.onComplete("")
            }, {
                Utils.logCustomRealmTransactionEvent(
                    "save_papers_query",
                    "error",
                    "Copy to realm failed${it.message}"
                )

                listener.onFailure(it.message)
            })
        }
    }

    @JvmStatic
    fun deleteFilter(filterId: Int, listener: RealmCallbackListener)
    {
        Realm.getDefaultInstance().use { db ->
            db.executeTransactionAsync({

                // Deletes every feed with this id, although ids are expected to be unique.
                val query = it.where(PaperFilter::class.java)
                    .equalTo(PaperFilter.Cols.Id, filterId)
                val result = query.findAll()

                result?.deleteAllFromRealm()

                // This preference change is made in the transaction body, so it is not undone if
                // the Realm commit later fails.
                Utils.removeIDFromNotificationsPreferences(filterId.toLong(), "notifications.filter_papers")

                val newFilters = it.where(PaperFilter::class.java)
                    .sort(PaperFilter.Cols.SortIndex, Sort.ASCENDING).findAll()

                if (newFilters != null){
                    val count = newFilters.size
                    // Remaining feeds are renumbered 0..n-1 in their current order; e.g. sort
                    // indexes 0, 2, 3 left after deleting index 1 become 0, 1, 2, and since they
                    // are managed objects the change commits with the transaction.
                    for (i in 0 until count){
                        val feed = newFilters[i]
                        feed?.sort_index = i
                    }

                    // The renumbered managed results are passed to the server inside the
                    // transaction, and its response is ignored.
                    ResearcherAPI.sortPaperFilters(newFilters) { _, _ -> }
                }
            }, {
                listener.onComplete("")
            }, {
                Utils.logCustomRealmTransactionEvent(
                    "delete_filter",
                    "error",
                    "Delete from realm failed${it.message}"
                )

                listener.onFailure(it.message)
            })
        }
    }
}
