/*
 * Request body holding a list of preference objects as its permissions.
 */
package io.raltanor.stackademia.network.request

import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject

data class PermissionsRequest(
    val permissions: ArrayList<PreferenceObject>
)
