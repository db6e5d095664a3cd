package io.raltanor.stackademia.network.request

/**
 * The reason the user gave for deleting the account; null when none was given.
 */
data class DeleteAccountRequest(
    val reason: String? = null
)
