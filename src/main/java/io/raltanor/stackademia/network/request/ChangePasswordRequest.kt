/*
 * Request body carrying the new password for a password change.
 */
package io.raltanor.stackademia.network.request

data class ChangePasswordRequest(
    val password: String
)
