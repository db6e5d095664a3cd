/*
 * Wraps the optional list of suggested terms in a thesaurus suggestions reply.
 */
package io.raltanor.stackademia.network.response.thesaurus

class SuggestionsDataResponse {
    var terms: ArrayList<TermResponse>? = null
}
