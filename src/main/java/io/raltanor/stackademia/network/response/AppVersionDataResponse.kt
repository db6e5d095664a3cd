/*
 * Holds one nullable app_version object, which stays null until something assigns it.
 */
package io.raltanor.stackademia.network.response

class AppVersionDataResponse {
    var app_version: AppVersionObjectResponse? = null
}
