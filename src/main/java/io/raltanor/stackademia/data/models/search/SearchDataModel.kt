/*
 * Wraps one SearchListModel in a single data field, forming the outer layer of a search result.
 */
package io.raltanor.stackademia.data.models.search

data class SearchDataModel(val data: SearchListModel)
