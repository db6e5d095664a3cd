/*
 * Outer layer whose nullable data field holds the bookmark folders payload.
 */
package io.raltanor.stackademia.network.response

class BookmarksFoldersResponse {
    var data : BookmarksFoldersDataResponse? = null
}
