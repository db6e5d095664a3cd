/*
 * Bundles the onboarding payload: nullable filters, a subscription object of a request type, and a
 * list of preference objects, each defaulting to null.
 */
package io.raltanor.stackademia.network.response

import io.raltanor.stackademia.data.models.user.preferences.PreferenceObject
import io.raltanor.stackademia.network.request.SubscribeJournalIdsRequest
import io.raltanor.stackademia.network.response.filters.FiltersDataResponse

import java.util.ArrayList

data class OnboardingDataResponse(
    val filters : FiltersDataResponse? = null,
    val subscribe: SubscribeJournalIdsRequest? = null,
    val preferences: ArrayList<PreferenceObject>? = null
)
