/*
 * Holds two separate nullable lists of SearchModel, one for journals and one for subjects.
 */
package io.raltanor.stackademia.data.models.search

data class SearchListModel(
    val journals: List<SearchModel>?,
    val subjects: List<SearchModel>?
)
