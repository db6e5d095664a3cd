/*
 * Queues Realm writes on a background thread for paper seen-state, user preferences, the audience
 * profile, guidance cards and campaign events, and reports each outcome to a
 * RealmCallbackListener. Every method that writes opens the default Realm instance on the calling
 * thread and starts executeTransactionAsync on it. The same instance is closed in both the success
 * and the error callback, so it stays open until the transaction ends. Marking papers seen takes
 * two steps: saveSeenPapers or setSinglePaperPendingSeen flag rows as pendingSeen, and
 * processPendingSeenPapers later stamps seen_date on the flagged rows.
 */
package io.raltanor.stackademia.data

import android.text.TextUtils
import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.data.realm.database.UserQueries
import io.raltanor.stackademia.data.realm.objects.Paper
import io.raltanor.stackademia.data.realm.objects.Preference
import io.raltanor.stackademia.data.realm.objects.promoted.AudienceUser
import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.util.Utils
import io.realm.Realm
import io.realm.RealmList
import java.util.UUID

object DatabaseAsync {
    @JvmStatic
    fun saveSeenPapers(seenPapersIds: LinkedHashSet<Int>, listener: RealmCallbackListener) {
        // An empty set is rejected before any Realm instance is opened, so nothing has to be
        // closed on this path.
        if (seenPapersIds.size == 0) {
            Utils.logCustomRealmTransactionEvent(
                "see_paper",
                "seenPapersIds",
                "Paper ids are null"
            )
            listener.onFailure("Paper ids are null")
            return
        }

        // The instance is closed inside each callback rather than after this call, because the
        // transaction only runs later.
        val mainThreadRealm = Realm.getDefaultInstance()
        mainThreadRealm.executeTransactionAsync(Realm.Transaction { realm ->
            for (integer in seenPapersIds) {
                // Each id is looked up in the background Realm, in the set's insertion order; ids
                // with no stored Paper are skipped without error.
                val realmObject = realm.where(
                    Paper::class.java
                ).equalTo(
                    Paper.Cols.ID,
                    integer
                ).findFirst()
                if (realmObject != null) {
                    // Only the flag is set here; seen_date is written later by
                    // processPendingSeenPapers.
                    realmObject.pendingSeen = true
                }

            }
        }, {
            listener.onComplete("")

            mainThreadRealm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "seen_paper",
                "seenPapersIds",
                seenPapersIds.toString()
            )

            // error.message may be null and is passed to the listener unchanged.
            listener.onFailure(error.message)

            mainThreadRealm.close()
        })
    }

    @JvmStatic
    fun setSinglePaperPendingSeen(seenPaperId: Int?, listener: RealmCallbackListener) {
        // A null id is rejected before a Realm instance is opened, the same as the empty set in
        // saveSeenPapers.
        if (seenPaperId == null) {
            Utils.logCustomRealmTransactionEvent(
                "seen_paper",
                "seenPapersId",
                "Paper id is null"
            )
            listener.onFailure("Paper id is null")
            return
        }

        val mainThreadRealm = Realm.getDefaultInstance()
        mainThreadRealm.executeTransactionAsync(Realm.Transaction { realm ->
            val realmObject = realm.where(
                Paper::class.java
            )
                .equalTo(Paper.Cols.ID, seenPaperId)
                .findFirst()
            if (realmObject != null) {

                realmObject.pendingSeen = true
            }
        }, {
            listener.onComplete("")
            mainThreadRealm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "see_paper",
                "seenPapersId",
                seenPaperId.toString()
            )
            listener.onFailure(error.message)
            mainThreadRealm.close()
        })
    }

    @JvmStatic
    fun processPendingSeenPapers(listener: RealmCallbackListener) {
        val mainThreadRealm = Realm.getDefaultInstance()
        // Selects every Paper whose PendingSeen column is true at the moment the transaction runs.
        mainThreadRealm.executeTransactionAsync(Realm.Transaction { realm ->
            val pendingSeenRealmObjects = realm.where(
                Paper::class.java
            ).equalTo(
                Paper.Cols.PendingSeen,
                true
            ).findAll()

            // pendingSeen is not cleared here, so these rows match again on a later run, and
            // seen_date is overwritten each time unless isFullySeen is true.
            for (realmObject in pendingSeenRealmObjects) {
                if (realmObject == null || realmObject.isFullySeen) {
                    continue
                }
                // Stored in whole seconds; integer division truncates, so 12,999 ms becomes 12.
                realmObject.seen_date = (
                    System.currentTimeMillis() / 1000
                )
            }
        }, {
            listener.onComplete("")
            mainThreadRealm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "seen_hide_paper", "seenPapers", "Copy to realm failed"
                        + error.message
            )
            listener.onFailure(error.message)
            mainThreadRealm.close()
        })
    }

    @JvmStatic
    fun saveUserPreferenceToRealm(
        preferenceObject: PreferenceObject?,
        listener: RealmCallbackListener
    ) {
        // A null preference returns without calling the listener, so the caller gets no callback
        // at all.
        if (preferenceObject == null) return

        // The Realm object is built from the plain preference on the calling thread;
        // copyToRealmOrUpdate then inserts it or replaces the row with the same primary key.
        val preference = Preference(preferenceObject)
        val mainThreadRealm = Realm.getDefaultInstance()
        mainThreadRealm.executeTransactionAsync(Realm.Transaction { realm -> realm.copyToRealmOrUpdate(preference) },
            {
                listener.onComplete("Preferences saved successfully")
                mainThreadRealm.close()
            },
            Realm.Transaction.OnError { error ->
                listener.onFailure(error.message)
                mainThreadRealm.close()
            })
    }

    @JvmStatic
    fun saveAudienceUser(audienceUser: AudienceUser, listener: RealmCallbackListener) {
        // A user_id of 0 counts as no user: nothing is written, and the listener gets onComplete
        // with a message rather than onFailure.
        if (audienceUser.user_id == 0) {
            listener.onComplete("Invalid user id")
            return
        }
        val mainThreadRealm = Realm.getDefaultInstance()

        // Upserts by primary key, so saving a profile for the same user again replaces the stored
        // row.
        mainThreadRealm.executeTransactionAsync(Realm.Transaction { realm ->
            realm.copyToRealmOrUpdate(audienceUser)
        }, {
            listener.onComplete("")
            mainThreadRealm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "save_audience_user",
                "audience_user",
                "Copy to realm failed${error.message}"
            )
            listener.onFailure(error.message)
            mainThreadRealm.close()
        })
    }

    @JvmStatic
    fun setGuidanceCardsListPendingSeen(
        guidanceContentList: List<GuidanceContent>,
        listener: RealmCallbackListener
    ) {
        val realm = Realm.getDefaultInstance()
        // Inside the lambda, realm is the background instance, which shadows the outer one; the
        // callbacks close the outer instance.
        realm.executeTransactionAsync(Realm.Transaction { realm ->
            for (content in guidanceContentList) {
                // The caller's object is changed too, and the stored row with the same "id" gets
                // the same flag; items with no stored row change only in memory.
                content.pendingSeen = true
                val persistedContent = realm
                    .where(GuidanceContent::class.java)
                    .equalTo("id", content.id)
                    .findFirst()
                if (persistedContent != null) {
                    persistedContent.pendingSeen = true
                }
            }
        }, {
            listener.onComplete("")
            realm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "setGuidanceCardListPendingSeen",
                "guidance",
                "Copy to realm failed" + error.message
            )
            listener.onFailure(error.message)
            realm.close()
        })
    }

    @JvmStatic
    fun saveCampaignEvent(campaignEvent: CampaignEvent, listener: RealmCallbackListener) {
        val realm = Realm.getDefaultInstance()
        // Every call gives the event a new random UUID, overwriting any id it already had, before
        // it is written.
        realm.executeTransactionAsync(Realm.Transaction { r ->
            campaignEvent.id = (
                UUID.randomUUID().toString()
            )
            r.insertOrUpdate(
                campaignEvent
            )
        }, {
            listener.onComplete("")
            realm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "saveCampaignEvent",
                "campaign",
                "Copy to realm failed" + error.message
            )
            listener.onFailure(error.message)
            realm.close()
        })
    }

    @JvmStatic
    fun deleteCampaignEvent(
        campaign_id: Int?, event_type_id: Int?,
        listener: RealmCallbackListener
    ) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(Realm.Transaction { realm ->
            val event = realm.where(
                CampaignEvent::class.java
            )
                .equalTo("campaign_id", campaign_id)
                .and()
                .equalTo("event_type_id", event_type_id)
                .findFirst()
            // Only the first row matching both campaign_id and event_type_id is deleted; when
            // nothing matches, the listener still gets onComplete.
            event?.deleteFromRealm()
        }, {
            listener.onComplete("")
            realm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "saveCampaignEvent",
                "campaign",
                "Copy to realm failed" + error.message
            )
            listener.onFailure(error.message)
            realm.close()
        })
    }

    @JvmStatic
    fun saveCampaignEventList(
        campaignEvents: List<CampaignEvent>,
        listener: RealmCallbackListener
    ) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(Realm.Transaction { realm ->
            for (event in campaignEvents) {
                // Unlike saveCampaignEvent, only events without an id get a UUID, so events that
                // already have an id update their stored rows.
                if (event.id == null) {
                    event.id = (
                        UUID.randomUUID().toString()
                    )
                }
            }
            // The whole list is written in one transaction; if any element fails, the transaction
            // is cancelled and nothing is stored.
            realm.copyToRealmOrUpdate(campaignEvents)
        }, {
            listener.onComplete("")
            realm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "saveCampaignEventList", "campaign",
                "Copy to realm failed" + error.message
            )

            listener.onFailure(error.message)

            realm.close()
        })
    }

    @JvmStatic
    fun setGuidanceCardClicked(
        guidanceContent: GuidanceContent, clicked: Boolean?,
        listener: RealmCallbackListener
    ) {
        // The caller's object is updated at once on the calling thread; the stored row changes
        // only when the transaction commits, and only if a row with that id exists.
        guidanceContent.clicked = clicked
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(Realm.Transaction { realm ->
            val persistedContent = realm
                .where(GuidanceContent::class.java)
                .equalTo("id", guidanceContent.id)
                .findFirst()
            if (persistedContent != null) {
                persistedContent.clicked = clicked
            }
        }, {
            listener.onComplete("")
            realm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "setGuidanceCardClicked",
                "guidance", "Copy to realm failed" + error.message
            )

            listener.onFailure(error.message)
            realm.close()
        })
    }

    @JvmStatic
    fun fillInAudienceUserDataGaps(location: String, listener: RealmCallbackListener) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(Realm.Transaction { realm ->

            var audienceUser = realm
                .where(
                    AudienceUser::class.java
                )
                .greaterThan("user_id", 0)
                .findFirst()
            // audienceUser above is the first stored profile with a positive user_id; the current
            // user is read from inside the background transaction.
            val currentUser = UserQueries.getUser()

            // With no stored profile, a new one is built; onboarding ids and the verified flag are
            // copied only when both onboarding lists are present.
            if (audienceUser == null) {
                audienceUser = AudienceUser()

                val researchAreas = UserPrefs.Companion.getInstance()
                    .onboardingResearchAreas
                val subjects = UserPrefs.Companion.getInstance()
                    .onboardingSubjects

                if (researchAreas != null && subjects != null) {
                    val resArr = RealmList<Int>()
                    // Each onboarding id is converted through Long to Int for the RealmList; for
                    // example, 42 stays 42.
                    for (i in researchAreas) {
                        resArr.add(
                            i.toLong().toInt()
                        )
                    }

                    val subjectsArr = RealmList<Int>()
                    for (s in subjects) {
                        subjectsArr.add(
                            s.toLong().toInt()
                        )
                    }

                    audienceUser.research_area_ids = resArr
                    audienceUser.subject_ids = subjectsArr

                    if (currentUser != null) {
                        audienceUser.is_verified = currentUser.isVerified
                    }
                }

                if (currentUser != null) {
                    // If the current user has a null user_id, !! throws, the transaction is
                    // cancelled and the error callback runs.
                    audienceUser.user_id = (currentUser.user_id)!!
                }
            } else if (location == "onboarding_journal" || location == "onboarding") {
                // An existing profile has its research areas and subjects replaced only for the
                // two onboarding locations; any other location leaves them as stored.
                val researchAreas = UserPrefs.Companion.getInstance()
                    .onboardingResearchAreas
                val subjects = UserPrefs.Companion.getInstance()
                    .onboardingSubjects

                if (researchAreas != null && subjects != null) {
                    val resArr = RealmList<Int>()
                    for (i in researchAreas) {
                        resArr.add(
                            i.toLong().toInt()
                        )
                    }

                    val subjectsArr = RealmList<Int>()
                    for (s in subjects) {
                        subjectsArr.add(
                            s.toLong().toInt()
                        )
                    }

                    audienceUser.research_area_ids = resArr
                    audienceUser.subject_ids = subjectsArr
                }
            }
            // New and existing profiles alike get journals, occupation and university refreshed
            // from the current user; journal_ids falls back to an empty list when the second
            // lookup returns no user.
            if (currentUser != null) {
                audienceUser.journal_ids =
                    UserQueries.getUser()?.journal_ids ?: RealmList()
                if (currentUser.occupation != null) {
                    audienceUser.occupation_id = currentUser.occupation!!.id
                }

                if (currentUser.university != null) {
                    audienceUser.university_id = currentUser.university!!.id
                }
            }
            // Upserts the profile, so an existing row with the same primary key is replaced by the
            // merged values.
            realm.copyToRealmOrUpdate(audienceUser)
        }, {
            listener.onComplete("")
            realm.close()
        }, Realm.Transaction.OnError { error ->
            Utils.logCustomRealmTransactionEvent(
                "fillInAudienceUserDataGaps", "ads",
                "Copy to realm failed" + error.message
            )
            // A null or empty error message is sent as an empty string.
            listener.onFailure(if (TextUtils.isEmpty(error.message)) "" else error.message)
            realm.close()
        })
    }
}
