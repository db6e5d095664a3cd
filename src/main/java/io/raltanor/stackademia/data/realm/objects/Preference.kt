/*
 * Converts a PreferenceObject into a Realm record keyed by its name, copying the enabled flag and,
 * when present, the journal ids into a new Settings object.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class Preference() : RealmObject() {
    constructor(preferenceObject: PreferenceObject) : this() {
        this.name = preferenceObject.name
        this.enabled = preferenceObject.enabled

        // If the source has no settings, the constructor returns here and settings stays null.
        val settings = preferenceObject.settings ?: return

        val list = RealmList<Long>()
        // Journal ids are converted to Long; a null id list leaves the Settings list empty.
        settings.journal_ids?.let { ids -> list.addAll(ids.map { it.toLong() }) }

        this.settings = Settings()
                .also { it.journal_ids = list }
    }

    interface Cols {
        companion object {
            const val Enabled = "enabled"
            const val Name = "name"
            const val Settings = "settings"
        }
    }

    @PrimaryKey
    var name: String? = null

    @Required
    var enabled: Boolean? = null

    var settings: Settings? = null
}
