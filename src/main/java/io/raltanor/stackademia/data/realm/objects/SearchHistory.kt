/*
 * Records one search in Realm: a string key, the searched name, its type and when it was searched,
 * stored as a Long.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SearchHistory : RealmObject() {

    interface Cols {
        companion object {
            val ID = "id"
            val Name = "name"
            val Type = "type"
            val SearchedDate = "searched_date"
        }
    }

    @PrimaryKey
    var id: String? = ""

    var name: String? = ""

    var type: String? = ""

    var searched_date: Long? = 0
}
