/*
 * Request body sending the stored refresh token to get new session tokens.
 */
package io.raltanor.stackademia.network.request

data class LoginRefreshRequest(
    val refresh_token: String?
)
