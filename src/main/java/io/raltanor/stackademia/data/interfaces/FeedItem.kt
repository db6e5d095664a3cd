/*
 * Feed entry contract: optional name, an editable flag and an integer type code.
 */
package io.raltanor.stackademia.data.interfaces

interface FeedItem {
    var feedName: String?
    var editable: Boolean
    var type: Int
}
