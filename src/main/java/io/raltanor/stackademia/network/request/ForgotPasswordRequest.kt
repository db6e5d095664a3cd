/*
 * Request body naming the email address for a forgotten-password request.
 */
package io.raltanor.stackademia.network.request

class ForgotPasswordRequest {
    var email: String? = null
}
