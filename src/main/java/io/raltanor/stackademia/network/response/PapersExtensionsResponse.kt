/*
 * Envelope whose nullable data field holds one PaperExtensionsData payload.
 */
package io.raltanor.stackademia.network.response

class PapersExtensionsResponse {
    var data: PaperExtensionsData? = null
}
