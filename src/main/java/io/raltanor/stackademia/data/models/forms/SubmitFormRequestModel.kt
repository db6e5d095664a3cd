/*
 * Carries a user id, a campaign id and free-form Gson JSON form data, each of which may be null.
 */
package io.raltanor.stackademia.data.models.forms

import com.google.gson.JsonObject

data class SubmitFormRequestModel(
    val user_id: Long?,
    val campaign_id: Int?,
    val form_data: JsonObject?
)
