/*
 * Realm row for a subject, keyed by id. The secondary constructor builds a row from an id, a name
 * and an optional research-area id. Cols holds field-name strings for queries, including an older
 * key next to the current snake_case one.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Subject() : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var name: String? = null
    var selected: Boolean? = false

    var research_area_ids: RealmList<Long>? = null

    constructor(id: Long, name: String?, researchAreaId: Long?) : this() {
        this.id = id
        this.name = name
        if (researchAreaId != null) {
            if (research_area_ids == null) {
                research_area_ids = RealmList()
            }

            // The check keeps the list free of duplicate ids. A null researchAreaId leaves the
            // list null.
            if (!research_area_ids!!.contains(researchAreaId)) {
                research_area_ids!!.add(researchAreaId)
            }
        }
    }

    interface Cols {
        companion object {
            val Id = "id"
            val Name = "name"
            val Selected = "selected"
            val OldResearchAreaIds = "researchAreaIds"
            val ResearchAreaIds = "research_area_ids"
        }
    }
}
