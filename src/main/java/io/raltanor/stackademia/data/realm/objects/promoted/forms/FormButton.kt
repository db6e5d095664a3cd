/*
 * Realm model for a form's button: three nullable strings, all empty until set.
 */
package io.raltanor.stackademia.data.realm.objects.promoted.forms

import io.realm.RealmObject

open class FormButton : RealmObject() {
    var label: String? = null
    var type: String? = null
    var name: String? = null

    /**
     * These constants must match the property names exactly.
     */
    interface Cols {
        companion object {
            const val Label: String = "label"
            const val Type: String = "type"
            const val Name: String = "name"
        }
    }
}
