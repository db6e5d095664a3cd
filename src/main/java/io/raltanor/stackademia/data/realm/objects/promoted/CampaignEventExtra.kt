/*
 * Carries extra data for a campaign event, namely product_id, keyed in Realm by a random UUID
 * string made when the object is constructed.
 */
package io.raltanor.stackademia.data.realm.objects.promoted

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID

open class CampaignEventExtra : RealmObject(){

    /**
     * Private, so callers cannot set the key.
     */
    @PrimaryKey
    private var id: String = UUID.randomUUID().toString()
    @Expose
    var product_id: String? = ""

    interface Cols {
        companion object {
            const val product_id = "product_id"
            const val id = "id"
        }
    }
}
