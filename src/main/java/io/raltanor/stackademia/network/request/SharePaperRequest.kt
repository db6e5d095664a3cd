package io.raltanor.stackademia.network.request

import io.raltanor.stackademia.data.models.RecipientModel

/**
 * A paper shared by the user with recipients, known users or email addresses.
 */
class SharePaperRequest {
    /**
     * user_id is the sharing user; the receivers are in recipients.
     */
    var user_id: Long? = null
    var paper_id: Int? = null
    var recipients: ArrayList<RecipientModel>? = null
}
