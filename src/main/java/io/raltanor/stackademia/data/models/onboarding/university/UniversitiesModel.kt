/*
 * Pairs nullable university data with next_cursor, which defaults to null when not passed.
 */
package io.raltanor.stackademia.data.models.onboarding.university

data class UniversitiesModel(
    val data: UniversitiesDataModel?,
    val next_cursor: Int? = null
)
