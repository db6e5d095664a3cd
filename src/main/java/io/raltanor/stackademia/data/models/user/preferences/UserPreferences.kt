/*
 * Holds the list of preference entries; the list itself may be null.
 */
package io.raltanor.stackademia.data.models.user.preferences

data class UserPreferences(
    val preferences: ArrayList<PreferenceObject>?
)
