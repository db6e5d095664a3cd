/*
 * Realm model for one form: a title, a submit message, a linked button and lists of fields and
 * mappings; any of them may be null.
 */
package io.raltanor.stackademia.data.realm.objects.promoted.forms

import io.realm.RealmList
import io.realm.RealmObject

open class FormConfig : RealmObject() {
    var form_title: String? = null
    var form_submit_message: String? = null
    var form_button: FormButton? = null
    var form_fields: RealmList<FormField>? = null
    var form_mappings: RealmList<FormMapping>? = null

    /**
     * Only the three linked fields get a constant; the title and message have none.
     */
    interface Cols {
        companion object {
            const val FormButton: String = "form_button"
            const val FormFields: String = "form_fields"
            const val FormMappings: String = "form_mappings"
        }
    }
}
