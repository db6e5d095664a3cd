package io.raltanor.stackademia.data.models.onboarding.occupation

/**
 * Wrapper of the occupations reply; data is null when the body has no "data" key.
 */
data class OccupationsModel(
    val data: OccupationsDataModel?
)
