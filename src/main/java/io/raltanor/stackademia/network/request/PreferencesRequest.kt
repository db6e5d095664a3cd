/*
 * Request body holding a list of preference objects as its preferences.
 */
package io.raltanor.stackademia.network.request

import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject

data class PreferencesRequest(
    val preferences: ArrayList<PreferenceObject>
)
