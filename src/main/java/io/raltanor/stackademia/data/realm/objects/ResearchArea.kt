/*
 * Stores a research area with its subjects in Realm, plus selected and opened flags.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ResearchArea() : RealmObject() {

    interface Cols {
        companion object {
            val Id = "id"
            val Name = "name"
            val Subjects = "subjects"
            val Selected = "selected"
            val Opened = "opened"
        }
    }

    constructor(id: Long?, name: String?) : this() {
        // A null id falls back to 0, which is also the default key.
        this.id = id ?: 0
        this.name = name
    }

    constructor(id: Long?, name: String?, subjects: RealmList<Subject>) : this() {
        this.id = id ?: 0
        this.name = name
        this.subjects = subjects
    }

    /**
     * Both id and name have private setters, so only the constructors assign them.
     */
    @PrimaryKey
    var id: Long = 0
        private set

    var name: String? = null
        private set

    var subjects: RealmList<Subject> = RealmList()

    var selected: Boolean? = false

    var opened: Boolean? = false

    /**
     * Replaces the subjects list with the one given instead of appending to it.
     */
    fun addSubjects(subjects: RealmList<Subject>) {
        this.subjects = subjects
    }
}
