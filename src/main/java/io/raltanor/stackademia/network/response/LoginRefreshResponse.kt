package io.raltanor.stackademia.network.response

import com.google.gson.annotations.SerializedName

/**
 * New tokens for the session, named as in UserResponse.
 */
class LoginRefreshResponse {
    /**
     * SerializedName fixes the JSON keys, so these properties can be renamed freely.
     */
    @SerializedName("access_token")
    var accessToken: String? = null
    @SerializedName("refresh_token")
    var refreshToken: String? = null
    @SerializedName("access_token_expiry")
    var accessTokenExpiry: Long? = null
}
