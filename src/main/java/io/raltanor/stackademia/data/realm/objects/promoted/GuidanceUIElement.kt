/*
 * Maps one UI element of a guidance item, with its action, link, image, type and a list of content
 * IDs that GuidanceContent reads to find the sponsored paper or journal.
 */
package io.raltanor.stackademia.data.realm.objects.promoted

import com.google.gson.annotations.Expose
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GuidanceUIElement : RealmObject() {

    interface Cols {
        companion object {
            const val action = "action"
            const val contentDescription = "content_description"
            const val contentIds = "content_ids"
            const val id = "id"
            const val imageUrl = "image_url"
            const val productId = "product_id"
            const val type = "type"
        }
    }

    @Expose
    @PrimaryKey
    var id: Int? = null
    @Expose
    var action: String? = null
    @Expose
    var content_ids: RealmList<Long>? = null
    @Expose
    var url: String? = null
    @Expose
    var type: String? = null
    var content_description: String? = null
    @Expose
    var product_id: String? = null
    @Expose
    var image_url: String? = null

    init {
        // Starts id at 0 instead of null; JSON with an id overwrites it.
        id = 0
    }
}
