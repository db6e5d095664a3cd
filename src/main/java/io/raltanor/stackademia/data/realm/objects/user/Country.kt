/*
 * Realm model for a country with a nullable id, code and name; Cols gives the stored field names
 * as constants.
 */
package io.raltanor.stackademia.data.realm.objects.user

import io.realm.RealmObject

open class Country : RealmObject() {
    var id: Long? = null
    var code: String? = null
    var name: String? = null

    interface Cols {
        companion object {
            const val Id: String = "id"
            const val Code: String = "code"
            const val Name: String = "name"
        }
    }
}
