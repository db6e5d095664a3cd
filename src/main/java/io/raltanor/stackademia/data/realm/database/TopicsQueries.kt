/*
 * Stores and reads onboarding topics in the default Realm, matching topics by their text with case
 * ignored. Writes run through executeTransactionAsync and report to a RealmCallbackListener:
 * onComplete gets an empty string, or the error is logged and onFailure gets its message. Reads
 * return unmanaged copies taken before the Realm is closed. getSelectedTopics can feed
 * getSubjectIdsFromTopics, which merges the selected topics' subject ids into one distinct list.
 */
package io.raltanor.stackademia.data.realm.database

import io.raltanor.stackademia.data.RealmCallbackListener
import io.raltanor.stackademia.data.realm.objects.onbording.OnboardingTopic
import io.raltanor.stackademia.util.Utils
import io.realm.Case
import io.realm.Realm

object TopicsQueries {
    @JvmStatic
    fun saveOrUpdateTopics(topics: List<OnboardingTopic>, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                for (topic in topics) {
                    // Each incoming topic takes the stored selected flag of the topic with the
                    // same text, ignoring case, so a refresh keeps earlier selections. The
                    // caller's objects are mutated, and new topics keep the flag they arrived
                    // with.
                    val oldTopic = r.where(OnboardingTopic::class.java)
                        .equalTo("topic", topic.topic, Case.INSENSITIVE).findFirst()
                    if (oldTopic != null) {
                        topic.selected = oldTopic.selected
                        r.copyToRealmOrUpdate(topic)
                    } else {
                        r.copyToRealmOrUpdate(topic)
                    }
                }
            }, {
                listener.onComplete("")
            }
            ) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "save_topics",
                    "error", "Copy to realm failed${e.message}"
                )
                listener.onFailure(e.message)
            }
        }
    }

    /**
     * Case-insensitive lookup by topic text, returning a detached copy or null.
     */
    @JvmStatic
    fun getTopic(topic: String): OnboardingTopic? {
        var onboardingTopic: OnboardingTopic?
        var realm = Realm.getDefaultInstance()
        onboardingTopic = realm?.where(OnboardingTopic::class.java)
            ?.equalTo("topic", topic, Case.INSENSITIVE)?.findFirst()
        if (onboardingTopic != null) {
            onboardingTopic = realm?.copyFromRealm(onboardingTopic)
        }
        realm?.close()
        return onboardingTopic
    }

    /**
     * Upserts one topic as given, so its selected flag overwrites the stored one.
     */
    @JvmStatic
    fun updateTopic(topic: OnboardingTopic, listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                r.copyToRealmOrUpdate(topic)
            }, {
                listener?.onComplete("")
            }
            ) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "update_topic_query",
                    "error", "Copy to realm failed${e.message}"
                )
                listener?.onFailure(e.message)
            }
        }
    }

    /**
     * Deletes every OnboardingTopic, so the next saveOrUpdateTopics has no stored flags to carry
     * over.
     */
    @JvmStatic
    fun clearTopics(listener: RealmCallbackListener) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ r ->
                r.where(OnboardingTopic::class.java).findAll().deleteAllFromRealm()
            }, {
                listener?.onComplete("")
            }
            ) { e ->
                Utils.logCustomRealmTransactionEvent(
                    "delete_topic_query",
                    "error", "Delete from realm failed${e.message}"
                )
                listener?.onFailure(e.message)
            }
        }
    }

    /**
     * Only topics whose selected flag is true, detached; an empty list when none are selected.
     */
    @JvmStatic
    fun getSelectedTopics(): List<OnboardingTopic>? {
        var topics: List<OnboardingTopic>?
        var realm = Realm.getDefaultInstance()
        topics = realm?.where(OnboardingTopic::class.java)
            ?.equalTo("selected", true)?.findAll()
        if (topics != null) {
            topics = realm?.copyFromRealm(topics)
        }
        realm?.close()
        return topics
    }

    /**
     * Flattens subject_ids across the given topics; topics with null or empty lists add nothing.
     */
    @JvmStatic
    fun getSubjectIdsFromTopics(topics: List<OnboardingTopic>?): ArrayList<Long>? {
        var ids = ArrayList<Long>()
        topics?.forEach {
            if (it.subject_ids?.isNotEmpty() == true) {
                ids.addAll(it.subject_ids!!)
            }
        }
        var setOfSubjectIds = ids
        // distinct keeps the first occurrence of each id in order, e.g. [1, 2] and [2, 3] give [1,
        // 2, 3]. The result is null instead of an empty list when topics is null or no topic has
        // any ids.
        return if (setOfSubjectIds.isEmpty()) null else ArrayList<Long>(setOfSubjectIds.distinct())
    }
}
