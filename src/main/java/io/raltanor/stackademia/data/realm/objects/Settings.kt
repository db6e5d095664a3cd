/*
 * Realm record keeping journal ids; only this module can replace the list.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmList
import io.realm.RealmObject

open class Settings : RealmObject() {

    var journal_ids: RealmList<Long>? = null
        internal set

}
