/*
 * Realm model that stores a filter word as its own primary key, so each word is stored at most
 * once.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Filter : RealmObject() {
    @PrimaryKey
    var FilterWord: String? = null

    interface Cols {
        companion object {
            val FilterWord = "FilterWord"
        }
    }
}
