/*
 * Maps network user data onto the stored Realm user and keeps that user's pending paper events.
 * createUserFromUserModel and createUser both start from the row UserQueries.getUser() returns, or
 * from a new User when that row is missing or has a negative id, and then copy incoming fields
 * onto it. insertPaperEvent records events on a detached copy of the first User in the default
 * Realm, writes the copy back by primary key and can then call ResearcherAPI to send them. The
 * read-only flags are worked out from the names in the tools list, and Cols keeps property names
 * as strings.
 */
package io.raltanor.stackademia.data.realm.objects.user

import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.user.UserModel
import io.raltanor.stackademia.data.realm.database.FiltersQueries
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.ContentType
import io.raltanor.stackademia.data.realm.objects.Journal
import io.raltanor.stackademia.data.realm.objects.MyPapersWork
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.PaperFilter
import io.raltanor.stackademia.data.realm.objects.Stats
import io.raltanor.stackademia.data.realm.objects.Tool
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.network.response.UserResponse
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class User: RealmObject() {

    /**
     * copyToRealmOrUpdate in insertPaperEvent relies on this key to overwrite the existing row
     * instead of adding a second user.
     */
    @PrimaryKey
    @Required
    open var user_id: Int? = null
    open var email: String? = null
    open var name: String? = null
    open var auth_type: String? = null
    open var image_url: String? = null
    open var stats: Stats? = null
    open var journal_ids: RealmList<Long>? = null
    /**
     * Realm does not persist this list, so only journal_ids survives storage, and journals set by
     * createUserFromUserModel exist on the in-memory object only.
     */
    @Ignore
    open var journals: RealmList<Journal>? = null
    open var created_at: String? = null
    open var tools: RealmList<Tool>? = null
    open var works: RealmList<MyPapersWork>? = null
    /**
     * The getter turns a stored null into false, so callers never read null here.
     */
    open var new_user:Boolean? = null
        get() = field ?: false
    /**
     * These lists start empty rather than null, so insertPaperEvent can add to them without null
     * checks.
     */
    open var pendingSelected = RealmList<Int>()
    open var pendingHidden = RealmList<Int>()
    open var pendingSeen = RealmList<Int>()
    open var occupation_id: Int? = null
    open var university_id: Int? = null
    open var occupation: Occupation? = null
    open var university: University? = null
    open var engagements: Engagements? = null
    open var country: Country? =null
    open var filters: RealmList<PaperFilter>? = null
    open var journal_content_types: RealmList<ContentType>? = null

    /**
     * True as soon as any tool is named "orcid", whatever its settings hold.
     */
    val isVerified: Boolean get() {
        if(tools!= null && tools!!.any { it.name == "orcid"}){
            return true
        }else {
            return false
        }
    }
    /**
     * Takes the first tool named "orcid" and returns its settings' orcid_id, giving null when
     * there are no tools, no such tool or no settings.
     */
    val orcid: String? get() {
        if(tools != null && tools!!.size>0){
            val tool = tools!!.firstOrNull { it.name == "orcid"}
            if(tool!= null){
                return tool.settings?.orcid_id
            }
            return null
        }
        return  null
    }
    /**
     * True if any tool is named either "mendeley" or "zotero".
     */
    val isSyncedWithRefManager: Boolean get() {
        if(tools!= null && tools!!.any { it.name == "mendeley" || it.name== "zotero" }){
            return true
        }else {
            return false
        }
    }


    /**
     * Merges the model into the stored user, and only non-empty strings overwrite, so a model
     * email of "" leaves the stored email unchanged.
     */
    fun createUserFromUserModel(userModel: UserModel):User{
        val userId = userModel.id
        var user = UserQueries.getUser()
        if(user?.user_id == null || user.user_id!!.toInt()< 0){
            user = User()
            user.user_id = userId.toInt()
        }
        if(!Utils.isStringNullOrEmpty(userModel.email)) user.email = userModel.email
        if (!Utils.isStringNullOrEmpty(userModel.name)) user.name = userModel.name
        if (!Utils.isStringNullOrEmpty(userModel.auth_type)){
            user.auth_type = userModel.auth_type
            // The auth type is also written to UserPrefs, so that value follows each non-empty
            // auth_type received.
            UserPrefs.getInstance().authType = userModel.auth_type!!
        }
        if (!Utils.isStringNullOrEmpty(userModel.image_url)) user.image_url = userModel.image_url
        // Works with id 0 or below are dropped, and if none remain the stored works are kept
        // rather than emptied.
        if(userModel.works != null){
            val myPapersWork = RealmList<MyPapersWork>()
            for (work in userModel.works!!){
                if(work.id > 0) myPapersWork.add(work)
            }
            if (myPapersWork.isNotEmpty())  user.works = myPapersWork
        }
        // When the stored university has the same id, it is kept and only its non-null name and
        // URLs are overwritten; a different id replaces the whole object.
        if(userModel.university?.id!=null){
            val existingUniversity = user.university
            if(existingUniversity !=null && existingUniversity.id == userModel.university!!.id){
                if(userModel.university!!.name != null) existingUniversity!!.name = userModel.university!!.name!!
                if(userModel.university!!.ezproxy_url != null) existingUniversity.ezproxy_url = userModel.university!!.ezproxy_url!!
                if(userModel.university!!.oa_url != null) existingUniversity.oa_url = userModel.university!!.oa_url!!
                user.university = existingUniversity
                user.university_id = userModel.university!!.id
            } else{
            user.university = userModel.university
            user.university_id = userModel.university!!.id
            }
        }
        if(userModel.occupation?.id!=null){
            user.occupation = userModel.occupation
            user.occupation_id = userModel.occupation!!.id
        }
        if(userModel.journalIds!=null){
            val journalIds= RealmList<Long>()
            journalIds.addAll(userModel.journalIds!!)
            user.journal_ids = journalIds
        }

        if(userModel.journals!=null){
            val journals = RealmList<Journal>()
            journals.addAll(userModel.journals!!)
            user.journals = journals
        }
        if(userModel.country?.name!= null) user.country = userModel.country

        if(userModel.engagements != null) user.engagements = userModel.engagements

        // Each tool's settings is given its tool's name before storing; a null or empty tool list
        // clears the user's tools to an empty list, unlike most fields, which are kept.
        if(userModel.tools!=null && userModel.tools!!.isNotEmpty()){
            userModel.tools!!.forEach { tool ->
                if(tool.name != null && tool.settings !=null) tool.settings!!.setName(tool.name!!)
            }
            val tools = RealmList<Tool>()
            tools.addAll(userModel.tools!!)
            user.tools = tools
        } else {
            user.tools = RealmList()
        }
        // Filters pass through FiltersQueries.getValidPaperFilter, and the stored filters change
        // only if at least one survives.
        if (userModel.filters != null && userModel.filters!!.isNotEmpty()) {
            val userPaperFilters = FiltersQueries.getValidPaperFilter(userModel.filters!!)
            if(userPaperFilters.isNotEmpty()){
                user.filters = userPaperFilters
            }
        }
        if (userModel.journalContentTypes!= null && userModel.journalContentTypes!!.isNotEmpty()) {
            user.journal_content_types = userModel.journalContentTypes
        }
        return user
    }

    /**
     * Replaces the stored user's content types and returns that user, or null with nothing changed
     * when no user is stored.
     */
    fun updateUsersContentTypes(contentTypes: RealmList<ContentType>): User?{
        var user = UserQueries.getUser()
        user?.journal_content_types =  contentTypes
        return user
    }

    companion object {
        /**
         * insertPaperEvent compares its type argument against these strings.
         */
        var EVENT_SEEN: String = "seen"
        var EVENT_HIDDEN: String = "hidden"
        var EVENT_SELECTED: String = "selected"
        /**
         * Works on a detached copy from copyFromRealm, adds the id inside a transaction and writes
         * it back with copyToRealmOrUpdate by user_id. pendingSeen accepts repeats while hidden
         * and selected ids are added once. An unrecognised type still rewrites the row unchanged,
         * and without a user the Realm is only closed.
         */
        fun insertPaperEvent(paperId: Int, type:String, triggerSend:Boolean){
            val realm = Realm.getDefaultInstance()
            var user = realm.where(User::class.java).findFirst()
            if(user!= null) {
                var nonreailmObject = realm.copyFromRealm(user)
                realm.beginTransaction()
            if(type== EVENT_SEEN) {
                nonreailmObject.pendingSeen.add(paperId)
            }
            else if (type == EVENT_HIDDEN){
                if(!nonreailmObject.pendingHidden.contains(paperId)) nonreailmObject.pendingHidden.add(paperId)
            }
            else if(type == EVENT_SELECTED){
                if(!nonreailmObject.pendingSelected.contains(paperId)) nonreailmObject.pendingSelected.add(paperId)
            }
            realm.copyToRealmOrUpdate(nonreailmObject)
            realm.commitTransaction()
            realm.close()
            // The send happens only after the commit and close, so it runs after the new event is
            // written.
            if(triggerSend) {
                ResearcherAPI.sendPendingUserEvents()
            }
            } else {
                realm.close()
            }
        }
        /**
         * Unlike createUserFromUserModel, name, authType, imageUrl and works overwrite whenever
         * they are non-null, even when empty. University, occupation and created_at are always
         * assigned, so a null in the response clears them.
         */
        fun createUser(userResponse: UserResponse): User {
            val userId = userResponse.userId
            var user = UserQueries.getUser()
            // Same rule as the model path: a missing user or negative id starts a new User
            // carrying the response's id.
            if(user?.user_id == null || user!!.user_id!!.toInt()< 0){
                user = User()
                user.user_id = userId.toInt()
            }
            if(!Utils.isStringNullOrEmpty(userResponse.email)) user!!.email = userResponse!!.email
            if (userResponse.name != null) user!!.name = userResponse.name
            if (userResponse.authType != null) user!!.auth_type = userResponse.authType
            if (userResponse.imageUrl != null) user!!.image_url = userResponse.imageUrl
            if (userResponse.works != null) user!!.works = userResponse.works
            // A missing newUser is stored as false instead of keeping the previous value.
            if (userResponse.newUser != null) user!!.new_user = userResponse.newUser
            else user!!.new_user = false
            // Stats are rebuilt through Stats.createStats rather than taken from the response
            // object.
            if(userResponse.stats != null) user!!.stats = Stats.createStats(userResponse.stats!!)
            if(userResponse.journalIds != null){
                val journalIds = RealmList<Long>()
                journalIds.addAll(userResponse.journalIds!!)
                user!!.journal_ids = journalIds
            }
            if(userResponse.universityId!=null) user!!.university_id = userResponse.universityId
            if(userResponse.occupationId != null) user!!.occupation_id = userResponse.occupationId
            user!!.university = userResponse.university
            user!!.occupation = userResponse.occupation
            user!!.created_at = userResponse.createdAt
            // The tools list is always replaced, and it stays empty when the response has none.
            val tools = RealmList<Tool>()
            if(userResponse.tools != null && userResponse.tools!!.size>0){
                userResponse.tools!!.forEach { tool ->
                    if(tool.name != null && tool.settings !=null) tool.settings!!.setName(tool.name!!)
                }
                tools.addAll(userResponse.tools!!)
            }
            user!!.tools = tools
            // Filters are only replaced when validation leaves at least one, otherwise the stored
            // filters stay.
            if (userResponse.filters != null && userResponse.filters!!.isNotEmpty()) {
                val userPaperFilters = FiltersQueries.getValidPaperFilter(userResponse.filters!!)
                if(userPaperFilters.isNotEmpty()){
                    user!!.filters = userPaperFilters
                }
            }
            return user
        }

        // Replaces the user's tools that share a name with the given ones and appends the rest
        fun setTools(user: User, tools: RealmList<Tool> ): User{
             // Merging happens only when both lists are non-empty; otherwise the given list
             // replaces user.tools outright, so an empty argument empties it. Example: stored
             // [orcid, zotero] with given [zotero2, mendeley], where zotero2 is also named zotero,
             // gives [orcid, zotero2, mendeley].
             if(user.tools != null && user.tools!!.isNotEmpty() && tools.isNotEmpty()){
                 for(tool in tools){
                     var saved = false
                     for((index , toolInList ) in user.tools!!.withIndex()){
                         // Only the first stored tool with a matching name is replaced, because
                         // the loop breaks there.
                         if(toolInList?.name == tool.name){
                             user.tools!!.set(index, tool)
                             saved = true
                             break
                         }
                     }
                     if(!saved){
                         user.tools?.add(tool)
                     }
                 }
             }else{
                 user.tools =  tools
             }
            return user
        }
    }


    /**
     * These strings equal the property names declared above, so queries built from them address
     * those fields.
     */
    interface Cols{
        companion object {
            val UserId = "user_id"
            val Name = "name"
            val Email = "email"
            val AuthType = "auth_type"
            val ImageUrl = "image_url"
            val Stats = "stats"
            val JournalIds = "journal_ids"
            val CreatedAt = "created_at"
            val Tools = "tools"
            val Works = "works"
            val NewUser = "new_user"
            val OccupationId = "occupation_id"
            val UniversityId = "university_id"
            val Occupation= "occupation"
            val University = "university"
            val Engagements = "engagements"
            val Country = "country"
            val Journals = "journals"
        }
    }
}
