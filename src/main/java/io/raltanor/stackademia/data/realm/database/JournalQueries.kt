/*
 * Reads and writes journals, their light form and their content types in Realm. Most reads open
 * the default Realm, run a query, copy the matches out with copyFromRealm and close it, so callers
 * get detached objects. Several methods instead take the caller's Realm or return live results.
 * Writes run copyToRealmOrUpdate in an async transaction, and report to a RealmCallbackListener
 * with onComplete("") on success or, after logging, onFailure with the error message. Ranked lists
 * sort by citeScore descending, while Industry content and followed journals sort by name
 * ascending.
 */
package io.raltanor.stackademia.data.realm.database

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.JournalContentType
import io.raltanor.stackademia.data.realm.objects.JournalLight
import io.raltanor.stackademia.util.Utils
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

object JournalQueries {

    @JvmStatic
    fun getJournals(limit: Long?=null): MutableList<Journal> {
        val realm = Realm.getDefaultInstance()
        // A null limit returns every journal. A limit of 10 returns the ten highest by citeScore.
        val journals = when(limit){
            null -> realm.where(Journal::class.java).sort(Journal.Cols.citeScore, Sort.DESCENDING).findAll()
            else -> realm.where(Journal::class.java).sort(Journal.Cols.citeScore, Sort.DESCENDING).limit(limit).findAll()
        }
        // apply hands back the copied list itself, so the Realm closes only after the copy is
        // taken, and the copies stay readable afterwards.
        return realm.copyFromRealm(journals).apply { realm.close() }
    }

    @JvmStatic
    fun getJournalsByIds(journalIds: MutableList<Long>?): MutableList<Journal>? {
        // A null or empty ID list gives null rather than an empty list, and no Realm is opened.
        return if (journalIds.isNullOrEmpty())
            null
        else {
            val realm = Realm.getDefaultInstance()
            // The IDs become an array for `in`. IDs with no stored journal are simply absent, and
            // the result follows no requested order.
            realm.copyFromRealm(realm.where(Journal::class.java).`in`(Journal.Cols.ID, journalIds.toTypedArray()).findAll()).also {
                realm.close()
            }
        }
    }

    @JvmStatic
    fun getJournalsByString(query: String, limit: Long): MutableList<Journal> {
        val realm = Realm.getDefaultInstance()
        // When the query is empty this unfiltered, citeScore-sorted query is the one that runs, so
        // "" returns the top limit journals.
        var queryResult = realm.where(Journal::class.java).sort(Journal.Cols.citeScore, Sort.DESCENDING)
        val innerResult = realm.where(Journal::class.java).sort(Journal.Cols.citeScore, Sort.DESCENDING)
        if(query.isNotEmpty()){
            // every whitespace-separated word must appear in the name
            query.lowercase().split("\\s+".toRegex()).forEach {
                // Each contains call adds a condition to the same innerResult query. After the
                // loop queryResult points at it with one condition per word, so "Cell Biology"
                // becomes "cell" and "biology".
                queryResult = innerResult.contains(Journal.Cols.name,it, Case.INSENSITIVE)
            }
        }
        return realm.copyFromRealm(queryResult.limit(limit).findAll()).also {
            realm.close()
        }
    }

    @JvmStatic
    fun getJournalByName(journalName: String): Journal?{
        val realm = Realm.getDefaultInstance()
        // Matching ignores case, so "nature" finds "Nature". If several names match, findFirst
        // returns only the first.
        val journal = realm.where(Journal::class.java).equalTo(Journal.Cols.name,journalName, Case.INSENSITIVE).findFirst()
        return if(journal != null){
            realm.copyFromRealm(journal).apply {
                realm.close()
            }
        }else{
            // The Realm is closed on this branch too, because nothing was copied.
            realm.close()
            null
        }
    }

    @JvmStatic
    fun getJournal(journalId: Long?): Journal? {
        // A null ID returns null before any Realm is opened.
        return if (journalId == null)
            null
        else {
            val realm = Realm.getDefaultInstance()
            val journal = realm.where(Journal::class.java).equalTo(Journal.Cols.ID, journalId).findFirst()
            if (journal != null) {
                realm.copyFromRealm(journal).apply {
                    realm.close()
                }
            } else {
                realm.close()
                null
            }
        }
    }


    @JvmStatic
    fun  getJournalLight(journalId: Long?): JournalLight?{
        if(journalId == null){
            return null
        }
        val realm = Realm.getDefaultInstance()
        val journal = realm.where(JournalLight::class.java).equalTo("id",journalId).findFirst()
        return if(journal != null){
            realm.copyFromRealm(journal).apply {
                realm.close()
            }
        }else{
            realm.close()
            null
        }
    }

    @JvmStatic
    fun saveJournalsLight(journalsLight: ArrayList<JournalLight>, listener: RealmCallbackListener){
        // copyToRealmOrUpdate inserts each object or replaces the stored one with the same primary
        // key, running on a background Realm.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ bgRealm: Realm ->
                bgRealm.copyToRealmOrUpdate(journalsLight)
            }, {
                listener.onComplete("")
            }) { error: Throwable ->
                Utils.logCustomRealmTransactionEvent("save_journals_light_query", "error", "Copy to realm failed" + error.message)
                // The message may be null, and it is passed on as it is.
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun saveJournals(journals: List<Journal>, listener: RealmCallbackListener){
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ bgRealm: Realm ->
                bgRealm.copyToRealmOrUpdate(journals)
            }, {
                // Success reports an empty string as the result.
                listener.onComplete("")
            }) { error: Throwable ->
                Utils.logCustomRealmTransactionEvent("save_journals_light_query", "error", "Copy to realm failed" + error.message)
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun saveJournalLight(journalLight: JournalLight, listener: RealmCallbackListener){
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ bgRealm: Realm ->
                bgRealm.copyToRealmOrUpdate(journalLight)
            }, {
                listener.onComplete("")
            }) { error: Throwable ->
                Utils.logCustomRealmTransactionEvent("save_journal_light_query", "error", "Copy to realm failed" + error.message)
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun getContentForType(realmInstance: Realm? = null, type: String, subjectId: Long?, location: Int, limit: Long? = null): List<Journal> {
        // A null subject becomes 0, so locations 0 and 2 then match only journals linked to
        // subject id 0.
        val ls = subjectId ?: 0L
        val realm = realmInstance ?: Realm.getDefaultInstance()
        val query = realm.where(Journal::class.java).equalTo(Journal.Cols.ContentType, type)
        // Location 0 or 2 filters by subject and location 1 keeps followed journals. Any other
        // value keeps only the type filter and adds no sort.
        when (location) {
            0, 2 -> {
                query.`in`(Journal.Cols.Subjects + ".id", arrayOf(ls))
                when {
                    // Industry entries list alphabetically, and every other type ranks by
                    // citeScore.
                    type == "Industry" -> query.sort(Journal.Cols.name, Sort.ASCENDING)
                    else -> query.sort(Journal.Cols.citeScore, Sort.DESCENDING)
                }
            }
            1 -> {
                query.equalTo(Journal.Cols.Subscribed, true).sort(Journal.Cols.name, Sort.ASCENDING)
            }
        }
        limit?.let {
            // The limit applies after the filters and sort, so it keeps the first rows of that
            // order.
            query.limit(it)
        }
        // These results are returned without copyFromRealm.
        return query.findAll().also {
            realm.close()
        }
    }



    /**
     * The older onboarding's grid: the companies ("Industry") of the given subjects when [industry]
     * is set, else their other content, in the order of [getContentForType]. Read on the caller's
     * Realm, which stays open.
     */
    @JvmStatic
    fun getContentForOnboarding(realm: Realm, subjectIds: Array<Long>, industry: Boolean): List<Journal> {
        val query = realm.where(Journal::class.java).`in`(Journal.Cols.Subjects + ".id", subjectIds)
        return if (industry) query.equalTo(Journal.Cols.ContentType, "Industry").sort(Journal.Cols.name, Sort.ASCENDING).findAll()
        else query.notEqualTo(Journal.Cols.ContentType, "Industry").sort(Journal.Cols.citeScore, Sort.DESCENDING).findAll()
    }

    /** The content types of the given subjects' journals, each once. */
    @JvmStatic
    fun getListOfContentTypesStrings(subjectIds: Array<Long>): List<String> = Realm.getDefaultInstance().use { realm ->
        realm.where(Journal::class.java).`in`(Journal.Cols.Subjects + ".id", subjectIds).distinct(Journal.Cols.ContentType).findAll().map { it.content_type }
    }

    /** Unfollows every stored journal, so that the older onboarding's journal step follows only its picks. */
    @JvmStatic
    fun resetAll() = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { r -> r.where(Journal::class.java).equalTo(Journal.Cols.Subscribed, true).findAll().forEach { it.subscribed = false } }
    }

    @JvmStatic
    fun getListOfContentTypes(subjectId: Long?, subscribedTo: Boolean?): List<JournalContentType> {
        // `in` needs an array, so a single subject is wrapped. A null subject leaves the query
        // unfiltered by subject.
        val id = subjectId?.let {
            arrayOf(it)
        }
        val realm = Realm.getDefaultInstance()
        // distinct keeps one journal per content type, and the also block adds the optional
        // filters to that same query.
        val journals = realm.where(Journal::class.java).distinct(Journal.Cols.ContentType).also {
            if (id != null)
                it.`in`(Journal.Cols.Subjects + ".id", id)
            if (subscribedTo == true)
                it.equalTo(Journal.Cols.Subscribed, true)
        }.findAll()
            ?: return ArrayList()
        // Each distinct type is looked up in JournalContentType. Types with no row there become
        // null and are dropped by the filter and cast that follow.
        val res = journals.map {
            it.content_type
            realm.where(JournalContentType::class.java).equalTo(JournalContentType.Cols.Type, it.content_type).findFirst()
        }.filter {
            it != null
        }.map{
            it as JournalContentType
        }
        // Copied out before closing, so the content types outlive the Realm.
        return realm.copyFromRealm(res).also {
            realm.close()
        }
    }



    @JvmStatic
    fun getListOfSortedContentTypes(subjectId: Long?, subscribedTo: Boolean?): List<JournalContentType> {
        val list = ArrayList(getListOfContentTypes(subjectId, subscribedTo))
        // sortedBy is stable and ascending, so indices 3, 1, 2 come out as 1, 2, 3, and ties keep
        // their query order.
        return list.sortedBy { it.sort_index }
    }


    @JvmStatic
    fun titleFromContentType(realmInstance: Realm?, contentType: String): String? {
        val realm = realmInstance ?: Realm.getDefaultInstance()
        return realm.where(JournalContentType::class.java).equalTo(JournalContentType.Cols.Type, contentType).findFirst().let { res ->
            res?.let {
                // Industry is always titled "Companies" whatever its stored name. An unknown type
                // yields null.
                if (it.type == "Industry")
                    "Companies"
                else
                    it.name
            }
        }.also {
            realm.close()
        }
    }


    @JvmStatic
    fun getOtherContentFromPublisher(journalId: Long, publisherId: Int, realmInstance: Realm? = null): RealmResults<Journal> {
        val realm = realmInstance ?: Realm.getDefaultInstance()
        // Other titles of the same publisher, leaving out the journal itself, ranked by citeScore.
        val journals = realm.where(Journal::class.java).equalTo(Journal.Cols.PublisherID, publisherId).notEqualTo(Journal.Cols.ID, journalId).sort(Journal.Cols.citeScore, Sort.DESCENDING).findAll()
        // A Realm the caller passes stays open with it: the live results are read on it.
        if (realmInstance == null) realm.close()
        return journals
    }

    @JvmStatic
    fun followJournal(journal: Journal, follow: Boolean, listener: RealmCallbackListener){
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ bgRealm: Realm ->
                journal.subscribed = follow
                // The whole object is written, so its other fields replace the stored ones too.
                bgRealm.copyToRealmOrUpdate(journal)
            }, {
                listener.onComplete("")
            }) { error: Throwable ->
                Utils.logCustomRealmTransactionEvent("follow_journal_query", "error", "Copy to realm failed" + error.message)
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun followJournal(journalId: Long, follow: Boolean, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ bgRealm: Realm ->
                val journal = bgRealm.where(Journal::class.java).equalTo(Journal.Cols.ID, journalId).findFirst()
                    ?: return@executeTransactionAsync
                journal.subscribed = follow
                bgRealm.copyToRealmOrUpdate(journal)
            }, { listener.onComplete("") }) { error: Throwable ->
                Utils.logCustomRealmTransactionEvent("add_bookmarks_query", "error", "Copy to realm failed${error.message}")
                listener.onFailure(error.message)
            }
        }
    }

    @JvmStatic
    fun saveJournal(journal: Journal, listener: RealmCallbackListener) {
        // Inserts the journal or replaces the stored one with the same primary key.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ bgRealm: Realm ->
                bgRealm.copyToRealmOrUpdate(journal)
            }, { listener.onComplete("") }) { error: Throwable ->
                Utils.logCustomRealmTransactionEvent("save_publication_query", "error", "Copy to realm failed${error.message}")
                listener.onFailure(error.message)
            }
        }
    }
}
