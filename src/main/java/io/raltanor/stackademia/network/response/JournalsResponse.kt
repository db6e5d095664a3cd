/*
 * Outer layer whose nullable data field holds the journals payload.
 */
package io.raltanor.stackademia.network.response

class JournalsResponse {
    var data: JournalsDataResponse? = null
}
