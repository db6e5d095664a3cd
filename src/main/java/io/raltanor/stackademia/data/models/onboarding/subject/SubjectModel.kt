/*
 * A subject of a research area: its id and display name.
 */
package io.raltanor.stackademia.data.models.onboarding.subject

data class SubjectModel(
    val id: Long,
    val name: String
)
