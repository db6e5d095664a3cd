/*
 * Wraps access to the default Realm for search history, research areas and subjects, audience
 * users, universities and occupations. Each read opens its own Realm instance, runs one query,
 * detaches the result with copyFromRealm and closes the instance, so callers get plain objects
 * that do not depend on an open Realm. Each write or delete runs executeTransactionAsync inside
 * use and reports back through RealmCallbackListener. On success it calls onComplete; on error it
 * logs a custom event through Utils and then calls onFailure with the exception message. No state
 * is kept between calls.
 */
package io.raltanor.stackademia.data.realm.database

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.models.onboarding.research_area.ResearchAreaModel
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.ResearchArea
import io.raltanor.stackademia.data.realm.objects.SearchHistory
import io.raltanor.stackademia.data.realm.objects.Subject
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser
import io.raltanor.stackademia.util.Utils
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import java.util.HashSet
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * JvmStatic on each member lets Java callers invoke these as plain static methods instead of going
 * through the object's INSTANCE.
 */
object GeneralQueries {

    @JvmStatic
    fun deleteRealm(listener: RealmCallbackListener) {
        // The async transaction block gets its own Realm r, and every write is made through r
        // rather than through the outer realm.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r -> r.deleteAll() }, {
                listener.onComplete("Realm Deleted Successfully")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "delete_all_query",
                    "error",
                    "Delete realm data failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }
    }

    @JvmStatic
    fun getSearchHistoryList(type: kotlin.String): List<SearchHistory> {
        val realm = Realm.getDefaultInstance()
        // Either branch keeps rows whose Type equals type with case-sensitive matching, ordered
        // newest SearchedDate first; no matches gives an empty list.
        val searchHistoryList = realm.copyFromRealm(
            if ("authors" == type)
                realm.where(SearchHistory::class.java)
                    .equalTo(SearchHistory.Cols.Type, type)
                    .sort(SearchHistory.Cols.SearchedDate, Sort.DESCENDING)
                    .findAll()
            else
                realm.where(SearchHistory::class.java)
                    .equalTo(SearchHistory.Cols.Type, type)
                    .sort(SearchHistory.Cols.SearchedDate, Sort.DESCENDING)
                    .findAll()

        )
        // Managed results become invalid once their Realm closes, which is why the copy above is
        // taken before this call.
        realm.close()
        return searchHistoryList
    }

    @JvmStatic
    fun getSearchHistory(id: kotlin.String?): SearchHistory? {
        val realm = Realm.getDefaultInstance()
        val searchHistory =
            realm.where(SearchHistory::class.java).equalTo(SearchHistory.Cols.ID, id).findFirst()
        // Null when no row has this ID; otherwise a detached copy that stays readable after the
        // close below.
        val copy: SearchHistory? = searchHistory?.let { realm.copyFromRealm(it) }
        realm.close()
        return copy
    }

    @JvmStatic
    fun saveOrUpdateSearchedTerm(
        searchName: kotlin.String?, type: kotlin.String,
        listener: RealmCallbackListener
    ) {
        // Name and type are both matched case-insensitively, so saving "Physics" after "physics"
        // updates the existing entry rather than adding a second one, and the stored name keeps
        // its first spelling.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                var searchedTerms = r.where(SearchHistory::class.java)
                    .equalTo(SearchHistory.Cols.Name, searchName, Case.INSENSITIVE)
                    .equalTo(SearchHistory.Cols.Type, type, Case.INSENSITIVE)
                    .findFirst()
                // First search for this name and type: a fresh entry gets a random UUID as its id
                // and the current Utils.unixDate as its date.
                if (searchedTerms == null) {
                    searchedTerms = SearchHistory()
                    searchedTerms.name = searchName
                    searchedTerms.type = type
                    searchedTerms.id = UUID.randomUUID().toString()
                    searchedTerms.searched_date = Utils.unixDate
                    r.copyToRealmOrUpdate(searchedTerms)
                } else {
                    // Refreshing the date moves a repeated term to the top of
                    // getSearchHistoryList's newest-first order.
                    searchedTerms.searched_date = Utils.unixDate

                    r.copyToRealmOrUpdate(searchedTerms)
                }
            }, {
                // The writers here pass an empty string to onComplete; only deleteRealm passes a
                // message.
                listener.onComplete("")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "save_searched_term_query",
                    "error",
                    "Copy to realm failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }
    }


    @JvmStatic
    fun deleteSearchedTerm(searchId: kotlin.String?, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                val searchedTerms =
                    r.where(SearchHistory::class.java).equalTo(SearchHistory.Cols.ID, searchId)
                        .findFirst()
                // An unknown or null-matching id deletes nothing, and onComplete still fires.
                searchedTerms?.deleteFromRealm()
            }, {
                listener.onComplete("")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "delete_searched_term_query",
                    "error",
                    "Delete from realm failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }

    }

    @JvmStatic
    fun getResearchArea(researchAreaId: Long): ResearchArea? {
        val realm = Realm.getDefaultInstance()
        val researchArea = realm.where(ResearchArea::class.java)
            .equalTo(ResearchArea.Cols.Id, researchAreaId)
            .findFirst()

        // Null when no research area has this id; otherwise a detached copy.
        val copy: ResearchArea? =
            if (researchArea == null) null else realm.copyFromRealm(researchArea)
        realm.close()
        return copy
    }

    /**
     * Returns every stored research area, sorted by name A to Z.
     */
    @JvmStatic
    fun getResearchAreas(): List<ResearchArea> {
        val realm = Realm.getDefaultInstance()
        val researchArea =
            realm.copyFromRealm(
                realm.where(ResearchArea::class.java)
                    .sort(ResearchArea.Cols.Name, Sort.ASCENDING).findAll()
            )
        realm.close()
        return researchArea
    }

    /**
     * Ids with no stored area are left out, and the result follows name order, not the order of
     * raIds.
     */
    @JvmStatic
    fun getResearchAreasForIds(raIds: List<Long>): List<ResearchArea> {
        val realm = Realm.getDefaultInstance()
        val researchArea =
            realm.copyFromRealm(
                realm.where(ResearchArea::class.java)
                    .`in`(ResearchArea.Cols.Id, raIds.toTypedArray())
                    .sort(ResearchArea.Cols.Name, Sort.ASCENDING).findAll()
            )
        realm.close()

        return researchArea
    }

    @JvmStatic
    fun saveResearchAreasAndSubjects(
        researchAreasResponse: List<ResearchAreaModel>,
        listener: RealmCallbackListener
    ) {

        // The unmanaged objects are built before any Realm is opened; map is used only to fill
        // research, one ResearchArea per model.
        val research = RealmList<ResearchArea?>()
        val researchAreas = researchAreasResponse.map { model ->
            val researchArea = ResearchArea(model.id, model.name)
            // Each Subject carries its parent's id, so a model with id 5 and subjects 11 and 12
            // yields two Subjects that both point to area 5.
            val subjects = model.subjects?.map { subjectModel ->
                Subject(subjectModel.id, subjectModel.name, researchArea.id)
            }
            // Areas whose subjects list is null or empty are saved with no addSubjects call.
            if (subjects != null && subjects.isNotEmpty()) {
                val sub = RealmList<Subject>()
                sub.addAll(subjects)
                researchArea.addSubjects(sub)
            }
            research.add(researchArea)
        }

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r -> r.copyToRealmOrUpdate(research) }, {
                listener.onComplete("")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "save_ra_and_subjects_query",
                    "error",
                    "Copy to realm failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }
    }

    @JvmStatic
    fun getSubjectsForIds(subjectsIds: List<Long>): List<Subject> {
        val realm = Realm.getDefaultInstance()
        val subject =
            realm.copyFromRealm(
                realm.where(Subject::class.java)
                    .`in`(ResearchArea.Cols.Id, subjectsIds.toTypedArray())
                    .sort(ResearchArea.Cols.Name, Sort.ASCENDING).findAll()
            )
        realm.close()

        return subject
    }

    @JvmStatic
    fun getSubject(subjectId: Long): Subject? {
        val realm = Realm.getDefaultInstance()
        val researchArea = realm.where(Subject::class.java)
            .equalTo(Subject.Cols.Id, subjectId)
            .findFirst()

        // Null when no subject has this id; otherwise a detached copy.
        val copy: Subject? = researchArea?.let { realm.copyFromRealm(it) }
        realm.close()
        return copy
    }

    @JvmStatic
    fun cleanupAudienceUser(listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                val results = r.where(AudienceUser::class.java).equalTo("user_id", 0).findAll()
                // When nothing matches, the delete is skipped and onComplete is still reported.
                if (results != null && !results.isEmpty()) {
                    results.deleteAllFromRealm()
                }
            }, {
                listener.onComplete("")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "cleanup_audience_user",
                    "error",
                    "Update realm failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }
    }

    @JvmStatic
    fun getAudienceUser(): AudienceUser? {
        val realm: Realm = Realm.getDefaultInstance()
        // The query has no filter or sort, so if several audience users are stored, which one
        // comes first is not set by this code.
        val audienceUser: AudienceUser? =
            realm.where(AudienceUser::class.java).findFirst()

        val copy: AudienceUser? =
            if (audienceUser == null) audienceUser else realm.copyFromRealm(audienceUser)
        realm.close()
        return copy
    }

    @JvmStatic
    fun getUniversity(universityId: kotlin.Int?): University? {
        // A null id returns null right away without opening a Realm.
        if (universityId == null) return null

        val realm: Realm = Realm.getDefaultInstance()
        val university: University? =
            realm.where(University::class.java).equalTo(University.Cols.ID, universityId).findFirst()

        val copy: University? =
            if (university == null) university else realm.copyFromRealm(university)
        realm.close()
        return copy
    }

    @JvmStatic
    fun saveUniversity(university: University, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r -> r.copyToRealmOrUpdate(university) }, {
                listener.onComplete("")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "save_university_query",
                    "error",
                    "Copy to realm failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }
    }

    @JvmStatic
    fun getOccupation(occupationId: Int?): Occupation? {
        // A null id returns null right away without opening a Realm.
        if (occupationId == null) return null

        val realm: Realm = Realm.getDefaultInstance()
        val occupation: Occupation? =
            realm.where(Occupation::class.java).equalTo(Occupation.Cols.ID, occupationId).findFirst()

        val copy: Occupation? =
            if (occupation == null) occupation else realm.copyFromRealm(occupation)
        realm.close()
        return copy
    }

    @JvmStatic
    fun saveOccupation(occupation: Occupation, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r -> r.copyToRealmOrUpdate(occupation) }, {
                listener.onComplete("")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "save_occupation_query",
                    "error",
                    "Copy to realm failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }
    }

    /**
     * Returns every occupation ordered by SortIndex, ascending by default, so the display order
     * comes from the stored index, not from names.
     */
    @JvmStatic
    fun getOccupations(): List<Occupation> {
        val realm: Realm = Realm.getDefaultInstance()
        // Detached copy, so the result stays usable after the realm is closed
        val occupation = realm.copyFromRealm(
            realm.where(Occupation::class.java).sort(Occupation.Cols.SortIndex).findAll()
        )
        realm.close()
        return occupation
    }

    @JvmStatic
    fun saveOccupations(occupations: HashSet<Occupation>, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r -> r.copyToRealmOrUpdate(occupations) }, {
                listener.onComplete("")
            }) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "save_papers_query",
                    "error",
                    "Copy to realm failed" + e.message
                )
                listener.onFailure(e.message)
            }
        }
    }

}
