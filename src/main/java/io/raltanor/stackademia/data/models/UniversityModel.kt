package io.raltanor.stackademia.data.models

/**
 * A university as the API sends it; the two URLs are empty for universities without library
 * access.
 */
data class UniversityModel(
    val id: Int?,
    val name: String?,
    val ezproxy_url: String?,
    val oa_url: String?
)
