/*
 * Reports how a trending-papers request ended: whether it succeeded, a message, and any results.
 */
package io.raltanor.stackademia.network

import io.raltanor.stackademia.network.response.TrendingPapersResponse

interface NetAccessTrendingPapersListener {
    fun onComplete(success : Boolean, message : String?, trendingPapersResponses: ArrayList<TrendingPapersResponse>? = null)
}
