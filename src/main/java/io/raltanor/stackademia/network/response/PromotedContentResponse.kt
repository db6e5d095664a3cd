/*
 * Holds promoted guidance content together with its start index, display index and interval, each
 * read from the snake_case key named in its annotation.
 */
package io.raltanor.stackademia.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.raltanor.stackademia.data.realm.objects.promoted.GuidanceContent
import io.raltanor.stackademia.util.Globals

class PromotedContentResponse {
    @SerializedName("promoted_display_index")
    @Expose
    var promotedDisplayIndex: Int? = null

    @SerializedName("start_index")
    @Expose
    val startIndex: Int? = null

    @SerializedName("content")
    @Expose
    var content: List<GuidanceContent>? = null

    /**
     * Starts at Globals.FEED_AD_INTERVAL, so this value is kept when the payload leaves interval
     * out.
     */
    @SerializedName("interval")
    @Expose
    var interval:Int = Globals.FEED_AD_INTERVAL
}
