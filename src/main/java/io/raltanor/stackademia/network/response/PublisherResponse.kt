package io.raltanor.stackademia.network.response

/**
 * A publisher; updated is the time of its last change, used to fetch only newer ones.
 */
class PublisherResponse {
    /**
     * Each field keeps its default (0 or "") when the reply leaves it out.
     */
    var id: Long = 0
    var name: String = ""
    var updated: Int = 0
}
