/*
 * Realm object that stores a media item's MIME type, URL and HTML markup.
 */
package io.raltanor.stackademia.data.realm.objects

import io.realm.RealmObject

open class Media(
    open var mime_type: String? = null,
    open var url: String? = null,
    open var html: String? = null
) : RealmObject() {

    /**
     * It has no primary key, so identical rows can exist side by side; these constants name its
     * fields for queries.
     */
    interface Cols {
        companion object {
            const val mimeType = "mime_type"
            const val url = "url"
            const val html = "html"
        }
    }

}
