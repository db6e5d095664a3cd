/*
 * Outer layer whose nullable data field holds the bookmarked papers payload.
 */
package io.raltanor.stackademia.network.response

class BookmarksResponse {
    var data: BookmarksResponseData? = null
}
