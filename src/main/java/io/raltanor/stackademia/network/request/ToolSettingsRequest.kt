package io.raltanor.stackademia.network.request

import com.google.gson.annotations.SerializedName

/**
 * Tokens of a connected tool. The ORCID iD goes under the key that stored tool settings use.
 */
class ToolSettingsRequest {
    var access_token: String? = null
    var refresh_token: String? = null
    /**
     * Sent as "orcid_id"; the Kotlin property keeps the name orc_id.
     */
    @SerializedName("orcid_id")
    var orc_id: String? = null
}
