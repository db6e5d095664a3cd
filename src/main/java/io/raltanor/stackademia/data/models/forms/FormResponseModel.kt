/*
 * Holds a form reply's status and message, both mutable and defaulting to empty strings.
 */
package io.raltanor.stackademia.data.models.forms

data class FormResponseModel(
    var status: String = "",
    var message: String = ""
)
