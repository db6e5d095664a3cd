/*
 * Parsed filter definition whose isValid accepts it only when id, a non-empty name, sort_index and
 * all_journals are all present and terms holds at least one entry.
 */
package io.raltanor.stackademia.network.response.filters

import io.raltanor.stackademia.util.Utils

class FilterResponse {

    val id: Int? = null
    val all_journals: Boolean? = null
    val name: String? = null
    val sort_index: Int? = null
    val terms: ArrayList<FilterTermResponse>? = null

    /**
     * For example, a filter with every field set but an empty terms list returns false.
     */
    fun isValid(): Boolean {

        if (id != null && !Utils.isStringNullOrEmpty(name) &&
            sort_index != null && all_journals != null && terms != null && terms.size > 0
        )
            return true

        return false
    }
}
