/*
 * Holds two boolean flags, exists and gdpr, each false unless supplied.
 */
package io.raltanor.stackademia.data.models.user

data class UserExistsDataModel(
        val exists: Boolean = false,
        val gdpr: Boolean = false
)
