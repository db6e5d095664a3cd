/*
 * Outer layer whose nullable data field holds the app version payload.
 */
package io.raltanor.stackademia.network.response

class AppVersionResponse {
    var data: AppVersionDataResponse? = null
}
