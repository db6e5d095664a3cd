/*
 * Envelope whose data field holds the preferences wrapper, which may be null.
 */
package io.raltanor.stackademia.data.models.user.preferences

data class UserPreferencesData(
    val data: UserPreferences?
)
