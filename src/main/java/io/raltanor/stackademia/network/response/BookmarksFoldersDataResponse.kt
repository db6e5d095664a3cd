package io.raltanor.stackademia.network.response

import java.util.ArrayList

/**
 * The user's bookmark folders; null when the reply carries no list.
 */
class BookmarksFoldersDataResponse {
    /**
     * A folder may carry a null id or name; both are nullable.
     */
    var folders: ArrayList<BookmarksFoldersObjectResponse>? = null
}
