/*
 * Outer wrapper whose nullable data field holds the bookmark folders payload.
 */
package io.raltanor.stackademia.data.models

data class BookmarksFoldersModel(
        var data: BookmarksFoldersData?
)
