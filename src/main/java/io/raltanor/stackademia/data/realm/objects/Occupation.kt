/*
 * Realm object for an occupation with a name and a sort index, keyed by an Int id.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class Occupation(
        @PrimaryKey
        @Required
        open var id: Int? = null,

        open var sort_index: Int? = null,

        open var name: String? = null
) : RealmObject() {
    /**
     * Field names as non-const vals, used for string-based Realm queries.
     */
    interface Cols {
        companion object {
            val ID: String = "id"
            val SortIndex: String = "sort_index"
            val Name: String = "name"
        }
    }
}
