package io.raltanor.stackademia.network.request

import io.raltanor.stackademia.data.models.user.preferences.SettingsModel

/**
 * A preference as the older sign-in screen sends it: its name, whether it is on, and its settings.
 */
data class PreferenceObject(
    var name: String? = null,
    var enabled: Boolean? = null,
    var settings: SettingsModel? = null
)
