/*
 * Realm-stored journal summary holding a name and cover image URL, keyed by a nullable Long id.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class JournalLight(
        @PrimaryKey
        open var id: Long? = null,

        open var name: String? = null,

        open var cover_image_url: String? = null
) : RealmObject() {
    /**
     * String constants equal to the property names, for building Realm queries by field name.
     */
    interface Cols {
        companion object {
            const val ID = "id"
            const val Name = "name"
            const val CoverImageUrl = "cover_image_url"
        }
    }
}
