package io.raltanor.stackademia.network.request

import com.google.gson.annotations.SerializedName

/**
 * Links a followed journal to the promoted-content campaign it was followed from.
 */
data class CampaignIdsObject(
    @SerializedName("journal_id")
    val journalID: Long?,
    @SerializedName("campaign_id")
    val campaignID: Int?
)
