/*
 * Outer layer whose nullable data field holds the onboarding payload.
 */
package io.raltanor.stackademia.network.response

data class OnboardingResponse(
    val data: OnboardingDataResponse? = null
)
