/*
 * Outer layer whose read-only, nullable data field holds the link payload.
 */
package io.raltanor.stackademia.network.response

class DynamicLinkResponse {
    val data: DynamicLinkDataResponse? = null
}
