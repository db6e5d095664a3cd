/*
 * Holds nullable paper display flags in Realm, each with a matching column-name constant in Cols
 * for queries.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject

open class PaperSettings : RealmObject() {

    interface Cols {
        companion object {
            const val appendUserInfo = "append_user_info"
            const val minimizable = "minimizable"
            const val noAbstractHeader = "no_abstract_header"
            const val noCopyDoi = "no_copy_doi"
            const val noInstitutionalAccess = "no_institutional_access"
        }
    }

    /**
     * Each flag is nullable, so an unset value stays null rather than false.
     */
    var append_user_info: Boolean? = null

    var minimizable: Boolean? = null

    var no_abstract_header: Boolean? = null

    var no_copy_doi: Boolean? = null

    var no_institutional_access: Boolean? = null
}
