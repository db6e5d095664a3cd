package io.raltanor.stackademia.network.response

/**
 * The latest build for the platform and whether the installed one must be updated.
 */
class AppVersionObjectResponse {
    var build: Int? = null
    /**
     * Both stay null when the reply leaves them out, so check before unboxing.
     */
    var force_update: Boolean? = null
}
