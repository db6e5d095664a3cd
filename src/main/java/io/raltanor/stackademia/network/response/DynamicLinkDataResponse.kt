/*
 * Middle layer whose read-only, nullable link field holds the link object.
 */
package io.raltanor.stackademia.network.response

class DynamicLinkDataResponse {
    val link: DynamicLinkObjectResponse? = null
}
