/*
 * Holds one journal's fields, most with non-null defaults, so they never read as null. Only
 * description, eissn, issn, openAccess, subject_ids and subjects can be null.
 */
package io.raltanor.stackademia.network.response

import io.raltanor.stackademia.data.models.Ranking

class JournalResponse {
    /**
     * Starts at -1 rather than 0 until it is set.
     */
    var id: Long = -1
    var name: String = ""
    var url: String = ""
    var short_name: String = ""
    var image_url: String = ""
    var ranking: Ranking = Ranking()
    var updated_date: Long = 0
    var open_access_papers: Double = 0.0
    var available: Boolean = false
    var subscribed: Boolean = false
    var content_type: String = ""
    var description: String? = null
    var eissn: String? = null
    var issn: String? = null
    var openAccess: Boolean? = null
    var publisher_id: Int = 0
    var subject_ids: List<Int>? = null
    var updated: Long = 0
    val subjects: List<SubjectResponse>? = null

    /**
     * Gives only id and name joined by a space, so id 7 with name Optics prints "7 Optics".
     */
    override fun toString(): String {
        return "$id $name"
    }
}
