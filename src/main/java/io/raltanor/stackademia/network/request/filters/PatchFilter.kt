package io.raltanor.stackademia.network.request.filters

/**
 * The feed fields to change; a null field is left as it is. new_papers = false marks the feed's
 * new papers as seen.
 */
data class PatchFilter(
    val name: String? = null,
    val new_papers: Boolean? = null
)
