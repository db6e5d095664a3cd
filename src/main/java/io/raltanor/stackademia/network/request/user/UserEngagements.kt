/*
 * Holds optional lists of engagement IDs, keywords and topics, each null unless given.
 */
package io.raltanor.stackademia.network.request.user

import java.util.ArrayList

data class UserEngagements(
    val research_areas: ArrayList<Long>? = null,
    val subjects: ArrayList<Long>? = null,
    val keywords: ArrayList<String>? = null,
    val topics: List<String>? = null
)
