/*
 * Persists and reads papers, shared papers and paper work records in the default Realm. Writes go
 * through executeTransactionAsync with a RealmCallbackListener: the transaction block upserts by
 * primary key on a background Realm, then onComplete is called with an empty string, or the error
 * is logged and onFailure gets its message. Reads open the default Realm on the calling thread,
 * detach results with copyFromRealm and close the instance before returning, so callers get
 * unmanaged objects that stay usable after the close.
 */
package io.raltanor.stackademia.data.realm.database

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.SharedContact
import io.raltanor.stackademia.data.realm.objects.SharedPaper
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.Sort

object PaperQueries {

    /**
     * Upserts all papers in one transaction, so a failure writes none of them; copyToRealmOrUpdate
     * replaces rows whose primary key already exists.
     */
    @JvmStatic
    fun savePapers(papers: ArrayList<Paper>, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                r.copyToRealmOrUpdate(papers)
            }, {
                listener.onComplete("")
            }
            ) { e ->
                Utils.logCustomRealmTransactionEvent("save_papers_query",
                    "error", "Copy to realm failed${e.message}")
                listener.onFailure(e.message)
            }
        }
    }

    /**
     * Same upsert flow as savePapers for a single paper, logged under the same event name.
     */
    @JvmStatic
    fun savePaper(paper: Paper, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                r.copyToRealmOrUpdate(paper)
            }, {
                listener?.onComplete("")
            }
            ) { e ->
                Utils.logCustomRealmTransactionEvent("save_papers_query",
                    "error", "Copy to realm failed${e.message}")
                listener?.onFailure(e.message)
            }
        }
    }

    /**
     * Looks up by Paper.Cols.ID and returns a detached copy, or null when no paper has that id.
     */
    @JvmStatic
    fun getPaper(paperId: Int): Paper? {
        var paper: Paper?
        var realm = Realm.getDefaultInstance()
        paper = realm?.where(Paper::class.java)?.equalTo(Paper.Cols.ID, paperId)?.findFirst()
        if (paper != null) {
            paper = realm?.copyFromRealm(paper)
        }
        realm?.close()
        return paper
    }

    /**
     * Work records whose PaperID is set, newest CreatedDate first; getPapersNotInApp below selects
     * the complement, where PaperID is null.
     */
    @JvmStatic
    fun getPapersInApp(): List<MyPapersWork> {
        var papers: List<MyPapersWork>
        var realm = Realm.getDefaultInstance()
        papers = realm?.where(MyPapersWork::class.java)?.
            isNotNull(MyPapersWork.Cols.PaperID)?.
            sort(MyPapersWork.Cols.CreatedDate, Sort.DESCENDING)?.
            findAll() as List<MyPapersWork>
        // Copied before the close because managed results can no longer be read once their Realm
        // is closed.
        papers = realm.copyFromRealm(papers)
        realm?.close()
        return papers
    }

    @JvmStatic
    fun getPapersNotInApp(): List<MyPapersWork> {
        var papers: List<MyPapersWork>
        var realm = Realm.getDefaultInstance()
        papers = realm?.where(MyPapersWork::class.java)?.
            isNull(MyPapersWork.Cols.PaperID)?.
            sort(MyPapersWork.Cols.CreatedDate, Sort.DESCENDING)?.
            findAll() as List<MyPapersWork>
        papers = realm.copyFromRealm(papers)
        realm?.close()
        return papers
    }

    @JvmStatic
    fun saveSharedPapers(sharedPapers: ArrayList<SharedPaper>, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                sharedPapers.forEach {  sharedPaper->
                    var recipients = sharedPaper.recipients
                    // Working copy of the recipients; a null list becomes empty, so a paper
                    // without recipients passes through unchanged.
                    var fromList = ArrayList<SharedContact>(recipients ?: ArrayList())
                    // Despite its name, this list ends up holding the recipients to keep, because
                    // blank ones are removed from it. Example: [A with a name, B with neither, C
                    // with an email] leaves [A, C].
                    var listToRemove = ArrayList<SharedContact>(fromList)
                    // Drop recipients that have neither a name nor an email
                    for (recipient in fromList){
                        if (Utils.isStringNullOrEmpty(recipient.name) && Utils.isStringNullOrEmpty(recipient.email)){
                            listToRemove.remove(recipient)
                        }
                    }
                    fromList.clear()
                    fromList.addAll(listToRemove)
                    // The kept contacts are written back into the paper's own list, so
                    // copyToRealmOrUpdate below stores only them.
                    if (recipients != null) {
                        recipients.clear()
                        recipients.addAll(fromList)
                        sharedPaper.recipients = recipients
                    }
                }
                r.copyToRealmOrUpdate(sharedPapers)
            }, {
                listener?.onComplete("")
            }
            ) { e ->
                Utils.logCustomRealmTransactionEvent("save_shared_papers_query",
                    "error", "Copy to realm failed${e.message}")
                listener?.onFailure(e.message)
            }
        }
    }
}
