package io.raltanor.stackademia.network.response

import io.raltanor.stackademia.data.realm.objects.Paper
import java.util.ArrayList

/**
 * A page of papers; a null next_cursor means there is no further page.
 */
class PaperResponse {
    var data: PaperResponseData? = null
    /**
     * Passed back as the cursor when asking for the next page.
     */
    var next_cursor: Int? = null

    class PaperResponseData {
        var papers: ArrayList<Paper>? = null
    }
}
