/*
 * Parsed filter term whose isValid needs id, sort_index, a non-empty match_type, match_field and
 * logic_flow, and at least one term string.
 */
package io.raltanor.stackademia.network.response.filters

import io.raltanor.stackademia.util.Utils

class FilterTermResponse {

    /**
     * Starts as "default", so the match_field check passes unless the payload replaces it with an
     * empty value.
     */
    val match_field: String = "default"
    val id: Int? = null
    val terms: ArrayList<String>? = null
    val sort_index: Int? = null
    val match_type: String? = null
    val logic_flow: String? = null

    fun isValid(): Boolean {

        if (id != null && !Utils.isStringNullOrEmpty(match_type) &&
            !Utils.isStringNullOrEmpty(match_field) &&
            !Utils.isStringNullOrEmpty(logic_flow) &&
            sort_index != null && terms != null && terms.size > 0
        )
            return true

        return false
    }
}
