/*
 * Wraps a nullable list of bookmark folder response objects.
 */
package io.raltanor.stackademia.data.models

import io.raltanor.stackademia.network.response.BookmarksFoldersObjectResponse

import java.util.ArrayList

data class BookmarksFoldersData(
        var folders: ArrayList<BookmarksFoldersObjectResponse>?
)
