/*
 * Top-level thesaurus suggestions reply; its optional data field carries the suggested terms.
 */
package io.raltanor.stackademia.network.response.thesaurus

class SuggestionsResponse {
    var data: SuggestionsDataResponse? = null
}
