/*
 * Gson maps the JSON keys to the token, token type, user id and settings fields. All four are
 * marked Expose, so they are kept even by a Gson instance that skips unexposed fields.
 */
package io.raltanor.stackademia.data.models

import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserTokenModel {
    @SerializedName("token")
    @Expose
    var token: String? = null

    @SerializedName("token_type")
    @Expose
    var token_type: String? = null

    @SerializedName("user_id")
    @Expose
    var user_id: Long = 0

    @SerializedName("settings")
    @Expose
    var settings = Settings()

    /**
     * Builds a fixed referral link with the token placed in it as the label value. A null token
     * becomes the text null.
     */
    fun toReferralUrl(): String {
        return "https://app.adjust.net.in/jsr?url=https%3A%2F%2Fdeeplinks.example%2Finvite_user%3Fadjust_t%3DTRACKER_TOKEN%26adjust_deeplink%3Dresearcher%253A%252F%252Finvite_user%253Flabel%3D$token%26adjust_fallback%3Dhttps%3A%2F%2Fwww.referral-home.example%2F"
    }


    /**
     * The filter and journal id lists stay raw JSON arrays and are null until supplied.
     */
    class Settings {
        @SerializedName("filter_ids")
        @Expose
        var filter_ids: JsonArray? = null


        @SerializedName("journal_ids")
        @Expose
        var journal_ids: JsonArray? = null


        constructor()

    }
}
