/*
 * Wraps a possibly null UserEngagements as the request's single engagements field.
 */
package io.raltanor.stackademia.network.request.user

data class UserEngagementsRequest(
    val engagements: UserEngagements?
)
