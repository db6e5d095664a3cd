/*
 * Settings for a preference: journal and filter id lists that start empty, plus an optional URL
 * prefix.
 */
package io.raltanor.stackademia.data.models.user.preferences

data class SettingsModel(
    var journal_ids: ArrayList<Long> = arrayListOf<Long>(),
    var filter_ids: ArrayList<Long> = arrayListOf<Long>(),
    var url_prefix: String? = null
)
