/*
 * Holds one paper's fields, with Gson's SerializedName mapping the JSON key abstract onto
 * abstract_text. Two small helpers report whether an abstract is present and whether the paper is
 * bookmarked.
 */
package io.raltanor.stackademia.network.response

import com.google.gson.annotations.SerializedName

class LegacyPaperResponse {
    var id: Int = 0
    var title: String? = null
    var image_url: String? = null
    @SerializedName("abstract")
    var abstract_text: String? = null
    var doi: String? = null
    var unpaywall_url: String = ""
    var authors: List<AuthorResponse>? = null
    var url: String? = null
    /**
     * The getter turns a stored null into false, so callers see false when seen is missing or
     * null.
     */
    var seen: Boolean? = false
        get() = field ?: false
    var pdf_url: String? = null
    var added_date: Long = 0
    var bookmarked: Boolean = false
    var open_url: String? = null
    var content_type: String? = null
    var metrics: List<MetricsResponse>? = null
    var bookmarked_date: Long = 0
    var journal_id: Long = 0
    var seen_id: Int? = null
    var isHidden: Boolean = false
    var hidden_id: Int? = null

    override fun toString(): String {
        return "$id $title $abstract_text"
    }

    /**
     * An empty string still counts as present here, because only null makes this return false.
     */
    fun abstractExists(): Boolean {
        return abstract_text != null
    }

    fun isBookmarked(): Boolean {
        return bookmarked
    }
}
