package io.raltanor.stackademia.network.response.thesaurus

/**
 * The terms matching the typed text; null when the payload carries none.
 */
class AutocompleteDataResponse {
    /**
     * Terms keep the reply's order; any one may have a null term.
     */
    var terms: ArrayList<TermResponse>? = null
}
