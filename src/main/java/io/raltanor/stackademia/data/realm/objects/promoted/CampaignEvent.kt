/*
 * Records one campaign event as a Realm object, with an optional CampaignEventExtra attached
 * through event_data and Cols naming the fields for queries.
 */
package io.raltanor.stackademia.data.realm.objects.promoted

import com.google.gson.annotations.Expose
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CampaignEvent : RealmObject() {
    @PrimaryKey
    var id: String? = null

    @Expose
    var campaign_id: Int? = 0

    @Expose
    var event_type_id: Int? = 0

    @Expose
    var event_data: CampaignEventExtra? = null

    @Expose
    var event_timestamp: Long? = 0L

    interface Cols {
        companion object {
            const val id = "id"
            const val campaign_id = "campaign_id"
            const val event_type_id = "event_type_id"
            const val event_timestamp = "event_timestamp"
            const val event_data = "event_data"
        }
    }
}
