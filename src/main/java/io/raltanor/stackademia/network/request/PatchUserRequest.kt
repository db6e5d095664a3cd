package io.raltanor.stackademia.network.request

/**
 * The profile fields to change; a null field is left as it is.
 */
data class PatchUserRequest(
    val name: String? = null,
    val image_url: String? = null,
    val university_id: Int? = null,
    val occupation_id: Int? = null
)
