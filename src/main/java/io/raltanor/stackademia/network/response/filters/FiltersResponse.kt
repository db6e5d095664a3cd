/*
 * Envelope whose nullable data holds the filters payload.
 */
package io.raltanor.stackademia.network.response.filters

class FiltersResponse {

    var data: FiltersDataResponse? = null

}
