/*
 * Holds a read-only, nullable short_link string that is null by default.
 */
package io.raltanor.stackademia.network.response

class DynamicLinkObjectResponse {
    val short_link: String? = null
}
