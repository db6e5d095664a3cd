/*
 * Realm model that groups engagement entries into four lists of the same Engagement type: topics,
 * keywords, subjects and research areas.
 */
package io.raltanor.stackademia.data.realm.objects.user

import io.realm.RealmList
import io.realm.RealmObject

open class Engagements : RealmObject() {
    /**
     * Each list is null rather than empty until it is assigned.
     */
    var topics: RealmList<Engagement>? = null
    var keywords: RealmList<Engagement>? = null
    var subjects: RealmList<Engagement>? = null
    var research_areas: RealmList<Engagement>? = null

    interface Cols {
        companion object {
            const val Topics: String = "topics"
            const val Keywords: String = "keywords"
            const val Subjects: String = "subjects"
            const val ResearchAreas: String = "research_areas"
        }
    }
}
