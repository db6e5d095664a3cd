/*
 * Request body listing the ids of papers the user has seen.
 */
package io.raltanor.stackademia.network.request

data class SeenPapersRequest(
    val paper_ids: List<Int>
)
