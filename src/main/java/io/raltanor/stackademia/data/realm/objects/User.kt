/*
 * A Realm-stored user record, built from a network UserResponse, with helpers that find the ORCID
 * tool and queue paper events for sending. createUser maps response fields onto a new unmanaged
 * User, converting ids with toInt() and resolving university and occupation through Database and
 * GeneralQueries lookups. insertPaperEvent loads the first stored User, edits a detached copy, and
 * writes it back inside a transaction. It can then ask ResearcherAPI to send the pending events.
 * Cols keeps the field-name strings used to query these properties.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.Database
import io.raltanor.stackademia.data.realm.database.GeneralQueries
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.UserResponse
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class User : RealmObject() {
    /**
     * copyToRealmOrUpdate in insertPaperEvent matches on this key, so the stored row is
     * overwritten rather than duplicated.
     */
    @PrimaryKey
    @Required
    open var user_id : Int? = null
    open var email : String? = null
    open var name : String? = null;
    open var auth_type : String? = null
    open var image_url: String? = null
    open var stats: Stats? = null
    open var journals : RealmList<Int>? = null
    open var created_at : String? = null
    open var occupation: Occupation? = null
    open var university: University? = null
    open var tools : RealmList<Tool>? = null
    open var works : RealmList<MyPapersWork>? = null
    // A missing value reads as false
    open var new_user : Boolean? = null
        get() { val t : Boolean = field ?: false; return t;  }
    /**
     * These three lists hold paper ids waiting to be sent. They default to empty lists, so callers
     * add to them without null checks.
     */
    open var pendingSelected : RealmList<Int> = RealmList<Int>()
    open var pendingHidden : RealmList<Int> = RealmList<Int>()
    open var pendingSeen : RealmList<Int> = RealmList<Int>()

    /**
     * Returns true as soon as any tool is named "orcid". A null or empty tools list gives false.
     */
    fun isVerified() : Boolean {
        tools?.let {
            if(it.size > 0){
                for(tool: Tool in it) {
                    if (tool.name.equals("orcid"))
                        return true
                }
            }
        }
        return false
    }

    /**
     * Returns the orcid_id of the first tool named "orcid", or null when there is none. The !!
     * requires that tool to have settings.
     */
    fun getOrcid() : String? {
        tools?.let {
            if(it.size > 0){
                for(tool: Tool in it) {
                    if (tool.name.equals("orcid"))
                        return tool.settings!!.orcid_id
                }
            }
        }

        return null;
    }

    /**
     * These strings match the Realm property names above, for use in field-based queries.
     */
    interface Cols {
        companion object {
            val UserId : String = "user_id"
            val Email : String = "email"
            val Name : String = "name"
            val AuthType : String = "auth_type"
            val ImageUrl: String = "image_url"
            val Works : String = "works"
            val Journals : String = "journals"
            val CreatedAt : String = "created_at"
            val Stats : String = "stats"
            val Tools : String = "tools"
            val NewUser = "new_user"
        }
    }

    companion object {

        /**
         * The type argument of insertPaperEvent is compared against these strings with ==.
         */
        var EVENT_SEEN = "seen"
        var EVENT_HIDDEN = "hidden"
        var EVENT_SELECTED = "selected"

        /**
         * Only the first User found is updated. When the store holds no user, the Realm is closed
         * and nothing is sent.
         */
        fun insertPaperEvent(paperId: Int, type: String, triggerSend: Boolean ) {
            var realm = Realm.getDefaultInstance();
            var user  = realm.where(User::class.java).findFirst()

            if(user != null) {
                // Edits go to an unmanaged copy, which copyToRealmOrUpdate then writes back whole
                // within the transaction.
                var copy : User =  realm.copyFromRealm(user!!)

                realm.beginTransaction()


                // Seen events may repeat, so seeing paper 7 twice stores 7 twice. Hidden and
                // selected keep each id once. An unmatched type adds nothing, but the copy is
                // still written back and sending can still be triggered.
                if( type == EVENT_SEEN) {
                    copy.pendingSeen.add(paperId)
                } else if( type == EVENT_HIDDEN) {
                    // Don't add duplicates
                    if( !copy.pendingHidden.contains( paperId )) {
                        copy.pendingHidden.add(paperId)
                    }
                } else if( type == EVENT_SELECTED) {
                    // Don't add duplicates
                    if( !copy.pendingSelected.contains( paperId )) {
                        copy.pendingSelected.add(paperId)
                    }
                }

                realm.copyToRealmOrUpdate(copy)

                realm.commitTransaction()
                // The Realm is closed before the network send starts.
                realm.close()

                if(triggerSend == true) {
                    ResearcherAPI.sendPendingUserEvents()
                }
            } else {
                realm.close()
            }
        }

        /**
         * Returns an unmanaged User. Nothing is written to Realm here.
         */
        fun createUser(userResponse: UserResponse): User {
            val userId: Int = userResponse.userId.toInt()

            var user = User()

            user.user_id = userId
            user.email = userResponse.email
            user.name = userResponse.name
            user.auth_type = userResponse.authType
            user.image_url = userResponse.imageUrl
            user.works = userResponse.works
            user.new_user = userResponse.newUser

            user.stats = Stats.createStats(userResponse.stats)

            // A null journalIds leaves journals null rather than an empty list.
            userResponse.journalIds?.let {
                var list: RealmList<Int> = RealmList()
                list.addAll(it.map { id -> id.toInt() })
                user.journals = list
            }

            val userUniversityId = userResponse.universityId
            val userOccupationId = userResponse.occupationId

            // Each lookup runs only when the response carries that id.
            if (userUniversityId != null)
                user.university = Database.getUniversity(userUniversityId)
            if (userOccupationId != null)
                user.occupation = GeneralQueries.getOccupation(userOccupationId)

            user.created_at = userResponse.createdAt

            // The tools list is always set, and is empty when the response has none. Every tool
            // must have settings and a name, because both are read with !! to copy the name into
            // the settings.
            var list: RealmList<Tool> = RealmList()
            if(userResponse.tools != null && userResponse.tools.size > 0) {
                for(tool  in  userResponse.tools) {
                    tool.settings!!.setName(tool.name!!)
                }
                list.addAll( userResponse.tools )
            }

            user.tools = list

            return user
        }

        private fun getUserJournalsFromIds(journalIds: ArrayList<Int>): RealmList<Journal> {
            val journalsList: RealmList<Journal> = RealmList()
            for (journalId in journalIds) {
                val journal = Realm.getDefaultInstance().where(Journal::class.java)
                        .equalTo(Journal.Cols.ID, journalId)
                        .findFirst()
                if (journal != null)
                    journalsList.add(journal)
            }
            return journalsList
        }
    }
}
