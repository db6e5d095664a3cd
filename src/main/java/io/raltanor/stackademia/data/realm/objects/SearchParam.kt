/*
 * Stores a search in Realm as adapter type, search text and millisecond time; Cols holds each
 * field name for queries.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject

open class SearchParam : RealmObject(){
    interface Cols {
        companion object {
            val AdapterType = "AdapterType"
            val SearchString = "SearchString"
            val TimeMilli = "TimeMilli"
        }
    }

    var AdapterType : Int = 0

    var SearchString: String? = null

    var TimeMilli: Long = 0
}
