/*
 * Realm model for one engagement entry: topic, keyword and name text, two nullable numeric ids and
 * a nullable score.
 */
package io.raltanor.stackademia.data.realm.objects.user

import io.realm.RealmObject

open class Engagement : RealmObject() {
    var topic: String? = null
    var keyword: String? = null
    var name: String? = null
    var research_area_id: Long? = null
    var subject_id: Long? = null
    var score: Double? = null

    /**
     * Each constant equals its property name, including the snake_case ids.
     */
    interface Cols {
        companion object {
            const val Topic: String = "topic"
            const val Keyword: String = "keyword"
            const val Name: String = "name"
            const val ResearchAreaId: String = "research_area_id"
            const val SubjectId: String = "subject_id"
            const val Score: String = "score"
        }
    }
}
