/*
 * Realm model that pairs a form field's name with a user property name; both are nullable strings.
 */
package io.raltanor.stackademia.data.realm.objects.promoted.forms

import io.realm.RealmObject

open class FormMapping : RealmObject() {
    var field_name: String? = null
    var user_property: String? = null

    interface Cols {
        companion object {
            const val FieldName: String = "field_name"
            const val UserProperty: String = "user_property"
        }
    }
}
