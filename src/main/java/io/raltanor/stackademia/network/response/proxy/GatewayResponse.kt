package io.raltanor.stackademia.network.response.proxy

/**
 * The domains the API can be reached through.
 */
class GatewayResponse {
    /**
     * The domain strings are kept as sent, in the reply's order.
     */
    var domains: ArrayList<String>? = null
}
