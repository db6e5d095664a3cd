package io.raltanor.stackademia.network.request.onboarding

import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.network.request.PaperFilterRequest
import io.raltanor.stackademia.network.request.SubscribeJournalIdsRequest

/**
 * What onboarding set up, sent in one call: the first feeds, the followed journals and the
 * preferences. The reply echoes the same sections.
 */
data class OnboardingRequest(
    val filters: List<PaperFilterRequest>?,
    val subscribe: SubscribeJournalIdsRequest?,
    val preferences: ArrayList<PreferenceObject>?
)
