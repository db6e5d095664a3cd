/*
 * One named preference with an on/off flag and optional settings, all nullable.
 */
package io.raltanor.stackademia.data.models.user.preferences

data class PreferenceObject(
    var name: String? = null,
    var enabled: Boolean? = null,
    var settings: SettingsModel? = null
)
