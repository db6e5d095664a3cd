/*
 * Realm model for one choice in a form field: a stored value and its label.
 */
package io.raltanor.stackademia.data.realm.objects.promoted.forms

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class FormValue : RealmObject() {
    var value: String? = null
    var label: String? = null
    /**
     * The checked state lives only in memory and starts false.
     */
    @Ignore
    var isChecked: Boolean = false

    interface Cols {
        companion object {
            const val Value: String = "value"
            const val Label: String = "label"
        }
    }
}
