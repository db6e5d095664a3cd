package io.raltanor.stackademia.network.request

import io.raltanor.stackademia.data.realm.objects.promoted.CampaignEvent

/**
 * The campaign events recorded since the last send.
 */
data class CampaignProgressRequest(
    val campaigns: List<CampaignEvent>
)
