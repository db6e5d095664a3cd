/*
 * Holds four per-user counts; each SerializedName annotation maps a snake_case JSON key onto its
 * camelCase property.
 */
package io.raltanor.stackademia.data.models.user.metrics

import com.google.gson.annotations.SerializedName

data class UserMetrics(
    @SerializedName("filters_count") var filtersCount: Int? = 0,
    @SerializedName("viewed_count") var viewedCount: Int? = 0,
    @SerializedName("bookmarked_count") var bookmarkedCount: Int? = 0,
    @SerializedName("journals_count") var journalsCount: Int? = 0
)
