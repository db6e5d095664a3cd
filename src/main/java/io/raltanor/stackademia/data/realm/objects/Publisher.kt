/*
 * Maps a PublisherResponse from the network into a Realm Publisher by copying its id, name and
 * updated values; Cols names those columns for queries.
 */
package io.raltanor.stackademia.data.realm.objects

import io.raltanor.stackademia.network.response.PublisherResponse
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Publisher : RealmObject() {

    companion object {
        fun createFromModel(response: PublisherResponse): Publisher {
            val publisher = Publisher()
            publisher.id = response.id
            publisher.name = response.name
            publisher.updated = response.updated

            return publisher
        }
    }

    interface Cols {
        companion object {
            val ID = "id"
            val Name = "name"
            val Updated = "updated"
        }
    }

    @PrimaryKey
    var id: Long = 0

    var name: String = ""

    /**
     * Copied unchanged from the response's updated value; it defaults to 0.
     */
    var updated: Int = 0
}
