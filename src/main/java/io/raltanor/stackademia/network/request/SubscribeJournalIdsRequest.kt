package io.raltanor.stackademia.network.request

/**
 * Journals to follow or unfollow, with the campaigns any of them were followed from.
 */
data class SubscribeJournalIdsRequest(
    val journal_ids: List<Long>?,
    val campaigns: List<CampaignIdsObject>? = null
)
