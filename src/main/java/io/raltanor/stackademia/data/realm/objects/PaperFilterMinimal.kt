/*
 * Stores a filter's id and name in Realm, keyed by id.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PaperFilterMinimal : RealmObject() {

    @PrimaryKey
    var id: Int? = null

    var name: String? = null
}
