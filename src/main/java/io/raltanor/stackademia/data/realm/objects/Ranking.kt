/*
 * Stores a named ranking score with its source id in Realm, plus column-name strings in Cols.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject

open class Ranking : RealmObject() {

    interface Cols {
        companion object {
            val Name = "name"
            val SoureId = "source_id"
            val Score = "score"
        }
    }

    var name: String? = null

    var source_id: String? = null

    var score: Double? = null
}
