/*
 * Realm model for a named content type with an integer key, a type label and an optional sort
 * order, plus a factory that fills only name and type.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class JournalContentType : RealmObject() {

    // region <------------- Constants ------------->

    interface Cols {
        companion object {
            val ID = "id"
            val Name = "name"
            val Type = "type"
            val SortIndex = "sort_index"
        }
    }

    // endregion


    // region <------------- Members ------------->

    @PrimaryKey
    @Required
    var id: Int? = null

    var name: String = ""

    /**
     * Defaults to "Journal" when no type is given.
     */
    var type: String = "Journal"

    var sort_index: Int? = null

    // endregion


    companion object {
        fun create(name : String, type : String) : JournalContentType{
            val journalContentType = JournalContentType()
            journalContentType.name = name
            journalContentType.type = type

            return journalContentType
        }
    }
}
