/*
 * Holds a nullable list of paper entries under the papers field.
 */
package io.raltanor.stackademia.network.response

import java.util.ArrayList

class BookmarksResponseData {
    var papers: ArrayList<LegacyPaperResponse>? = null
}
