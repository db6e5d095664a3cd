/*
 * Realm model for one form input: its label, type, name, flags and optional list of choice values,
 * plus an answer held only in memory.
 */
package io.raltanor.stackademia.data.realm.objects.promoted.forms

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class FormField : RealmObject() {
    /**
     * The user's answer to this field; not persisted.
     */
    @Ignore
    var userInput: Any? = null
    var values: RealmList<FormValue>? = null
    /**
     * Nullable, so a missing value stays distinct from false.
     */
    var multiline: Boolean? = null
    var label: String? = null
    /**
     * Non-null and false by default, unlike multiline above.
     */
    var mandatory: Boolean = false
    var required_true: Boolean = false
    var type: String? = null
    var name: String? = null

    /**
     * There is no constant for multiline.
     */
    interface Cols {
        companion object {
            const val Values: String = "values"
            const val Label: String = "label"
            const val Mandatory: String = "mandatory"
            const val RequiredTrue: String = "required_true"
            const val Type: String = "type"
            const val Name: String = "name"
        }
    }
}
