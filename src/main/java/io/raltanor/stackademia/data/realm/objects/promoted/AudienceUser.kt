/*
 * Holds one user's audience profile as a Realm record keyed by user_id, using the same snake_case
 * names for JSON through Gson's SerializedName. The ids, flags and activity strings default to
 * null, while keywords and topics start as empty lists. Cols gives field names for Realm queries.
 */
package io.raltanor.stackademia.data.realm.objects.promoted

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudienceUser : RealmObject() {
    /**
     * Defaults to 0, so records whose id is never set share the same key.
     */
    @PrimaryKey
    @Expose
    @SerializedName("user_id")
    var user_id: Int = 0

    @Expose
    @SerializedName("country_id")
    var country_id: Int? = null

    @Expose
    @SerializedName("university_id")
    var university_id: Int? = null

    @Expose
    @SerializedName("occupation_id")
    var occupation_id: Int? = null

    @Expose
    @SerializedName("research_area_ids")
    var research_area_ids: RealmList<Int>? = null

    @Expose
    @SerializedName("subject_ids")
    var subject_ids: RealmList<Int>? = null

    @Expose
    @SerializedName("is_published")
    var is_published: Boolean? = null

    @Expose
    @SerializedName("journal_ids")
    var journal_ids: RealmList<Long>? = null

    @Expose
    @SerializedName("keywords")
    var keywords: RealmList<String>? = RealmList()

    @SerializedName("topics")
    var topics: RealmList<String>? = RealmList()

    @Expose
    @SerializedName("is_verified")
    var is_verified: Boolean? = null

    @Expose
    @SerializedName("first_active")
    var first_active: String? = null

    @Expose
    @SerializedName("last_active")
    var last_active: String? = null

    @Expose
    @SerializedName("feed_impressions_30_days")
    var feed_impressions_30_days : Int? = null

    interface Cols{
        companion object{
            const val userId = "user_id"
            const val Topics = "topics"
        }
    }
}
