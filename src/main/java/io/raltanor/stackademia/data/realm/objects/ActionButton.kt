/*
 * Realm model holding one optional text value; Cols names its column for queries.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject

open class ActionButton : RealmObject() {

    interface Cols {
        companion object {
            const val text = "text"
        }
    }
    
    var text: String? = null
}
