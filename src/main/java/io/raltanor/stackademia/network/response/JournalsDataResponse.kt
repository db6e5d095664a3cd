/*
 * Can carry both a list of journals and a single journal, and either can be null.
 */
package io.raltanor.stackademia.network.response

import java.util.ArrayList

class JournalsDataResponse {
    var journals: ArrayList<JournalResponse>? = null
    var journal: JournalResponse? = null
}
