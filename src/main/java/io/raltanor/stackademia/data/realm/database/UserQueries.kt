/*
 * Reads and writes the locally stored User in the default Realm, along with the journal, tool,
 * university, occupation, metrics and paper-event data attached to it. Read methods open a Realm,
 * detach any result with copyFromRealm and close the Realm, so the returned objects stay usable
 * afterwards. Write methods run inside executeTransactionAsync and report back through
 * RealmCallbackListener. On success they call onComplete with an empty string; on error they log
 * through Utils.logCustomRealmTransactionEvent and then call onFailure with the exception message.
 * Many writers act on the first User row found, and some create an empty User when no row exists.
 */
package io.raltanor.stackademia.data.realm.database

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.UserPrefs
import io.raltanor.stackademia.data.models.onboarding.content_type.ContentTypeModel
import io.raltanor.stackademia.data.models.user.metrics.UserMetrics
import io.raltanor.stackademia.data.realm.objects.ContentType
import io.raltanor.stackademia.data.realm.objects.Occupation
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.Stats
import io.raltanor.stackademia.data.realm.objects.Tool
import io.raltanor.stackademia.data.realm.objects.University
import io.raltanor.stackademia.data.realm.objects.user.User
import io.raltanor.stackademia.network.ResearcherAPI
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

object UserQueries {
    //save user
    @JvmStatic
    fun saveUser(user: User, listener: RealmCallbackListener) {
        // The transaction block runs on a background Realm, and the OnSuccess or OnError callback
        // comes back to the calling thread. copyToRealmOrUpdate inserts the user, or overwrites
        // the stored row that has the same primary key.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync(Realm.Transaction { r: Realm ->
                r.copyToRealmOrUpdate(user)
            },
                Realm.Transaction.OnSuccess { listener.onComplete("") },
                Realm.Transaction.OnError { e: Throwable ->
                    Utils.logCustomRealmTransactionEvent(
                        "save_user_query",
                        "error",
                        "Copy to realm failed" + e.message
                    )
                    // The log entry and the listener both get the throwable's message, which may
                    // be null.
                    listener.onFailure(e.message)
                }
            )
        }
    }

    /**
     * Get existing user
     * @return user the current active user of the app
     */
    @JvmStatic
    fun getUser(): User? {
        // Only the first User row is read, so this assumes the app keeps at most one active user.
        val realm = Realm.getDefaultInstance()
        val query =
            realm.where<User>(User::class.java).findFirst()
        // The object is detached before the Realm closes, so the caller can read it off this
        // thread and after closing. An empty table gives null.
        val user: User? = if (query != null) realm.copyFromRealm(query) else null

        realm.close()
        return user
    }

    /**
     * A null userId returns null without opening a Realm. A missing id also returns null.
     */
    @JvmStatic
    fun getUserForId(userId: Long?): User? {
        userId?.let {
            val realm = Realm.getDefaultInstance()
            val query =
                realm.where<User>(User::class.java).equalTo(User.Cols.UserId, userId)
                    .findFirst()
            val user: User? = if (query != null) realm.copyFromRealm(query) else null

            realm.close()
            return user
        } ?: return null

    }

    /**
     * Marks the current user as no longer new
     * @param listener : notified when the update completes or fails
     */
    @JvmStatic
    fun updateNewUser(listener: RealmCallbackListener) {
        // The preference flips to false before the transaction starts, so it stays false even if
        // the Realm write later fails.
        UserPrefs.getInstance().setNewUser(false)
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                val user = r.where(User::class.java).findFirst()
                // When no User row exists, nothing is written but OnSuccess still fires, so the
                // listener reports completion.
                user?.apply {
                    new_user = false
                    r.copyToRealmOrUpdate(user)
                }
            },
                    Realm.Transaction.OnSuccess { listener.onComplete("") },
                    Realm.Transaction.OnError { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "save_user_query",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    })
        }
    }

    /**
     * Replaces the user's subscribed journals with the given ones, creating the user if missing
     * @param newJournalIds : New journal IDs to subscribe
     * @param listener : notified when the update completes or fails
     */
    @JvmStatic
    fun addSubscribedJournals(newJournalIds: ArrayList<Long>, listener: RealmCallbackListener) {
        // Replaces the whole journal list instead of merging it. For example, stored [1,2] with
        // newJournalIds [5] leaves [5].
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                var user = r.where(User::class.java).findFirst()
                // A missing user is replaced by a freshly constructed User, so the first
                // subscription can create the user row with only journal_ids set.
                user = user ?: User()
                val journalsToSave = RealmList<Long>()
                // Copied into a new RealmList so the caller's ArrayList is never stored or
                // changed.
                journalsToSave.addAll(newJournalIds)
                user.journal_ids = journalsToSave
                r.copyToRealmOrUpdate(user)
            },
                    Realm.Transaction.OnSuccess { listener.onComplete("") },
                    Realm.Transaction.OnError { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "save_user_query",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    })
        }
    }

    /**
     * Adds or removes a single journal in the user's subscribed journals
     */
    @JvmStatic
    fun updateUserJournals(journalId: Long, subscribed: Boolean, listener: RealmCallbackListener) {
        // Keeps journal_ids free of duplicates when adding. For example, with [3,7], subscribing 7
        // changes nothing and unsubscribing 3 leaves [7].
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                var user = r.where(User::class.java).findFirst()
                user = user ?: User()

                // Subscribing creates the list if it is null. Unsubscribing from a null list does
                // nothing, but the user row is still written.
                if (subscribed) {
                    if (user.journal_ids == null) {
                        user.journal_ids = RealmList()
                    }
                    if (!user.journal_ids!!.contains(journalId)) {
                        user.journal_ids!!.add(journalId)
                    }

                } else if (user.journal_ids != null) {
                    if (user.journal_ids!!.contains(journalId)) {
                        // indexOf returns the first match; the add branch never puts a duplicate
                        // in, so there is only one to remove.
                        val index = user.journal_ids!!.indexOf(journalId)
                        user.journal_ids!!.removeAt(index)
                    }
                }
                r.copyToRealmOrUpdate(user)

            },
                    Realm.Transaction.OnSuccess { listener.onComplete("") },
                    Realm.Transaction.OnError { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "save_update_user_subscriptions_query",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    })
        }
    }

    /**
     * Wipe out all journal data and reset with newly provided data
     */
    @JvmStatic
    fun updateUserJournals(journalIds: List<Long>, listener: RealmCallbackListener) {
        // Unlike addSubscribedJournals, this creates no user. With no User row, or with a null
        // journal_ids list, nothing is written and the listener still gets onComplete.
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                r.where(User::class.java).findFirst()?.apply {
                    // Clears the list and refills it in place, so the stored order follows
                    // journalIds.
                    this.journal_ids?.clear()
                    this.journal_ids?.addAll(journalIds)
                    r.copyToRealmOrUpdate(this)
                }
            },
                Realm.Transaction.OnSuccess { listener.onComplete("") },
                Realm.Transaction.OnError { e: Throwable ->
                    Utils.logCustomRealmTransactionEvent(
                        "save_update_user_subscriptions_query",
                        "error",
                        "Copy to realm failed" + e.message
                    )
                    listener.onFailure(e.message)
                })
        }
    }

    /*
    * Save user stats object to realm
     */
    @JvmStatic
    fun updateUserMetrics(userId: Long?, userMetrics: UserMetrics, listener: RealmCallbackListener) {
        // getUserForId opens its own Realm and returns a detached copy. The new stats are set on
        // that copy and then written back by primary key.
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                getUserForId(userId)?.apply {
                    this.stats = Stats.createStatsFromUserMetrics(userMetrics)
                    r.copyToRealmOrUpdate(this)
                }
            },
                    Realm.Transaction.OnSuccess { listener.onComplete("") },
                    Realm.Transaction.OnError { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "save_user_metrics",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    })
        }
    }

    /**
     * Update current active user's name, university and occupation
     */
    @JvmStatic
    fun updateUser(
            name: String?,
            university: University?,
            occupation: Occupation?,
            listener: RealmCallbackListener
    ) {
        // The user row is created if it is missing. A null or empty name keeps the stored name,
        // and a university or occupation without an id is ignored.
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                var user = r.where(User::class.java).findFirst()
                user = user ?: User()
                if (!Utils.isStringNullOrEmpty(name)) {
                    user.name = name
                }
                // A university already stored with the same id is updated in place, and only its
                // non-null URL fields change. For example, stored {ezproxy:A, oa:B} merged with
                // given {ezproxy:C, oa:null} becomes {ezproxy:C, oa:B}. Other fields of the given
                // object are not applied.
                var managedUni: University? = null
                university?.let {
                    if (it.id != null) {
                        managedUni = r.where(University::class.java).equalTo(University.Cols.ID, it.id).findFirst()
                        managedUni = if (managedUni == null) {
                            // When no stored university has this id, the given object is copied in
                            // whole, and the managed result is what the user links to.
                            r.copyToRealmOrUpdate(it)
                        } else {
                            // Null fields in the given university keep the stored values

                            if (it.ezproxy_url != null) {
                                managedUni?.ezproxy_url = it.ezproxy_url
                            }
                            if (it.oa_url != null) {
                                managedUni?.oa_url = it.oa_url
                            }
                            managedUni
                        }

                        // The link and the separate university_id column are set together so they
                        // stay consistent.
                        user.university = managedUni
                        user.university_id = managedUni?.id
                    }
                }
                var managedOccupation: Occupation? = null
                occupation?.let {
                    if (it.id != null) {
                        managedOccupation = r.where(Occupation::class.java).equalTo(Occupation.Cols.ID, it.id)
                                .findFirst()
                        // If an occupation with this id is already stored, it is reused unchanged
                        // and the given object's other fields are ignored. Otherwise the given
                        // object is copied in.
                        managedOccupation = managedOccupation ?: r.copyToRealmOrUpdate(it)
                        user.occupation = managedOccupation
                        user.occupation_id = managedOccupation?.id
                    }
                }
                r.copyToRealmOrUpdate(user)
            },
                    Realm.Transaction.OnSuccess { listener.onComplete("") },
                    Realm.Transaction.OnError { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "save_user_query",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    })
        }
    }

    /**
     * Returns the user's tools except the one named "orcid". The result is null when there is no
     * user or the user has no tools list.
     */
    @JvmStatic
    fun getUserTools(): RealmResults<Tool>? {
        val realm = Realm.getDefaultInstance()
        val user = realm.where(User::class.java).findFirst()
        val toolsNullable =
            user?.tools?.where()?.notEqualTo(Tool.Cols.Name, "orcid")?.findAll()
        realm.close()
        return toolsNullable
    }

    /**
     * Only the names "zotero" and "mendeley" produce a Tool. Any other name writes nothing and
     * completes at once.
     */
    @JvmStatic
    fun updateUserTools(toolName: String, authenticated: Boolean, listener: RealmCallbackListener) {
        var tools = RealmList<Tool>()
        if (toolName == "zotero") {
            tools.add(Tool().apply {
                name = "zotero"
                this.authenticated = authenticated
            })
        } else if (toolName == "mendeley") {
            tools.add(Tool().apply {
                name = "mendeley"
                this.authenticated = authenticated
            })
        }

        if (!tools.isEmpty()) {
            Realm.getDefaultInstance().use { realm ->

                realm.executeTransactionAsync({ r: Realm ->
                    getUser()?.apply {
                        r.copyToRealmOrUpdate(User.setTools(this, tools))
                    }
                },
                        Realm.Transaction.OnSuccess { listener.onComplete("") },
                        Realm.Transaction.OnError { e: Throwable ->
                            Utils.logCustomRealmTransactionEvent(
                                "save_user_tools",
                                "error",
                                "Copy to realm failed" + e.message
                            )
                            listener.onFailure(e.message)
                        })
            }
        } else {
            // Called synchronously, before any Realm is opened, when the tool name is not
            // recognised.
            listener.onComplete("")
        }
    }

    /**
     * get user count in the local database
     */
    @JvmStatic
    fun getUserCount(): Long {
        // Counts every User row, not only the first, so callers can detect rows beyond the one
        // getUser returns.
        val realm = Realm.getDefaultInstance()
        val count = realm.where(User::class.java).count()
        realm.close()
        return count
    }

    /**
     * Save selected content types to a user object
     */
    @JvmStatic
    fun updateUserContentTypes(contentTypesList: List<ContentTypeModel>, listener: RealmCallbackListener) {
        // Each ContentTypeModel is converted into a ContentType. The User to write comes from
        // calling updateUsersContentTypes on a new User, and a null result skips the write.
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                val contentTypes = RealmList<ContentType>()
                for (contentType in contentTypesList) {
                    contentTypes.add(ContentType().createContentTypeObject(contentType))
                }
                val user = User().updateUsersContentTypes(contentTypes)
                user?.let { r.copyToRealmOrUpdate(it) }
            }, {
                listener.onComplete("")
            },
                    { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "save_user_content_types",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    }
            )
        }
    }

    /**
     * Queues paper ids on the user as pending seen, hidden or selected events. If triggerSend is
     * true, a send is requested after the write succeeds.
     */
    @JvmStatic
    fun insertPaperEvents(
            seenPapersIds: LinkedHashSet<Int>?,
            type: String,
            triggerSend: Boolean,
            listener: RealmCallbackListener
    ) {
        // A null or empty set returns early without calling the listener, so callers get neither
        // onComplete nor onFailure.
        seenPapersIds?.let {
            if (seenPapersIds.size == 0) {
                return
            }
        } ?: run {
            return
        }

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r: Realm ->
                var user = r.where(User::class.java).findFirst()
                if (user != null) {
                    // The user is detached so its pending lists can be edited freely.
                    // copyToRealmOrUpdate then writes the whole edited object back.
                    user = r.copyFromRealm(user)
                    for (paperId in seenPapersIds) {
                        val paper =
                            r.where<Paper>(Paper::class.java).equalTo(Paper.Cols.ID, paperId).findFirst()
                        // Ids with no stored Paper are skipped, so only papers present locally get
                        // events.
                        if (paper != null) {
                            if (type == User.EVENT_SEEN) {
                                // Seen events are appended without a duplicate check, unlike
                                // hidden and selected. Seeing paper 4 twice across calls leaves it
                                // queued twice. An unrecognised type changes no list, but the user
                                // is still rewritten.
                                user.pendingSeen.add(paperId)
                            } else if (type == User.EVENT_HIDDEN) {
                                if (!user.pendingHidden.contains(paperId)) {
                                    user.pendingHidden.add(paperId)
                                }
                            } else if (type == User.EVENT_SELECTED) {
                                if (!user.pendingSelected.contains(paperId)) {
                                    user.pendingSelected.add(paperId)
                                }
                            }
                        }
                    }
                    user?.let {
                        r.copyToRealmOrUpdate(it)
                    }
                }
            },
                    Realm.Transaction.OnSuccess {
                        // The send is requested only after the pending events have been stored, so
                        // it runs against saved data.
                        if (triggerSend) {
                            // send the data to our backend ONLY IF WE EXPLICITLY SET IT AS SUCH
                            ResearcherAPI.sendPendingUserEvents()
                        }
                        listener.onComplete("")
                    },
                    Realm.Transaction.OnError { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "insert_paper_event",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    })
        }
    }

    @JvmStatic
    fun saveSeenPapers(seenPapersIds: LinkedHashSet<Int>?, listener: RealmCallbackListener) {
        // Unlike insertPaperEvents, null or empty input here is reported to the listener as a
        // failure.
        if (seenPapersIds == null || seenPapersIds.size == 0) {
            Utils.logCustomRealmTransactionEvent("see_paper", "seenPapersIds", "Paper ids are null")
            listener.onFailure("Paper ids are null")
            return
        }

        Realm.getDefaultInstance().use { realm ->

            realm.executeTransactionAsync({ r: Realm ->
                seenPapersIds.forEach { paperId ->
                    val paper =
                        r.where<Paper>(Paper::class.java).equalTo(Paper.Cols.ID, paperId).findFirst()

                    // Instead of adding to a user list, this marks each stored Paper with a
                    // pendingSeen flag. Unknown ids are skipped without error.
                    paper?.let {
                        paper.pendingSeen = true
                        r.copyToRealmOrUpdate(paper)
                    }
                }
            },
                    Realm.Transaction.OnSuccess { listener.onComplete("") },
                    Realm.Transaction.OnError { e: Throwable ->
                        Utils.logCustomRealmTransactionEvent(
                            "save_seen_paper",
                            "error",
                            "Copy to realm failed" + e.message
                        )
                        listener.onFailure(e.message)
                    })
        }
    }
}
