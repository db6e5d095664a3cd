/*
 * Stores extra paper fields in Realm; Cols holds string constants matching those field names for
 * use in queries.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject

open class PaperExtra : RealmObject() {
    var research_area_id: Int? = null

    /**
     * Starts at 0.0 rather than null, unlike the other fields.
     */
    var score: Double? = 0.0

    var subject_id: Int? = null

    var topic: String? = null


    interface Cols {
        companion object {
            const val score = "score"
            const val researchAreaId = "research_area_id"
            const val subjectId = "subject_id"
            const val topic = "topic"
        }
    }
}
