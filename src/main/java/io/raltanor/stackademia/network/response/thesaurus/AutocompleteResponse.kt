package io.raltanor.stackademia.network.response.thesaurus

/**
 * Top-level wrapper around the autocomplete payload; data stays null when the response omits it.
 */
class AutocompleteResponse {
    /**
     * Read data?.terms: the wrapper and the list can each be null.
     */
    var data: AutocompleteDataResponse? = null
}
