package io.raltanor.stackademia.network.request

/**
 * Email sign-in or registration; new_user is true for a registration.
 */
class EmailLoginRequest {
    /**
     * Names stay snake_case because the field names are the JSON keys.
     */
    var auth_type: String? = null
    var auth_id: String? = null
    var name: String? = null
    var email: String? = null
    var password: String? = null
    var image_url: String? = null
    var new_user: Boolean? = null
}
